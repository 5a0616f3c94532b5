/*
 * Checks the main screen's behaviour. Radio tabs and sub-tabs swap the fragment in R.id.content.
 * Sub-tab labels count the files in the app's image, video and file folders. The consent dialog
 * tagged "auth" appears only on the first start. A function the backend hides disappears on the
 * following start. Fragment commits and folder scans are asynchronous, so the checks wait through
 * await, and content flushes pending transactions before it looks up the fragment.
 */
package com.solvalin.oldphotorp.ui;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.RadioButton;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.TestSupport;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.ui.fragment.HistoryFragment;
import com.solvalin.oldphotorp.ui.fragment.MainRecoverFragment;
import com.solvalin.oldphotorp.ui.fragment.ProfileFragment;
import com.solvalin.oldphotorp.ui.fragment.RecoverFileFragment;
import com.solvalin.oldphotorp.ui.fragment.RecoverVideoFragment;
import com.solvalin.oldphotorp.ui.fragment.RepairRecordFragment;
import com.solvalin.oldphotorp.util.AppUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LYMainActivityTest {

    private static Fragment content(LYMainActivity activity) {
        // Pending transactions are executed first, so that findFragmentById returns the fragment
        // just committed rather than the previous one.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void check(LYMainActivity activity, int radioId) {
        ((RadioButton) activity.findViewById(radioId)).performClick();
        await(() -> true);
    }

    @Test
    public void tabsAndSubTabsSwitchTheFragmentInContent() {
        LYMainActivity activity = Robolectric.buildActivity(LYMainActivity.class).setup().get();
        // The first fragment is put in place asynchronously, so the test waits for it.
        await(() -> content(activity) instanceof MainRecoverFragment);

        check(activity, R.id.radio_recovery);
        assertTrue(content(activity) instanceof HistoryFragment);
        check(activity, R.id.radio_video);
        assertTrue(content(activity) instanceof RecoverVideoFragment);
        check(activity, R.id.radio_file);
        assertTrue(content(activity) instanceof RecoverFileFragment);
        check(activity, R.id.radio_base_repair);
        assertTrue(content(activity) instanceof RepairRecordFragment);
        check(activity, R.id.radio_profile);
        assertTrue(content(activity) instanceof ProfileFragment);
        check(activity, R.id.radio_first);
        assertTrue(content(activity) instanceof MainRecoverFragment);
    }

    @Test
    public void subTabCountsShowTheFilesInTheAppFolders() throws Exception {
        // Two images, one video and three files should show as 2, 1 and 3 in the sub-tab labels.
        writeFile(AppConstants.imageDir, "a.jpg", new byte[10]);
        writeFile(AppConstants.imageDir, "b.jpg", new byte[10]);
        writeFile(AppConstants.videoDir, "c.mp4", new byte[10]);
        writeFile(AppConstants.fileDir, "d.pdf", new byte[10]);
        writeFile(AppConstants.fileDir, "e.docx", new byte[10]);
        writeFile(AppConstants.fileDir, "f.txt", new byte[10]);

        LYMainActivity activity = Robolectric.buildActivity(LYMainActivity.class).setup().get();
        RadioButton pictures = activity.findViewById(R.id.radio_picture);
        RadioButton videos = activity.findViewById(R.id.radio_video);
        RadioButton files = activity.findViewById(R.id.radio_file);
        await(() -> pictures.getText().toString().equals("图片(2)") && videos.getText().toString().equals("视频(1)")
                && files.getText().toString().equals("文件(3)"));
    }

    @Test
    public void consentShowsOnTheFirstStartOnly() {
        ActivityController<LYMainActivity> first = Robolectric.buildActivity(LYMainActivity.class).setup();
        await(() -> true);
        DialogFragment consent = (DialogFragment) first.get().getSupportFragmentManager().findFragmentByTag("auth");
        assertNotNull(consent);
        // Agreeing removes the "auth" fragment. A second start then shows no consent dialog, so
        // the consent must persist across activity instances.
        consent.getDialog().findViewById(R.id.btn_agree).performClick();
        await(() -> first.get().getSupportFragmentManager().findFragmentByTag("auth") == null);
        first.pause().stop().destroy();

        LYMainActivity second = Robolectric.buildActivity(LYMainActivity.class).setup().get();
        await(() -> true);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("auth"));
    }

    @Test
    public void aFunctionTheServerHidesIsGoneOnTheNextStart() throws Exception {
        BackendStandIn backend = TestSupport.startBackend();
        try {
            // The backend hides function 1. On the first start main_recover stays visible, and the
            // hidden flag is only recorded after the config call returns.
            backend.hideFunction(1);
            ActivityController<LYMainActivity> first = Robolectric.buildActivity(LYMainActivity.class).setup();
            await(() -> content(first.get()) instanceof MainRecoverFragment);
            assertEquals(View.VISIBLE, first.get().findViewById(R.id.main_recover).getVisibility());
            await(() -> AppUtils2.isFunctionHidden(first.get(), 1));
            first.pause().stop().destroy();

            // On the next start the recorded flag is read, so main_recover is GONE.
            LYMainActivity next = Robolectric.buildActivity(LYMainActivity.class).setup().get();
            await(() -> content(next) instanceof MainRecoverFragment);
            assertEquals(View.GONE, next.findViewById(R.id.main_recover).getVisibility());
        } finally {
            // The backend is stopped even when an assertion fails, because this test starts it
            // itself rather than in a setUp.
            TestSupport.stopBackend(backend);
        }
    }
}

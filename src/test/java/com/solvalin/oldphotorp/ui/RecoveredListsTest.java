/*
 * Covers the recovered-item lists on the main screen's tabs. Test files are written into the app
 * folders, and the tabs are opened with openTab. The tests then check the listed counts and
 * labels, the result of deleting selected or deselected items, and the repair-record tab. Lookups
 * go through R.id.content, so they find the views of whichever fragment is shown there.
 */
package com.solvalin.oldphotorp.ui;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.model.HCHistoryImgModel;
import com.solvalin.oldphotorp.ui.adapter.HistoryImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecoveredListsTest {

    private static RecyclerView list(LYMainActivity activity) {
        // The search starts under R.id.content so that it hits the current fragment's RecyclerView
        // rather than another view with the same id.
        return activity.findViewById(R.id.content).findViewById(R.id.recycler_view);
    }

    private static String text(LYMainActivity activity, int id) {
        return ((TextView) activity.findViewById(R.id.content).findViewById(id)).getText().toString();
    }

    /**
     * Builds the main screen and clicks each radio in the given order, waiting after each click,
     * so nested tabs such as recovery and then video can be reached.
     */
    private static LYMainActivity openTab(int... radios) {
        LYMainActivity activity = Robolectric.buildActivity(LYMainActivity.class).setup().get();
        for (int radio : radios) {
            ((RadioButton) activity.findViewById(radio)).performClick();
            await(() -> true);
        }
        return activity;
    }

    @Test
    public void deletingTwoSelectedPicturesRemovesExactlyThose() throws Exception {
        for (String name : new String[]{"1.jpg", "2.jpg", "3.jpg"}) {
            writeFile(AppConstants.imageDir, name, new byte[100]);
        }
        LYMainActivity activity = openTab(R.id.radio_recovery);
        await(() -> list(activity).getChildCount() == 3 && text(activity, R.id.tv_recover_num).equals("共3张图片"));

        activity.findViewById(R.id.iv_edit).performClick();
        await(() -> true);
        // Selecting the rows at positions 0 and 2 leaves the middle picture unselected.
        list(activity).getChildAt(0).findViewById(R.id.checkbox).performClick();
        list(activity).getChildAt(2).findViewById(R.id.checkbox).performClick();
        List<String> chosen = new ArrayList<>();
        // The selected paths are copied out before the delete, so they can be checked on disk
        // afterwards.
        for (HCHistoryImgModel model : ((HistoryImageAdapter) list(activity).getAdapter()).getSelectedList()) {
            chosen.add(model.getPath());
        }
        assertEquals(2, chosen.size());
        activity.findViewById(R.id.content).findViewById(R.id.tv_delete_video).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_sure).performClick();

        RadioButton pictures = activity.findViewById(R.id.radio_picture);
        // Both the list's total and the picture tab label must drop from 3 to 1.
        await(() -> text(activity, R.id.tv_recover_num).equals("共1张图片") && pictures.getText().toString().equals("图片(1)"));
        for (String path : chosen) {
            assertFalse(new File(path).exists());
        }
        assertEquals(1, new File(AppConstants.imageDir).list().length);
    }

    @Test
    public void theVideoTabWithNoVideosOpensUnderTheMainScreen() {
        // The empty video folder is created so that the tab lists zero videos.
        new File(AppConstants.videoDir).mkdirs();
        LYMainActivity activity = openTab(R.id.radio_recovery, R.id.radio_video);
        await(() -> text(activity, R.id.tv_recover_num).equals("共0个视频"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void videosDeselectedAfterSelectAllSurviveDelete() throws Exception {
        File first = writeFile(AppConstants.videoDir, "1.mp4", new byte[100]);
        File second = writeFile(AppConstants.videoDir, "2.mp4", new byte[100]);
        LYMainActivity activity = openTab(R.id.radio_recovery, R.id.radio_video);
        await(() -> list(activity).getChildCount() == 2);

        activity.findViewById(R.id.iv_edit).performClick();
        TextView checkAll = activity.findViewById(R.id.content).findViewById(R.id.tv_check_all);
        // The second click on check-all clears every selection, so the delete that follows shows a
        // warning and keeps both files.
        checkAll.performClick();
        await(() -> true);
        checkAll.performClick();
        await(() -> true);
        activity.findViewById(R.id.content).findViewById(R.id.tv_delete_video).performClick();
        assertEquals("请选择需要删除的视频", ShadowToast.getTextOfLatestToast());
        assertTrue(first.exists() && second.exists());
    }

    @Test
    public void recoveredFilesAndRepairRecordsAreListed() throws Exception {
        writeFile(AppConstants.fileDir, "a.pdf", new byte[10]);
        writeFile(AppConstants.fileDir, "b.docx", new byte[10]);
        writeFile(AppConstants.repairDir, "repaired.jpg", new byte[10]);
        // The file tab lists exactly the two documents.
        LYMainActivity activity = openTab(R.id.radio_recovery, R.id.radio_file);
        await(() -> list(activity).getChildCount() == 2);

        ((RadioButton) activity.findViewById(R.id.radio_base_repair)).performClick();
        // The repair tab's fragment may not be in place yet, so its list can still be null until
        // it loads its one record.
        await(() -> list(activity) != null && list(activity).getChildCount() == 1);
        assertTrue(activity.findViewById(R.id.content).findViewById(R.id.emptyView).getVisibility() != android.view.View.VISIBLE);
    }
}

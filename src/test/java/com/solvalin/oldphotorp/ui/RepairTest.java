package com.solvalin.oldphotorp.ui;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.context;
import static com.solvalin.oldphotorp.TestSupport.writeFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.TestSupport;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;
import h0.VipStore;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    private static final String PHONE = "13500000005";
    private BackendStandIn backend;
    private File photo;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, PHONE);
        // The photo is a few text bytes rather than a real image, and the assertions only compare
        // these bytes with the repair output.
        photo = writeFile(context().getCacheDir().getAbsolutePath(), "old.jpg", "old photo bytes".getBytes());
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    private DealDetailActivity pickPhoto(int mode) {
        Intent intent = new Intent(context(), DealDetailActivity.class).putExtra("recoverType", mode);
        DealDetailActivity activity = Robolectric.buildActivity(DealDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_pick).performClick();
        // Takes the picker request the pick button started and answers it with RESULT_OK and the
        // photo's URI, just as a gallery pick would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return activity;
    }

    @Test
    public void aVipRepairsInTwoModesAndTheResultsAreListed() throws Exception {
        backend.setVip(PHONE, 1, "2030-01-01 00:00:00");
        TestSupport.signIn(backend, PHONE);

        for (int mode : new int[]{1, 2}) {
            DealDetailActivity activity = pickPhoto(mode);
            activity.findViewById(R.id.btn_repair).performClick();
            // Repair runs asynchronously, so the wait holds until a showing MessageDialog appears,
            // whose title must be "已完成" ("Done").
            await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
            TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            assertEquals("已完成", done.getText().toString());
            // The activities started after repair come in order: first a preview carrying `from` =
            // 4, then a new ACTION_PICK for the next photo.
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(4, preview.getIntExtra("from", 0));
            assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
            // Dismissing the dialog clears it, so the next iteration's wait cannot be satisfied by
            // this dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        File[] results = new File(AppConstants.repairDir).listFiles();
        // Two modes give two result files in the repair folder, each byte-identical to the picked
        // photo.
        assertEquals(2, results.length);
        for (File result : results) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(result.toPath()));
        }

        HCRepairRecordActivity records = Robolectric.buildActivity(HCRepairRecordActivity.class,
                new Intent(context(), HCRepairRecordActivity.class).putExtra("type", 4)).setup().get();
        android.support.v7.widget.RecyclerView list = records.findViewById(R.id.recycler_view);
        ((android.widget.RadioButton) records.findViewById(R.id.radio_base_repair)).performClick();
        // The basic-repair tab fills its list asynchronously, so the wait re-finds the nested list
        // each time until it shows both results.
        await(() -> records.findViewById(R.id.contentRepair).findViewById(R.id.recycler_view) != null
                && ((android.support.v7.widget.RecyclerView) records.findViewById(R.id.contentRepair)
                .findViewById(R.id.recycler_view)).getChildCount() == 2);
    }

    @Test
    public void aRepairSpendsTheLastUseAndTheNextGetsTheNoQuotaDialogAndSendsNothing() {
        // One use is granted and the user signs in again, so the local state holds that single use
        // before repairing.
        backend.giveUses(PHONE, 1);
        TestSupport.signIn(backend, PHONE);
        DealDetailActivity activity = pickPhoto(3);
        activity.findViewById(R.id.btn_repair).performClick();
        // With uses but no VIP, repairing first asks for confirmation, and the confirm button must
        // be pressed to proceed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已完成", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The local remaining count drops to 0 and the backend records remaining 0, used 1.
        await(() -> VipStore.getRemainCount(context()) == 0);
        assertEquals(0, backend.user(PHONE).remainCount);
        assertEquals(1, backend.user(PHONE).usedCount);
        // Counts the third-party repair calls logged so far, as a baseline for the refused
        // attempt.
        long sent = backend.log.stream().filter(line -> line.contains("/api/third/")).count();

        activity = pickPhoto(3);
        activity.findViewById(R.id.btn_repair).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        // The second attempt is refused at once with "剩余次数不足" ("not enough uses left").
        assertEquals("剩余次数不足", title.getText().toString());
        await(() -> true);
        // The number of logged third-party calls is unchanged, so the refused repair sent no
        // request.
        assertEquals(sent, backend.log.stream().filter(line -> line.contains("/api/third/")).count());
    }
}

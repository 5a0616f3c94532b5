/*
 * Robolectric tests that drive the recovery scan screen against a seeded external storage and a
 * signed-in account on a local backend. Setup plants one JPEG inside a cache container plus a
 * video and two documents, so each scan type has a known count to find. The `scan` helpers build
 * the activity and block until its status label reads "扫描完成！" ("Scan complete!"); every other test
 * builds on that. Recovery is exercised through ticking list rows and pressing the recover button,
 * then checking the files written under the app's output folders.
 */
package com.solvalin.oldphotorp.ui;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.context;
import static com.solvalin.oldphotorp.TestSupport.writeFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.TestSupport;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.dialog.VipPromptDialog;
import com.solvalin.oldphotorp.recover.RecoverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecoveryTest {

    private static final String PHONE = "13600000004";
    private BackendStandIn backend;
    /**
     * Raw bytes of the generated JPEG, kept so a recovered photo can be compared byte for byte
     * with what was planted.
     */
    private byte[] jpeg;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        shadowOf((android.app.Application) context()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        jpeg = noisyJpeg();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The photo is stored only inside a container, so image scans must parse the header to
        // find it; the other three files are plain zero-filled files at fixed sizes that later
        // assertions check.
        writeFile(root + "/tencent/MicroMsg/cache", "cache.0", container(jpeg));
        writeFile(root + "/DCIM", "holiday.mp4", new byte[4096]);
        writeFile(root + "/Documents", "report.pdf", new byte[2048]);
        writeFile(root + "/Documents", "notes.docx", new byte[1024]);
        // Signing in comes after the files are written, so each test starts with storage seeded
        // and a session held.
        TestSupport.signIn(backend, PHONE);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    private static byte[] noisyJpeg() {
        // The seeded `Random(1)` makes every run paint the same pixels, so the JPEG bytes are
        // identical between runs.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // Forces alpha to 0xFF and keeps the random value as the RGB part, so every pixel
                // is opaque.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A cache.0 container: 4 bytes, then a 20-byte header (its own offset at 12, the payload length at 16, little-endian) and the payload. */
    private static byte[] container(byte[] payload) {
        // Layout for a payload of n bytes: 4 leading bytes, a 20-byte header, the payload at
        // offset 24, then 32 trailing zero bytes, for 56 + n bytes in all.
        ByteBuffer buffer = ByteBuffer.allocate(4 + 20 + payload.length + 32).order(ByteOrder.LITTLE_ENDIAN);
        // Header field 12 sits at absolute offset 16, so the value 4 written there is the header's
        // own start, followed by the payload length at offset 20.
        buffer.position(4 + 12);
        buffer.putInt(4);
        buffer.putInt(payload.length);
        buffer.put(payload);
        return buffer.array();
    }

    private ActivityController<HCYRecScanActivity> scan(int type) {
        return scan(new Intent(context(), HCYRecScanActivity.class).putExtra("recoverType", type));
    }

    /**
     * Uses `setup()` to run the whole create/start/resume sequence, which is what starts the scan;
     * the await then holds until the status label reports completion.
     */
    private ActivityController<HCYRecScanActivity> scan(Intent intent) {
        ActivityController<HCYRecScanActivity> controller = Robolectric.buildActivity(HCYRecScanActivity.class, intent).setup();
        TextView status = controller.get().findViewById(R.id.tv_recovery_num);
        await(() -> status.getText().toString().equals("扫描完成！"));
        return controller;
    }

    /**
     * Reads the summary label whose text holds the found count, such as "1张图片" (one image) or
     * "2个文件" (two files).
     */
    private static String count(HCYRecScanActivity activity) {
        return ((TextView) activity.findViewById(R.id.tn_num)).getText().toString();
    }

    @Test
    public void eachScanTypeFindsItsFiles() {
        // Type 1 finds the single container photo, type 2 finds the PDF and the DOCX, and type 3
        // finds the MP4.
        assertTrue(count(scan(1).get()).contains("1张图片"));
        assertTrue(count(scan(2).get()).contains("2个文件"));
        assertTrue(count(scan(3).get()).contains("1个视频"));
    }

    @Test
    public void aRecordEndingItsCacheFileIsFound() throws Exception {
        byte[] padded = container(jpeg);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Dropping the last 32 bytes makes the payload run right up to the end of the file, so the
        // scan must accept a record with no trailing bytes; together with the setup container it
        // yields two images.
        writeFile(root + "/tencent/MicroMsg/cache2", "cache.1", java.util.Arrays.copyOf(padded, padded.length - 32));
        assertTrue(count(scan(1).get()).contains("2张图片"));
    }

    @Test
    public void aDeniedStorageRequestStartsNoScan() {
        // Denial is set before the activity is built, and the permission fragment is then given a
        // denied result directly.
        shadowOf((android.app.Application) context()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(context(), HCYRecScanActivity.class).putExtra("recoverType", 2);
        HCYRecScanActivity activity = Robolectric.buildActivity(HCYRecScanActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().findFragmentByTag("storagePermission").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The right-hand label must not switch to "停止扫描" ("stop scanning"), which would show a
        // scan had begun.
        assertTrue(!"停止扫描".equals(((TextView) activity.findViewById(R.id.scan_right)).getText().toString()));
    }

    /** Ticks both found documents and recovers them. */
    private static void exportBothDocuments(HCYRecScanActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btn_recover_data).performClick();
        await(activity::isFinishing);
    }

    @Test
    public void exportedDocumentsLandInTheFileFolderAndTheMainScreenCountsThem() {
        LYMainActivity main = Robolectric.buildActivity(LYMainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.file_recovery) != null);
        // Opens the scan the way the main screen does, and reuses the started intent so its extras
        // match a real launch.
        main.findViewById(R.id.file_recovery).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        HCYRecScanActivity activity = scan(started).get();
        exportBothDocuments(activity);
        assertTrue(new File(AppConstants.fileDir, "report.pdf").exists());
        assertTrue(new File(AppConstants.fileDir, "notes.docx").exists());

        Intent result = shadowOf(activity).getResultIntent();
        // Hands the scan's result intent back to the main screen, whose file tab label must then
        // read "文件(2)" ("Files (2)").
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        RadioButton files = main.findViewById(R.id.radio_file);
        await(() -> files.getText().toString().equals("文件(2)"));

        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // With the source copies deleted, the second document scan must still list two documents,
        // and exporting them again must leave the exported files at 2048 and 1024 bytes, not
        // emptied or truncated.
        new File(root + "/Documents", "report.pdf").delete();
        new File(root + "/Documents", "notes.docx").delete();
        exportBothDocuments(scan(2).get());
        assertEquals(2048, new File(AppConstants.fileDir, "report.pdf").length());
        assertEquals(1024, new File(AppConstants.fileDir, "notes.docx").length());
    }

    @Test
    public void theLabelOffersToStopARunningScan() {
        // Three tasks that block on this latch are queued on the recovery executor before the
        // activity starts, so its scan cannot finish on its own while the stop flow is exercised.
        CountDownLatch busy = new CountDownLatch(1);
        for (int i = 0; i < 3; i++) {
            RecoverManager.getInstance().executor.execute(() -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        try {
            Intent intent = new Intent(context(), HCYRecScanActivity.class).putExtra("recoverType", 2);
            HCYRecScanActivity activity = Robolectric.buildActivity(HCYRecScanActivity.class, intent).setup().get();
            // With a scan under way, the right-hand label opens a confirmation asking "确定停止扫描?"
            // ("Stop scanning?"); pressing its confirm button stops the scan.
            activity.findViewById(R.id.scan_right).performClick();
            MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
            assertEquals("确定停止扫描?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            dialog.findViewById(R.id.tv_sure).performClick();
        } finally {
            // Releasing the latch in `finally` frees the executor even if an assertion fails, so
            // later tests do not inherit blocked threads.
            busy.countDown();
        }
        // After the stop, the toast reports "当前未扫描出文件" ("no files found so far").
        await(() -> "当前未扫描出文件".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aUserWithoutUsesGetsTheVipPromptAndAVipRecoversThePhoto() throws Exception {
        HCYRecScanActivity activity = scan(1).get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btn_recover_data).performClick();
        // With no uses left, recovering shows the VIP prompt, and the image folder must be absent
        // or empty, proving nothing was written.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPromptDialog);
        assertTrue(!new File(AppConstants.imageDir).exists() || new File(AppConstants.imageDir).list().length == 0);

        // Signing in again after the backend marks the account VIP refreshes the locally stored
        // account state before the second try.
        backend.setVip(PHONE, 1, "2030-01-01 00:00:00");
        TestSupport.signIn(backend, PHONE);
        activity.findViewById(R.id.btn_recover_data).performClick();
        await(activity::isFinishing);
        File[] saved = new File(AppConstants.imageDir).listFiles();
        assertEquals(1, saved.length);
        byte[] savedBytes = java.nio.file.Files.readAllBytes(saved[0].toPath());
        // The saved file must match the planted payload exactly, which shows it was cut out of the
        // container with neither header nor padding attached, and it must still decode as an
        // image.
        assertArrayEquals(jpeg, savedBytes);
        assertNotNull(BitmapFactory.decodeByteArray(savedBytes, 0, savedBytes.length));
    }
}

/*
 * Robolectric tests of app upgrades and raw downloads against a local backend, with storage
 * permissions granted. A newer version is announced through the settings check or at main-screen
 * start; accepting starts an upgrade service whose intent carries the APK URL, and
 * `checkAndAccept` runs that service by hand so its download and install steps happen inside the
 * test. Other tests cover the already-latest reply, a failed download, a connection cut off
 * mid-body through a raw loopback socket, and the older download service's notifications.
 */
package com.solvalin.oldphotorp.ui;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.solvalin.oldphotorp.R;
import com.solvalin.network.base.FileDownloader;
import com.solvalin.network.base.ProgressListener;
import com.solvalin.oldphotorp.TestSupport;
import com.solvalin.oldphotorp.network.HCDownLoadService;
import com.solvalin.oldphotorp.upgrade.HCUpgradeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        app = (Application) context();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /** Check for updates in the settings, accept, and run the upgrade service that was started. */
    private void checkAndAccept() {
        HCSettingActivity settings = Robolectric.buildActivity(HCSettingActivity.class).setup().get();
        settings.findViewById(R.id.check_update).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-slot array lets the polling lambda store the started intent, because a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(settings).getNextStartedService()) != null);
        Intent start = started[0];
        assertEquals(backend.baseUrl() + "/files/app-update.apk", start.getStringExtra("path"));
        Robolectric.buildIntentService(HCUpgradeService.class, start).create().handleIntent();
    }

    @Test
    public void aNewerVersionIsDownloadedWholeAndOfferedForInstall() throws Exception {
        backend.setLatestVersion(2);
        checkAndAccept();
        Intent[] install = new Intent[1];
        // The install request must be an ACTION_VIEW of the APK MIME type, served through the
        // app's file provider authority.
        await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.falsedeletionvolt.fileprovider", install[0].getData().getAuthority());
        // Searches from two levels above the external cache directory for a file named after the
        // URI's last path segment, since the test does not depend on the provider's folder layout.
        File apk = find(app.getExternalCacheDir().getParentFile().getParentFile(), install[0].getData().getLastPathSegment());
        // The APK on disk must match the served bytes exactly, showing the download was written in
        // full.
        assertArrayEquals(backend.servedFile("app-update.apk"), java.nio.file.Files.readAllBytes(apk.toPath()));
    }

    /**
     * Depth-first search that returns the first file with that name; a directory whose listing is
     * null counts as empty, and null means no match.
     */
    private static File find(File dir, String name) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            File found = child.isDirectory() ? find(child, name) : child.getName().equals(name) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theStartMessageOfANewerVersionOffersItsDownload() {
        backend.setLatestVersion(2);
        // Only building the main screen is needed, since the version check at start shows the same
        // accept dialog.
        Robolectric.buildActivity(LYMainActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(backend.baseUrl() + "/files/app-update.apk", start.getStringExtra("path"));
    }

    @Test
    public void theCurrentVersionIsReportedAsLatest() {
        HCSettingActivity settings = Robolectric.buildActivity(HCSettingActivity.class).setup().get();
        settings.findViewById(R.id.check_update).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedDownloadIsNotOfferedForInstall() {
        backend.setLatestVersion(2);
        // A null served file makes the backend answer without the APK, so the upgrade service must
        // report "下载失败，请检测网络后重试!" ("download failed, check your network and retry").
        backend.setServedFile("app-update.apk", null);
        checkAndAccept();
        await(() -> "下载失败，请检测网络后重试!".equals(ShadowToast.getTextOfLatestToast()));
        // No install activity may be started after the failure.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDownloadCutOffMidwayEndsWithItsError() throws Exception {
        // Port 0 picks a free port, the backlog of 1 allows the single expected connection, and
        // the socket binds to loopback only.
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = server.accept(); OutputStream out = socket.getOutputStream()) {
                    // Reads the request once, then promises 100000 bytes but sends only the seven
                    // bytes "partial" before closing, so the body ends early.
                    socket.getInputStream().read(new byte[4096]);
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\npartial".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            }).start();
            // Listener callbacks arrive off the test thread, and the list collects both the
            // completion marker and error messages in the order they arrive.
            List<String> errors = new ArrayList<>();
            File target = new File(app.getCacheDir(), "cut.apk");
            FileDownloader.download("http://127.0.0.1:" + server.getLocalPort() + "/cut.apk", target.getPath(), new ProgressListener() {
                @Override
                public void onProgress(long progress, long max) {
                }

                @Override
                public void complete() {
                    errors.add("complete");
                }

                @Override
                public void error(Throwable throwable) {
                    errors.add(throwable.getMessage());
                }
            });
            // Reported by the body as it reads, then by the download itself, which ends.
            await(() -> errors.size() == 2);
            // The second report is the download's own error, and it carries the underlying
            // "unexpected end of stream" message.
            assertEquals("unexpected end of stream", errors.get(1));
        }
    }

    @Test
    public void theOldDownloadServiceStartsNothingWithoutAUrlAndEndsOnAMissingFile() {
        HCDownLoadService service = Robolectric.buildService(HCDownLoadService.class).create().get();
        org.robolectric.shadows.ShadowNotificationManager notices = shadowOf(app.getSystemService(android.app.NotificationManager.class));
        // Neither a null intent nor one without a `url` extra may post a notification.
        service.onStartCommand(null, 0, 1);
        service.onStartCommand(new Intent(), 0, 2);
        assertEquals(0, notices.size());

        service.onStartCommand(new Intent().putExtra("url", backend.baseUrl() + "/files/missing.apk"), 0, 3);
        // A missing file still posts one notification at once, which the service removes when the
        // download fails.
        assertEquals(1, notices.size());
        await(() -> notices.size() == 0);
    }
}

/*
 * Downloads an APK from a URL on an IntentService worker, checks its MD5 when one is supplied, and
 * opens the system installer. startService stores the caller's listener in a static field and
 * passes the URL and MD5 as extras; onHandleIntent reads them and calls downloadApk, which picks a
 * cache directory, creates a timestamp-named file and hands it to FileDownloader. Progress arrives
 * as byte counts and is converted to whole percentages for DownloadNotifier and the listener, and
 * the listener is dropped at 100% or on error.
 */
package com.solvalin.oldphotorp.upgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.solvalin.network.base.FileDownloader;
import com.solvalin.oldphotorp.manager.DownloadNotifier;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HCUpgradeService extends IntentService {
    /**
     * Static so startService can set it before a service instance exists; only one listener is
     * held, and a later startService call replaces it.
     */
    private static ProgressListener progressListener;

    public HCUpgradeService() {
        super("UpgradeService");
    }

    /**
     * On Android N and above a FileProvider content URI with read permission is used; if
     * getUriForFile throws, the intent gets a null data URI. Older versions use a plain file URI.
     */
    private Intent createInstallIntent(File file) {
        Uri apkUri = null;
        String type = getMimeType(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                apkUri = FileProvider.getUriForFile(this, "com.falsedeletionvolt.fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The installer opens the content URI in another app, which needs this grant to read
            // the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            apkUri = Uri.fromFile(file);
        }

        intent.setDataAndType(apkUri, type);
        return intent;
    }

    /**
     * The suffix follows the last dot, so "123.apk" yields "apk"; a name with no dot yields the
     * whole name, since lastIndexOf returns -1 and the substring starts at 0.
     */
    private String getMimeType(File file) {
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf(".") + 1);
        if(suffix.equals("apk")) {
            return "application/vnd.android.package-archive";
        }

        return "*/*";
    }

    /**
     * An empty path does nothing. The external cache is used when storage is mounted, and a null
     * external cache shows a message and stops.
     */
    private void downloadApk(String path, final String md5) {

        if (TextUtils.isEmpty(path)) {
            return;
        }

        String fileDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (this.getExternalCacheDir() == null) {
                AppUtils2.showToast(this, "获取缓存目录失败");
                return;
            }
            fileDir = getExternalCacheDir().getPath();
        } else {
            fileDir = getCacheDir().getPath();
        }

        String fileName = System.currentTimeMillis() + ".apk";

        final File apkFile = new File(fileDir, fileName);
        if (!apkFile.exists()) {
            try {
                // If createNewFile returns false the download stops, but an IOException is only
                // logged and the download still goes ahead.
                if(!apkFile.createNewFile()) {
                    AppUtils2.showToast(this, "创建文件失败");
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The notification starts at 0 before any bytes arrive.
        DownloadNotifier.getInstance(this).updateProgress(this, 0, true);

        FileDownloader.download(path, apkFile.getAbsolutePath(), new com.solvalin.network.base.ProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // For example, 1 of 3 bytes gives 0.333, which is formatted as "0.33" and becomes
                // 33. Locale.US keeps the decimal point a dot, so parseFloat can read the
                // formatted text in every locale.
                double percent = progress * 1.0 / max;
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                int percentInt = (int) (Float.parseFloat(df.format(percent)) * 100);

                notifyProgress(percentInt);
            }

            @Override
            public void complete() {
                String fileMd5 = AppUtils2.getFileMd5(apkFile);
                // An empty expected MD5 skips the check; otherwise a mismatch shows a message and
                // the installer is not launched.
                if (!TextUtils.isEmpty(md5) && !TextUtils.equals(fileMd5, md5)) {
                    AppUtils2.showToast(HCUpgradeService.this, "安装失败，文件MD5值不正确");
                    return;
                }
                launchInstall(apkFile);
            }

            @Override
            public void error(Throwable throwable) {
                progressListener = null;
                // Posting to the main looper shows the toast on the main thread, whatever thread
                // delivers the error.
                new Handler(Looper.getMainLooper()).post(() ->
                        AppUtils2.showToast(HCUpgradeService.this, "下载失败，请检测网络后重试!"));
            }
        });
    }

    private void launchInstall(File file) {
        startActivity(createInstallIntent(file));
    }

    private void notifyProgress(int progress) {
        DownloadNotifier.getInstance(this).updateProgress(this, progress, false);
        ProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(progress);
        }

        // Once progress reaches 100 the static listener is released, so a later download does not
        // report to it.
        if (progress >= 100) {
            progressListener = null;
        }
    }

    /* 调用service接口 */
    public static void startService(Context context, String url, String md5, ProgressListener listener) {
        // The listener is stored before the service starts, so the first progress callback can
        // already reach it.
        progressListener = listener;
        Intent updateIntent = new Intent(context, HCUpgradeService.class);
        updateIntent.putExtra("path", url);
        updateIntent.putExtra("md5", md5);
        context.startService(updateIntent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String path = intent.getStringExtra("path");
            String md5 = intent.getStringExtra("md5");

            downloadApk(path, md5);
        }

    }

    public interface ProgressListener {

        /* 更新进度接口 */
        void onProgress(int progress);
    }
}

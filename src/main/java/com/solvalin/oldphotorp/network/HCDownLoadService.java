/*
 * Runs as a started service that downloads an update APK named by the "url" extra of its start
 * intent, shows progress in a notification and then opens the package installer. onStartCommand
 * splits the URL into a base and a file name. Retrofit sends a GET through an OkHttp client whose
 * network interceptor wraps each body in ProgressResponseBody. FileDownloadCallback saves the file
 * and reports back through onProgress, onFileSaved or onFailure. The static isUpdating flag is
 * shared across starts: it becomes true on the first progress callback and false on save or
 * failure, and both of those paths cancel the notification and stop the service.
 */
package com.solvalin.oldphotorp.network;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import retrofit2.http.GET;
import retrofit2.http.Url;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.manager.fileload.FileDownloadCallback;
import com.solvalin.oldphotorp.manager.fileload.ProgressResponseBody;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HCDownLoadService extends Service {

    /**
     * Static, so it survives across instances of the service and is what onStartCommand checks to
     * turn away a second start.
     */
    public static boolean isUpdating = false;
    public interface DownloadApi {
        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl);
    }
    private Context context;
    private Retrofit.Builder retrofitBuilder;
    private String downloadBaseUrl;
    private String fileName;
    /**
     * Computed once when the instance is constructed. It is null if external storage is not
     * mounted or the folder cannot be created.
     */
    private String saveDirectory = getSaveDirectory();
    /**
     * The saved file always gets this name, whatever the name in the download URL.
     */
    private String apkFileName = "recoverAlbum.apk";

    private Intent createInstallIntent(File file) {
        Uri uri = null;
        String mimeType = getMimeType(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is required because installApk starts the activity from a Service context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(this, "com.falsedeletionvolt" +
                        ".fileProvider",file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mimeType);
        return intent;
    }
    private String getMimeType(File file) {
        String type = "*/*";
        String filename = file.getName();
        // Takes the text after the last dot. For "recoverAlbum.apk" that is "apk", which selects
        // the package-archive type. With no dot, lastIndexOf returns -1, so the whole name is
        // compared.
        final String fileType = filename.substring(filename.lastIndexOf(".") + 1);
        if (fileType.equals("apk")) {
            type = "application/vnd.android.package-archive";
            return type;
        }
        return type;
    }
    private void installApk(File file) {
        Intent intent = createInstallIntent(file);
        startActivity(intent);
    }
    public static String getSaveDirectory() {
        //判断sd卡是否存在
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            // The result ends with a separator, for example "<external root>/recover/update/", so
            // a file name can be appended directly.
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "recover" + File.separator
                    + "update" + File.separator;
            File destDir = new File(path);
            if (!destDir.exists()) {
                if (!destDir.mkdirs()) {
                    return null;
                }
            }
            return path;
        }
        return null;
    }
    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The 100000 ms value is a 100-second connect timeout; read and write timeouts stay at
        // OkHttp defaults.
        builder.connectTimeout(100000, TimeUnit.MILLISECONDS);
        // Registered as a network interceptor, so the wrapping applies to the response as it comes
        // off the network.
        builder.networkInterceptors().add(chain -> HCDownLoadService.proceedWithProgress(chain));
        return builder.build();
    }
    // 包装响应体以回报下载进度
    private static Response proceedWithProgress(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // newBuilder keeps the status and headers of the real response; only the body is swapped,
        // so reads of the download pass through ProgressResponseBody.
        Response response = chain.proceed(request);
        Response.Builder builder = response.newBuilder();
        return builder.body(new ProgressResponseBody(response)).build();
    }
    private void startDownload() {
        // The notification is created before the request, because updateProgress and
        // cancelNotification use the builder and manager it sets up.
        showNotification();
        if (retrofitBuilder == null) {
            retrofitBuilder = new Retrofit.Builder();
        }
        // The base URL ends with "/" (onStartCommand keeps the trailing slash), which Retrofit
        // requires. A new client is built on every download.
        retrofitBuilder.baseUrl(downloadBaseUrl).client(createHttpClient()).build().
                create(DownloadApi.class)
                .downloadFile(fileName).enqueue(new FileDownloadCallback(saveDirectory, apkFileName) {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cancelNotification();
                isUpdating = false;
                stopSelf();
            }

            @Override
            public void onProgress(long progress, long total) {
                // The count becomes a whole percent; for example 512 of 2048 bytes gives
                // 512*100/2048 = 25.
                updateProgress(progress * 100 / total);
                isUpdating = true;
            }

            @Override
            public void onFileSaved(File file) {
                cancelNotification();
                // The installer is launched before stopSelf, while the service context is still
                // valid for startActivity.
                installApk(file);
                isUpdating = false;
                stopSelf();
            }
        });
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * 通知栏进度
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private int lastProgress = 0;
    private int notificationId = 1000;
    public void cancelNotification() {
        // This relies on showNotification having set notificationManager earlier.
        notificationManager.cancel(notificationId);
    }
    public void showNotification() {
        // It uses the context field, so it must run after onStartCommand has assigned it.
        notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(0 + "%")
                .setContentTitle(AppUtils2.getAppName() + "更新")
                .setProgress(100, 0, false);
        notificationManager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
    public void updateProgress(long progress) {
        int PROGRESS_MAX = 100;
        // A notification is posted only when the whole percent rises, so there are at most about
        // 100 updates. lastProgress is still stored on every call.
        if (lastProgress < (int) progress) {
            notificationBuilder.setContentText(progress + "%");
            notificationBuilder.setProgress(PROGRESS_MAX, (int) progress, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
        lastProgress = (int) progress;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // context is set first because showNotification, reached through startDownload, reads it.
        context = this;
        // While a download is marked in progress, a second start only shows the toast and returns.
        if (isUpdating){
            Toast.makeText(this, "正在更新,请稍候...", Toast.LENGTH_SHORT).show();
            return super.onStartCommand(intent, flags, startId);
        }


        // A null intent, which the system passes when it restarts the service, leads to no
        // download.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url != null) {
            downloadBaseUrl = url.substring(0, url.lastIndexOf("/") + 1);
            fileName = url.substring(url.lastIndexOf("/") + 1);
            Toast.makeText(context, "正在更新,请稍候...", Toast.LENGTH_SHORT).show();
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}

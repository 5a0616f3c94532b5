/*
 * Downloads repair images with okdownload into the repair directory and opens the preview screen
 * once a download completes. getInstance builds one instance, which owns the listener manager and
 * the map from file name to source url. startDownload stores the caller's callback in a static
 * slot and enqueues the url, and each task's taskEnd reports through whatever callback is stored
 * when it ends. Because the slot is shared, every download still running reports to the callback
 * from the latest startDownload call. loadBitmap is a separate blocking fetch that decodes a url
 * straight into a Bitmap.
 */
package com.solvalin.oldphotorp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.solvalin.network.base.TaskCallback;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.ui.HCPreActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageDownloader {

    /**
     * Created only by getInstance. The constructor also fills the static path map and listener
     * manager, so both stay null until the first getInstance call.
     */
    private static ImageDownloader instance;
    /**
     * Read through getCallback when a task ends, not when it starts. After clearCallback sets it
     * to null, completed downloads still open the preview but report nothing.
     */
    private static TaskCallback callback;
    private static String pendingUrl;
    /**
     * Maps each enqueued task's file name to its url, and taskEnd removes the entry, so the map
     * holds only tasks that have not ended. Two urls ending in the same name share one key, and
     * the later put replaces the earlier url.
     */
    private static Map<String, String> downloadedPaths;

    private ImageDownloader() {
        downloadedPaths = new HashMap<String, String>();
        // Runs once per process, because the singleton calls this constructor only once. cancelAll
        // then stops any okdownload tasks left from before this instance existed.
        DownloadDispatcher.setMaxParallelRunningCount(5); // 设置最大并行任务数
        OkDownload.with().downloadDispatcher().cancelAll();
        downloadQueue = new UnifiedListenerManager();
    }

    // 线程安全的单例模式
    public static synchronized ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    // 下载图片接口
    public void startDownload(String url, TaskCallback callback) {
        ImageDownloader.callback = callback;
        this.pendingUrl = url;
        // 执行下载任务
        enqueueDownload(url);
    }

    private static UnifiedListenerManager downloadQueue;

    public void enqueueDownload(String s) {
        try {
            final String url = s;
            // The file name is the text after the last slash, so img/2/p.png gives p.png. With no
            // slash, lastIndexOf returns -1 and the whole string is used.
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            DownloadTask.Builder dirBuilder = new DownloadTask.Builder(url, new File(AppConstants.repairDir));
            // Each task uses one connection. setAutoCallbackToUIThread makes okdownload deliver
            // listener calls on the main thread, which lets taskEnd start an activity directly.
            DownloadTask task = dirBuilder.setConnectionCount(1)
                    .setFilename(fileName)
                    .setAutoCallbackToUIThread(true)
                    .build();
            task.setTag(fileName);
            downloadedPaths.put(fileName, url);
            // okdownload hands a finished task's id to the next task, so its listener must go.
            downloadQueue.addAutoRemoveListenersWhenTaskEnd(task.getId());
            // Only taskEnd reacts; the other methods are empty because DownloadListener requires
            // them.
            downloadQueue.enqueueTaskWithUnifiedListener(task, new DownloadListener() {
                @Override
                public void taskStart(@NonNull DownloadTask task) {
                }

                @Override
                public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                              @NonNull Map<String, List<String>> responseHeaders) {
                }

                @Override
                public void connectStart(@NonNull DownloadTask task, int blockIndex,
                              @NonNull Map<String, List<String>> responseHeaders) {
                }

                @Override
                public void fetchStart(@NonNull DownloadTask task, int blockIndex,
                              long contentLength) {
                }

                @Override
                public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                              @NonNull ResumeFailedCause cause) {
                }

                @Override
                public void fetchProgress(@NonNull DownloadTask task, int blockIndex,
                              long increaseBytes) {
                }

                @Override
                public void connectTrialEnd(@NonNull DownloadTask task, int blockIndex,
                              @NonNull Map<String, List<String>> responseHeaders) {
                }

                @Override
                public void fetchEnd(@NonNull DownloadTask task, int blockIndex,
                              long increaseBytes) {
                }

                @Override
                public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
                }

                @Override
                public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaders) {
                }

                @Override
                public void taskEnd(@NonNull DownloadTask finishedTask, @NonNull EndCause cause,
                              @Nullable Exception realCause) {
                    // On success the callback's onComplete is called. Then the preview screen
                    // opens with the file path and from=4 over the repair screen.
                    if (cause == EndCause.COMPLETED) {
                        if (getCallback() != null) {
                            getCallback().onComplete();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("path", finishedTask.getFile().getAbsolutePath());
                        bundle.putInt("from", 4);
                        AppUtils2.startActivityWithBundle(BaseActivity.getInstance(), HCPreActivity.class, bundle);
                    } else if (getCallback() != null) {
                        getCallback().onError("下载失败！请重新上传需要修复的照片");
                    }
                    // Runs after both outcomes and removes the task's file name, so the map keeps
                    // no ended tasks.
                    if (getPathMap().get(task.getTag()) != null) {
                        getPathMap().remove(task.getTag());
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or enqueuing, such as one from a null url, is only
            // printed. No task then exists, so the callback is never called for that url.
            e.printStackTrace();
        }
    }

    /**
     * Blocks until the image is fetched and decoded, so call it off the main thread, where Android
     * refuses network calls. Only the connect step has a limit, 5000 ms. The result is null on any
     * exception, or when BitmapFactory cannot decode the stream.
     */
    public static Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.
                    openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    static TaskCallback getCallback() {
        return callback;
    }

    public static void clearCallback() {
        callback = null;
    }

    static Map getPathMap() {
        return downloadedPaths;
    }
}

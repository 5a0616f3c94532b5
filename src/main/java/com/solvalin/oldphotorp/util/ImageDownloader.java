package com.solvalin.oldphotorp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.g1;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.m_2;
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

/**
 * A singleton whose callback, pending URL and path map are static, so a later startDownload
 * replaces the callback seen by an earlier task still in flight.
 */
public class ImageDownloader {

    private static ImageDownloader instance;
    private static TaskCallback callback;
    private static String pendingUrl;
    private static Map<String, String> downloadedPaths;

    private ImageDownloader() {
        downloadedPaths = new HashMap<String, String>();
        DownloadDispatcher.setMaxParallelRunningCount(5); // 设置最大并行任务数
        com.liulishuo.okdownload.i_2.l().e().d();
        downloadQueue = new m_2();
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
        // Only the most recent callback is kept.
        ImageDownloader.callback = callback;
        this.pendingUrl = url;
        // 执行下载任务
        enqueueDownload(url);
    }

    private static m_2 downloadQueue;

    public void enqueueDownload(String s) {
        try {
            final String url = s;
            // The file name is whatever follows the last '/'. Two URLs ending in the same name
            // will overwrite each other's file and map entry.
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            com.liulishuo.okdownload.g_2.a_2 dirBuilder = new com.liulishuo.okdownload.g_2.a_2(url, new File(AppConstants.repairDir));
            com.liulishuo.okdownload.g_2 task = dirBuilder.d(1)
                    .e(fileName)
                    .j(true)
                    .b();
            task.U(fileName);
            // The map is keyed by file name and the entry is removed again when the task ends.
            downloadedPaths.put(fileName, url);
            downloadQueue.h(task, new com.liulishuo.okdownload.d_2() {
                @Override
                public void a(@NonNull com.liulishuo.okdownload.g_2 task) {
                }

                @Override
                public void p(@NonNull com.liulishuo.okdownload.g_2 task, int blockIndex, int responseCode,
                              @NonNull Map<String, List<String>> responseHeaders) {
                }

                @Override
                public void r(@NonNull com.liulishuo.okdownload.g_2 task, int blockIndex,
                              @NonNull Map<String, List<String>> responseHeaders) {
                }

                @Override
                public void h(@NonNull com.liulishuo.okdownload.g_2 task, int blockIndex,
                              long contentLength) {
                }

                @Override
                public void o(@NonNull com.liulishuo.okdownload.g_2 task, @NonNull com.liulishuo.okdownload.core.breakpoint.c_2 info,
                              @NonNull ResumeFailedCause cause) {
                }

                @Override
                public void i(@NonNull com.liulishuo.okdownload.g_2 task, int blockIndex,
                              long increaseBytes) {
                }

                @Override
                public void w(@NonNull com.liulishuo.okdownload.g_2 task, int blockIndex,
                              @NonNull Map<String, List<String>> responseHeaders) {
                }

                @Override
                public void n(@NonNull com.liulishuo.okdownload.g_2 task, int blockIndex,
                              long increaseBytes) {
                }

                @Override
                public void j(@NonNull com.liulishuo.okdownload.g_2 task, @NonNull com.liulishuo.okdownload.core.breakpoint.c_2 info) {
                }

                @Override
                public void k(@NonNull com.liulishuo.okdownload.g_2 task, @NonNull Map<String, List<String>> requestHeaders) {
                }

                @Override
                public void b(@NonNull com.liulishuo.okdownload.g_2 finishedTask, @NonNull EndCause cause,
                              @Nullable Exception realCause) {
                    // On success the callback's onError(null) is called. Then the preview screen
                    // opens with the file path and from=4, and the current activity is closed.
                    if (cause == EndCause.COMPLETED) {
                        if (getCallback() != null) {
                            getCallback().onError(null);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("path", finishedTask.q().getAbsolutePath());
                        bundle.putInt("from", 4);
                        AppUtils2.startActivityWithBundle(BaseActivity.getInstance(), HCPreActivity.class, bundle);
                        BaseActivity.getInstance().finish();
                    } else {
                        g1.H("下载失败！请重新上传需要修复的照片");
                    }
                    if (getPathMap().get(task.F()) != null) {
                        getPathMap().remove(task.F());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This does blocking network I/O, so it must run off the main thread. It returns null on any
     * failure or undecodable data, and only the connect timeout is set.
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

/*
 * Downloads a file from a full URL into a local path and reports progress, completion or failure
 * to a ProgressListener. download keeps only the scheme and host as the base URL and gets a
 * progress-aware Retrofit from RetrofitManager. It issues a GET on the full URL and writes the
 * body to disk in the map step, off the main thread. The boolean result of the write is then
 * delivered on the Android main thread. All members are static, and no state is kept between
 * downloads.
 */
package com.solvalin.network.base;

import android.text.TextUtils;

import retrofit2.http.GET;
import retrofit2.http.Url;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>文件下载器 </p>
 */

public class FileDownloader {

    private interface DownloadService {
        @GET
        Observable<ResponseBody> download(@Url String fileUrl);
    }

    /**
     * destFileDir is used as the target file path itself, and writeBodyToFile creates or
     * overwrites that file. The subscribeOn nearest the source takes effect, so the request and
     * the file write run on a new thread. A null listener silently drops all results.
     */
    public static void download(String fileUrl, final String destFileDir, final ProgressListener listener) {
        //取出baseUrl
        String baseUrl = extractBaseUrl(fileUrl);

        //用动态代理方式，请求网络数据
        RetrofitManager.getInstance().createRetrofit(baseUrl, listener)
                .create(DownloadService.class)
                .download(fileUrl)  //请求下载
                .subscribeOn(Schedulers.newThread())//在新线程中执行
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> saveBody(destFileDir, responseBody))
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程中执行
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.error(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean isDownLoadSuccess) {
                        // False means writeBodyToFile hit an IOException, so the listener gets a
                        // new IOException instead of complete.
                        if (listener != null && isDownLoadSuccess) {
                            listener.complete();
                        } else if (listener != null) {
                            listener.error(new IOException("文件写入失败"));
                        }
                    }
                });
    }

    private static String extractBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            String[] strings = url.split("/");
            return strings[0] + "//" + strings[2];
        }
    }

    private static Boolean saveBody(String destFileDir, ResponseBody responseBody) {
        return writeBodyToFile(destFileDir, responseBody);
    }

    /**
     * Subscribes a typed reply observable through BaseResponseSubscriber and forwards success data
     * or the failure message to callback on the main thread. Work runs on the io scheduler, the
     * subscribeOn nearest the source. A null callback drops both outcomes.
     */
    private static <T extends BaseResponse> void subscribeResponse(Observable<T> observable, final ResponseCallback<T> callback) {
        observable
                .subscribeOn(Schedulers.io())//在新线程中执行
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程中执行
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseResponseSubscriber<T>() {
                    @Override
                    public void onSuccess(T t) {
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }

    /**
     * 将下载的文件转换成File文件
     */
    private static boolean writeBodyToFile(String destFileDir, ResponseBody body) {
        File destFile = new File(destFileDir);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Copies the body in 4096-byte chunks until read returns -1 at end of stream. Any
            // IOException while opening the file or copying yields false instead of propagating.
            byte[] buffer = new byte[4096];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(destFile);
            while (true) {
                int read = inputStream.read(buffer);

                if (read == -1) {
                    break;
                }

                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed whether the copy succeeded or failed; close failures are
            // only printed and do not change the returned value.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Saves the body of a Retrofit response to a file under a given directory and passes each
 * DownloadProgress from RxBus to onProgress on the Android main thread. The constructor starts the
 * progress subscription. The subscription is dropped once the file is written and onFileSaved has
 * returned, or when saving throws, just before onFailure. Subclasses provide onFileSaved,
 * onProgress and Retrofit's onFailure.
 */
package com.solvalin.oldphotorp.manager.fileload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.event.RxBus;

public abstract class FileDownloadCallback implements Callback<ResponseBody> {
    private String saveDir;
    private String fileName;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public FileDownloadCallback(String saveDir, String fileName) {
        this.saveDir = saveDir;
        this.fileName = fileName;
        subscribeProgress();
    }

    private void dispatchProgress(DownloadProgress progress) {
        onProgress(progress.getRead(), progress.getTotal());
    }

    private void subscribeProgress() {
        // onBackpressureBuffer queues events that arrive faster than the main thread consumes
        // them, so none are dropped and no backpressure error is raised.
        subscriptions.add(RxBus.getInstance().toObservable(DownloadProgress.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> dispatchProgress(progress)));
    }

    private void unsubscribeProgress() {
        // This can run twice: if close in the finally block throws after a successful write,
        // onResponse's catch calls it again after the success path did.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * 文件下载成功的回调
     *
     * @param file 返回当前下载成功的文件
     */
    public abstract void onFileSaved(File file);

    /**
     * 文件下载进度的回调
     *
     * @param read  已经下载字节数
     * @param total 总字节数
     */
    public abstract void onProgress(long read, long total);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A missing body or a write failure ends the progress subscription and goes to onFailure.
        try {
            saveResponseToFile(response);
        } catch (Exception e) {
            e.printStackTrace();
            unsubscribeProgress();
            onFailure(call, e);
        }
    }

    /**
     * Called directly, this lets every exception reach the caller, where onResponse turns them
     * into onFailure.
     */
    public File saveResponseToFile(Response<ResponseBody> response) throws Exception {
        InputStream is = null;
        byte[] buf = new byte[20480];
        int len = 0;
        FileOutputStream fos = null;
        try {
            //储存下载文件的目录
            File dir = new File(saveDir);
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if the directory cannot be made, the
                // FileOutputStream below throws instead.
                dir.mkdirs();
            }
            is = response.body().byteStream();
            File file = new File(dir, fileName);
            // An existing file with the same name is truncated and overwritten.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            // Runs before the streams are closed in the finally block.
            onFileSaved(file);
            unsubscribeProgress();
            return file;
        } finally {
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

}

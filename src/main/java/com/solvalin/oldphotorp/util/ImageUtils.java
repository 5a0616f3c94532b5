package com.solvalin.oldphotorp.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.solvalin.network.base.TaskCallback;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.network.ApiUrls;
import com.solvalin.oldphotorp.network.BackendSetting;
import com.solvalin.oldphotorp.network.Response.WWDownloadRes;
import com.solvalin.oldphotorp.network.Response.WWQueryRes;
import com.solvalin.oldphotorp.network.Response.WWUploadRes;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImageUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private static final int STATUS_POLLS = 30;

    public static String toBase64DataUri(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static HCImgModel createImageModel(String path) {
        File file = new File(path);
        HCImgModel model = new HCImgModel();
        model.setPath(path);
        model.setSize(file.length());
        model.setTime(file.lastModified());
        return model;
    }

    /**
     * Sends the photo to the repair service for the mode (1 blur, 2 colouring, 3 upscale,
     * 4 stretch), waits for the result and downloads it with ImageDownloader into the repair
     * folder. A failure reaches callback.onError on the main thread.
     */
    public static void enhanceAsync(Activity activity, String path, int type, TaskCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String url = repair(new File(path), type);
                main.post(() -> ImageDownloader.getInstance().startDownload(url, callback));
            } catch (Exception e) {
                main.post(() -> callback.onError("修复失败：" + e.getMessage()));
            }
        }).start();
    }

    private static String repair(File photo, int type) throws IOException, InterruptedException {
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("file", photo.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photo))
                .build();
        WWUploadRes uploaded = post(ApiUrls.FANGTANG_UPLOADS_URL, upload, WWUploadRes.class);
        if (uploaded.code != 0 || uploaded.data == null || uploaded.data.mdf == null || uploaded.data.mdf.isEmpty()) {
            throw new IOException(uploaded.msg);
        }
        String task = "{\"mdf\":" + JSONObject.quote(uploaded.data.mdf.get(0)) + ",\"type\":" + type + "}";
        for (int i = 0; i < STATUS_POLLS; i++) {
            WWQueryRes status = post(ApiUrls.FANGTANG_STATUS_URL, json(task), WWQueryRes.class);
            if (status.code != 0 || status.data == null) {
                throw new IOException(status.msg);
            }
            if (status.data.status == 1) {
                WWDownloadRes download = post(ApiUrls.FANGTANG_DOWNLOAD_URL, json(task), WWDownloadRes.class);
                if (download.code != 0 || download.data == null) {
                    throw new IOException(download.msg);
                }
                return download.data.url;
            }
            Thread.sleep(2000);
        }
        throw new IOException("修复超时");
    }

    private static RequestBody json(String body) {
        return RequestBody.create(ApiService.JSON_MEDIA_TYPE, body);
    }

    private static <T> T post(String url, RequestBody body, Class<T> type) throws IOException {
        Request request = new Request.Builder().url(BackendSetting.route(url)).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("服务器错误(" + response.code() + ")");
            }
            return new Gson().fromJson(response.body().string(), type);
        }
    }
}

/*
 * Sends a JSON body by POST through one shared OkHttp client with 20-second connect, read and
 * write timeouts, after BackendSetting.route may have redirected the URL. OkHttp answers on its
 * own threads, but every outcome is posted to a main-thread Handler, so callbacks may touch views.
 */
package com.solvalin.oldphotorp.network;

import android.os.Handler;
import android.os.Looper;

import com.solvalin.oldphotorp.api.ApiService;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON POSTs to the backend. The raw body text goes to onSuccess and a readable message to
 * onFail, both on the main thread.
 */
public class HttpRequests {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * onSuccess always receives a String, even though the parameter is typed Object.
     */
    public interface ResultCallback {
        void onSuccess(Object body);

        void onFail(String message);
    }

    public static void postJson(String url, String json, final ResultCallback callback) {
        Request request = new Request.Builder()
                .url(BackendSetting.route(url))
                .post(RequestBody.create(ApiService.JSON_MEDIA_TYPE, json))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A timeout gets its own message; any other IO failure, such as having no
                // connection, gets a generic network message.
                String message = e instanceof SocketTimeoutException ? "网络不稳定，请求超时" : "请确认您的网络情况";
                MAIN.post(() -> callback.onFail(message));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread before posting, so the main thread only
                // handles a finished string; a missing body becomes empty.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    MAIN.post(() -> callback.onSuccess(body));
                } else {
                    // A status outside 2xx reports only its code, e.g. 服务器错误(500); the body read
                    // above is dropped.
                    MAIN.post(() -> callback.onFail("服务器错误(" + response.code() + ")"));
                }
            }
        });
    }
}

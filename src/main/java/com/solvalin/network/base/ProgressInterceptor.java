/*
 * Wraps each response body in a ProgressResponseBody after the request has run, so the listener
 * hears how far the body has been read.
 */
package com.solvalin.network.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <p>下载进度拦截器：响应体换成回报进度的ProgressResponseBody </p>
 */

public class ProgressInterceptor implements Interceptor {

    private final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The status and headers stay as they were; only the body is swapped.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}

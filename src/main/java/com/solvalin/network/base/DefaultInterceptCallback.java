/*
 * Routes each outgoing request through BackendSetting.route, which may point its URL at another
 * backend, and leaves every response untouched by returning null.
 */
package com.solvalin.network.base;

import com.solvalin.oldphotorp.network.BackendSetting;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>默认的拦截回调：请求发往BackendSetting指定的后端，响应原样通过 </p>
 */

public class DefaultInterceptCallback implements InterceptCallback {

    @Override
    public Request onRequest(Request request, Interceptor.Chain chain) {
        // Only the URL changes; newBuilder carries over the method, headers and body.
        return request.newBuilder().url(BackendSetting.route(request.url().toString())).build();
    }

    /**
     * A null return keeps the original response (NetInterceptor).
     */
    @Override
    public Response onResponse(Response response, Interceptor.Chain chain) {
        return null;
    }
}

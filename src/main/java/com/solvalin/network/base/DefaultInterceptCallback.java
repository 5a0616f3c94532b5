package com.solvalin.network.base;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>默认的拦截回调：请求与响应原样通过 </p>
 */

public class DefaultInterceptCallback implements InterceptCallback {

    @Override
    public Request onRequest(Request request, Interceptor.Chain chain) {
        return request;
    }

    /**
     * A null return keeps the original response (NetInterceptor).
     */
    @Override
    public Response onResponse(Response response, Interceptor.Chain chain) {
        return null;
    }
}

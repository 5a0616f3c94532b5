package com.solvalin.network.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>请求之前可见的回调方法 </p>
 */

public interface InterceptCallback {
    //请求回调方法 发起请求前修改请求体
    Request onRequest(Request request, Interceptor.Chain chain);

    //响应回调方法 收到返回结果后 修改响应体
    Response onResponse(Response response, Interceptor.Chain chain) throws IOException;
}

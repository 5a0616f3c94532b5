/*
 * OkHttp interceptor that lets an InterceptCallback rewrite each request and response. It aborts
 * the call with NetException when NetworkUtils reports no connection.
 */
package com.solvalin.network.base;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>在请求前后调用InterceptCallback的拦截器 </p>
 */

public class NetInterceptor implements Interceptor {

    /**
     * May be null; requests and responses then pass through unchanged.
     */
    private InterceptCallback listener;

    public NetInterceptor(InterceptCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The connectivity check below runs before proceed, so when checkNetworkConnected returns
        // false no connection is attempted.
        Log.i("JuanTop", "NetInterceptor");
        //1.先获取到Request
        Request request = chain.request();
        //2.执行自定义接口->交给开发者处理request.
        if (listener != null) {
            //把处理完成的request返回出来
            request = listener.onRequest(request, chain);
        }
        //③判断网络是否连接，如果没有网络，抛出异常
        if (!NetworkUtils.checkNetworkConnected()) {
            // Thrown as an IOException inside the chain, so Rx delivers it to onError, where the
            // subscribers show its message.
            throw new NetException("当前没有网络，请检查您的网络！");
        }
        //④执行当前请求（拿到响应）
        Response response = chain.proceed(request);
        // ⑤执行自定义接口->交由开发者处理response
        // 返回值不为空时替代原始response
        if (listener != null) {
            Response newResponse = listener.onResponse(response, chain);
            if (newResponse != null) {
                return newResponse;
            }
        }
        //⑥return 交给外部
        return response;
    }
}

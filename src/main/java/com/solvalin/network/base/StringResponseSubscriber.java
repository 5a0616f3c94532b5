/*
 * Rx subscriber for raw string replies. It passes any non-null string to onSuccess without
 * checking a status code, and maps stream errors to onFailure.
 */
package com.solvalin.network.base;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class StringResponseSubscriber extends Subscriber<String> {

    @Override
    public void onNext(String response) {
        if (response == null) {
            onFailure("返回数据为空");
        } else {
            onSuccess(response);
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // NetException messages pass through; timeouts and all other errors get fixed texts.
        if (e instanceof NetException) {
            onFailure(e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            onFailure("网络不稳定，请求超时");
        } else {
            onFailure("请确认您的网络情况");
        }
    }

    /**
     * 成功的回调
     */
    public abstract void onSuccess(String response);

    /**
     * 失败的回调
     */
    public abstract void onFailure(String message);
}

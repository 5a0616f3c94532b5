/*
 * Rx subscriber base that turns each typed reply or stream error into one of two abstract
 * callbacks, so callers implement only onSuccess and onFailure.
 */
package com.solvalin.network.base;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class BaseResponseSubscriber<T extends BaseResponse> extends Subscriber<T> {

    @Override
    public void onNext(T response) {
        // A null reply is reported as a failure with a fixed message.
        if (response == null) {
            onFailure("返回数据为空");
            return;
        }
        int code = response.getCode();
        String msg = response.getMessage();

        // Any nonzero status code counts as failure and passes the server message on; only 0
        // reaches onSuccess.
        if (code != 0) {
            onFailure(msg);
        } else {
            onSuccess(response);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // NetException keeps its own message, such as the offline text from NetInterceptor;
        // timeouts and all other errors map to fixed texts.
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
    public abstract void onSuccess(T response);

    /**
     * 失败的回调
     */
    public abstract void onFailure(String message);
}

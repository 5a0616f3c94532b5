/*
 * Typed result callback that FileDownloader.subscribeResponse fills from BaseResponseSubscriber
 * outcomes.
 */
package com.solvalin.network.base;

/**
 * <p>数据回调方法 </p>
 */

public interface ResponseCallback<T> {
    void onSuccess(T data);

    void onError(String msg);
}

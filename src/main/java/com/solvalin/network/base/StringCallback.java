/*
 * Callback pair for string results: the raw body on success, or a message on error.
 */
package com.solvalin.network.base;

/**
 * <p>回调方法 </p>
 */

public interface StringCallback {

    void onSuccess(String result);

    void onError(String msg);
}

/*
 * Callback pair for work without a result: a message on failure or a bare completion signal.
 */
package com.solvalin.network.base;

public interface TaskCallback {
    void onError(String msg);
    void onComplete();
}

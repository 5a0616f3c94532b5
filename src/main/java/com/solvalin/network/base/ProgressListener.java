/*
 * Receives download progress, completion and errors from FileDownloader and ProgressResponseBody.
 */
package com.solvalin.network.base;

public interface ProgressListener {

    void onProgress(long currentBytes, long totalBytes);

    void complete();

    void error(Throwable e);
}

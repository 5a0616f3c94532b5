/*
 * Holds the bytes read so far and the expected total; the constructor takes total first, then
 * read.
 */
package com.solvalin.oldphotorp.manager.fileload;

/**
 * 下载进度信息
 */

public class DownloadProgress {
    long read;
    long total;

    public DownloadProgress(long total, long read) {
        this.total = total;
        this.read = read;
    }

    public long getRead() {
        return read;
    }

    public long getTotal() {
        return total;
    }
}

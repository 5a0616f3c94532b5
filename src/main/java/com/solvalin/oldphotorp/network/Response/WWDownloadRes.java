/*
 * Adds a data object with one url string to BaseImageRes's code and msg.
 */
package com.solvalin.oldphotorp.network.Response;

import java.io.Serializable;

public class WWDownloadRes extends BaseImageRes {
    public DownloadRes data;

    public class DownloadRes implements Serializable {
        public String url;
    }
}

/*
 * Status code and message fields shared by WWDownloadRes, WWQueryRes and WWUploadRes.
 */
package com.solvalin.oldphotorp.network.Response;

import java.io.Serializable;

public class BaseImageRes implements Serializable {
    public int code;
    public String msg;
}

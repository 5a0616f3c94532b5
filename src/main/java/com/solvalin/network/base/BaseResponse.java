/*
 * Plain serializable holder for the common fields of a server reply; subscribers read the status
 * code and message through the getters to decide between success and failure.
 */
package com.solvalin.network.base;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int statusCode;
    public boolean isSucceed;
    public long timestamp;
    public String extraMessage;
    public String message;

    public int getCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Wraps a data object holding an int status and a message string; data stays null when never set.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

import java.io.Serializable;

public class WWAdReponse extends BaseResponse {
    public AdReposne data;

    public class AdReposne implements Serializable {
        public int status;
        public String message;
    }
}

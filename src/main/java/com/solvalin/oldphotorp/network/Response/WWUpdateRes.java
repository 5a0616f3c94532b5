/*
 * Puts update details under data: a downloadUrl, an int currentVersion for numeric comparison, and
 * updateTime and updateContent strings.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

import java.io.Serializable;

public class WWUpdateRes extends BaseResponse {
    public UpdateRes data;


    public class UpdateRes implements Serializable {

        public String downloadUrl;
        public int currentVersion;
        public String updateTime;
        public String updateContent;
    }
}

/*
 * Response type for the login-with-code call. data holds the account returned by the server:
 * access token, profile fields, VIP type and end time, and the paired remaining and free counts.
 */
package com.solvalin.oldphotorp.network;

import com.solvalin.network.base.BaseResponse;

import java.io.Serializable;

public class WWWXRes extends BaseResponse {
    public Response data;

    /**
     * Inside WWWXRes, the name Response refers to this inner class. It is non-static, so each
     * instance refers to its enclosing WWWXRes.
     */
    public class Response implements Serializable {
        public String accessToken;
        public String userName;
        public String nickName;
        public String userHeader;
        public String mobile;
        public String continueGoodId;
        public String sex;
        public String userDesc;
        public String userCode;
        public String vipEndTime;
        public int vipType;
        public int isContinueVip;
        public String unionId;
        public String country;
        public String province;
        public String city;
        public int remainCount;
        public int freeCount;
        public int remainCount2;
        public int freeCount2;

    }
}

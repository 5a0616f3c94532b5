/*
 * Nests a reply in which PlayRes holds returnMsg, an int payMethod, body text and a Para
 * parameter. Para carries appid, partnerid, prepayid, noncestr, packageX, timestamp and sign, all
 * as strings.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

import java.io.Serializable;

public class WWPlayRes extends BaseResponse {
    public PlayRes data;

    public class PlayRes implements Serializable {
        public String returnMsg;
        public int payMethod;
        public String body;
        public Para parameter;
    }

    public class Para implements Serializable {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String packageX;
        public String timestamp;
        public String sign;
    }
}

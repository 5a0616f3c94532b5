/*
 * Holds a user account snapshot under data: profile strings, an int sex, free and remaining
 * counts, VIP end time and an int vipType. Paired counters such as freeCount and freeCount2 are
 * separate ints that each read 0 when unset.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

import java.io.Serializable;

public class WWUploadCountRes extends BaseResponse {
    public Response data;

    public class Response implements Serializable {
        public String nickName;
        public int sex;
        public String birthday;
        public int isContinueVip;//是否连续包月,0为否
        public String continueGoodId;
        public int freeCount;
        public int freeCount2;
        public String userCommit;
        public String userCode;
        public String userHeader;
        public int remainCount;
        public int remainCount2;
        public String vipEndTime;
        public String mobile;
        public int vipType;
    }
}

/*
 * Carries a user profile of public strings, including ids, token, nickname, head url and location,
 * plus one int type, all unvalidated.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

public class HCWXResponse extends BaseResponse {
    public String UniqueId;
    public String Gender;
    public String Province;
    public String Token;
    public String OpenId;
    public String Nickname;
    public String HeadUrl;
    public String City;
    public String UnionId;
    public String Moblie;
    public int type;
}

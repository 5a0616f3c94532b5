/*
 * Holds a single url string from a payment reply, beside BaseResponse's fields.
 */
package com.solvalin.oldphotorp.network.Response;

import com.solvalin.network.base.BaseResponse;

public class HCPayResponse extends BaseResponse {
    public String url;
}

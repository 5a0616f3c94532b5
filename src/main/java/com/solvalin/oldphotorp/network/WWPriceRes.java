/*
 * Start-config response, carrying its payload in data as a WWData.
 */
package com.solvalin.oldphotorp.network;

import com.solvalin.network.base.BaseResponse;

public class WWPriceRes extends BaseResponse {
    public WWData data;
}

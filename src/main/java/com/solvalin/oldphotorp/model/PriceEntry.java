/*
 * Pairs a display name with one price from the VIP info response.
 */
package com.solvalin.oldphotorp.model;

import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;

public class PriceEntry {
    public String name;
    public HCVipInfoResponse.Price price;
}

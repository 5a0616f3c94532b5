/*
 * Holds VIP state: a status code, token, order id, pricing info, a vip flag and an expiry time.
 * Each field is set on its own, and nothing here keeps the vip flag, status and expiry consistent
 * with one another.
 */
package com.solvalin.oldphotorp.model;

public class VipStatus {

    private int status;
    private String token;
    private String orderId;
    /**
     * Null until set, so callers must check it before reading prices or benefits.
     */
    private VipPriceInfo priceInfo;
    private boolean vip;
    private long expireTime;

    public VipPriceInfo getPriceInfo() {
        return priceInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isVip() {
        return vip;
    }

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setPriceInfo(VipPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}

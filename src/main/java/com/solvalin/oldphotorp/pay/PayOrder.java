package com.solvalin.oldphotorp.pay;

/**
 * What is bought: the price's priceNo and the pay method (PayManager.ALIPAY or WECHAT).
 */
public class PayOrder {
    /**
     * Holds the price's priceNo, whatever the field name says.
     */
    public int priceType;
    public int payMethod;

    public PayOrder(int priceType, int payMethod) {
        this.priceType = priceType;
        this.payMethod = payMethod;
    }
}

/*
 * Serializable price plan with display name, remark, original and current Alipay and WeChat
 * prices, a selection flag and an integer continue-pay value.
 */
package com.solvalin.oldphotorp.model;

import java.io.Serializable;

public class ShowPriceTypes implements Serializable {
    public int priceNo;
    public String displayName;
    public String remark;
    public double originalAliPrice;
    public double aliPrice;
    public double originalWechatPrice;
    public double wechatPrice;
    public boolean isSelect;
    public int isContinuePay;
}

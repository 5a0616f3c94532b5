/*
 * Holds a payment reply's signing fields: app id, partner id, prepay id, nonce, package, timestamp
 * and signature, plus price point text and an int type. All values except type are strings, each
 * stored behind accessors with no validation. Gson binds fields by name, with one annotated
 * override for the package key.
 */
package com.solvalin.oldphotorp.network.Response;

import com.google.gson.annotations.SerializedName;
import com.solvalin.network.base.BaseResponse;

public class HCWXPayResponse extends BaseResponse {
    private String appid;
    private String nonceStr;
    /**
     * package is a Java keyword and cannot be a field name, so the annotation maps the key package
     * onto packageX; changing the annotation value breaks that binding.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String paySign;
    private String prepayId;
    private String pricePointDec;
    private String pricePointName;
    /**
     * Kept as a String, so no numeric parsing or range check happens here.
     */
    private String timeStamp;
    private int type;
    /**
     * Typed Object under its own key pricePointDecX; pricePointDec already takes that key.
     */
    private Object pricePointDecX;
    /**
     * Typed Object under its own key pricePointNameX, like pricePointDecX.
     */
    private Object pricePointNameX;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    /**
     * Returns the value read from the package key.
     */
    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPricePointDec() {
        return pricePointDec;
    }

    public void setPricePointDec(String pricePointDec) {
        this.pricePointDec = pricePointDec;
    }

    public String getPricePointName() {
        return pricePointName;
    }

    public void setPricePointName(String pricePointName) {
        this.pricePointName = pricePointName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gson fills an Object field with a String, Double, Boolean, List or map depending on the
     * JSON, so check the type before casting.
     */
    public Object getPricePointDecX() {
        return pricePointDecX;
    }

    public void setPricePointDecX(Object pricePointDecX) {
        this.pricePointDecX = pricePointDecX;
    }

    public Object getPricePointNameX() {
        return pricePointNameX;
    }

    public void setPricePointNameX(Object pricePointNameX) {
        this.pricePointNameX = pricePointNameX;
    }
}

/*
 * Maps a VIP product record from JSON through Gson: id, title, subtitle, description, package,
 * sku, price point name and description, currency, price, period and type. Fields missing from the
 * JSON stay null, or 0 for type.
 */
package com.solvalin.oldphotorp.model;

import com.google.gson.annotations.SerializedName;

public class VipProductData {
    private String id;
    private String title;
    private String subtitle;
    private String desc;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageName.
     */
    @SerializedName("package")
    private String packageName;
    private String sku;
    /**
     * Typed Object, so Gson fills it with a String, Double, map or list to match the JSON value;
     * callers must check the type before use.
     */
    @SerializedName("pricePointName")
    private Object pricePointName;
    /**
     * The JSON key is spelled pricePointDec; the field can be renamed freely, but changing the
     * annotation breaks the mapping.
     */
    @SerializedName("pricePointDec")
    private Object pricePointDesc;
    private String currency;
    /**
     * Kept as a string exactly as received; no number parsing is done.
     */
    private String price;
    private String period;
    /**
     * Defaults to 0 when the JSON has no type.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPeriod() {
        return period;
    }

    public int getType() {
        return type;
    }

    public Object getPricePointDesc() {
        return pricePointDesc;
    }

    public String getSku() {
        return sku;
    }

    public Object getPricePointName() {
        return pricePointName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPricePointDesc(Object pricePointDesc) {
        this.pricePointDesc = pricePointDesc;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setPricePointName(Object pricePointName) {
        this.pricePointName = pricePointName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setType(int type) {
        this.type = type;
    }
}

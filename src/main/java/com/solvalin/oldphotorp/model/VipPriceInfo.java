/*
 * Bean for VIP pricing content: benefit lines, a type code, title, description, button text and a
 * list of ShowPriceTypes plans. Fields stay null, or 0 for type, until set.
 */
package com.solvalin.oldphotorp.model;

import java.util.List;

public class VipPriceInfo {
    private List<String> benefits;
    private int type;
    private String title;
    private List<ShowPriceTypes> prices;
    private String desc;
    private String buttonText;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<String> getBenefits() {
        return benefits;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<ShowPriceTypes> getPrices() {
        return prices;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setPrices(List<ShowPriceTypes> prices) {
        this.prices = prices;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}

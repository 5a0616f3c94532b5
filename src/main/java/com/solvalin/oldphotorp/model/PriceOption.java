/*
 * Price option holding its id, amount and selection state.
 */
package com.solvalin.oldphotorp.model;

public class PriceOption {
    public int priceNo;        // 价格ID
    public double price;       // 价格
    public boolean selected;   // 是否选中
}

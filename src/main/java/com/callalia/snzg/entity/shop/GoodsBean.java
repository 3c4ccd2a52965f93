/*
 * One goods item. Its server values are all strings, and six of them (shop_price, market_price,
 * goods_price, give_integral, spec_name, key) have setters, so they can be overwritten after
 * loading. The setters are independent: changing goods_price leaves shop_price and market_price as
 * they were. With no serialVersionUID declared, the JVM derives one from the class shape, so
 * adding or removing a field changes it.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

/**
 * buyNum (the amount picked on the goods page) and isCheck are local, not sent by the server.
 */
public class GoodsBean implements Serializable {

    private String goods_id;
    private String goods_name;
    private String original_img;
    private String shop_price;
    private String market_price;
    private String goods_price;
    private String goods_num;
    private String give_integral;
    private String spec_name;
    private String key;
    private String ksyjf;
    private String hy_price;
    /**
     * Starts at 1. setBuyNum stores any int without checking, so 0 or a negative value is kept as
     * is.
     */
    private int buyNum = 1;
    /**
     * The accessors isCheck and setCheck name the bean property "check", not "isCheck".
     */
    private boolean isCheck = false;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKsyjf() {
        return ksyjf;
    }

    public String getHy_price() {
        return hy_price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    /**
     * No lower or upper bound is applied here, so callers must keep the amount in range
     * themselves.
     */
    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

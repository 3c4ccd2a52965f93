/*
 * One order line: shop, goods, spec, quantity, prices, give_integral and the cart_id it came from.
 * Every value is a string with a getter only, so none can be changed after loading.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

public class GoodsOrderBean implements Serializable {

    private String img;
    private String shop_name;
    private String goods_name;
    private String spec_key_name;
    /**
     * A string, unlike GoodsBean's int buyNum, so it must be parsed before any arithmetic.
     */
    private String goods_num;
    private String goods_price;
    private String give_integral;
    private String market_price;
    private String goods_id;
    private String spec_key;
    /**
     * null when never set, as with every string field here.
     */
    private String cart_id;

    public String getImg() {
        return img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public String getCart_id() {
        return cart_id;
    }
}

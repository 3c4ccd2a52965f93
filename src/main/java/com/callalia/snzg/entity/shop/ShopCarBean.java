/*
 * Holds one cart line: the goods, its shop and seller id, the chosen spec, and the price and
 * quantity as strings. Only two values can change after loading. goods_num has a setter so that a
 * changed quantity stays on the same object, and isCheck starts false on every line.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

/**
 * s_selected "1" marks goods that can no longer be bought; isCheck is local.
 */
public class ShopCarBean implements Serializable {

    private String id;
    private String goods_id;
    private String goods_name;
    private String shop_name;
    private String img;
    private String spec_key_name;
    private String spec_key;
    private String goods_price;
    /**
     * Kept as a string, so callers parse it before changing the count and write back a string
     * through setGoods_num.
     */
    private String goods_num;
    private String s_selected;
    private String shop_user_id;
    private boolean isCheck = false;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getImg() {
        return img;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getS_selected() {
        return s_selected;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

/*
 * Holds the server's reply for checking out a shopping cart: the delivery address, a balance
 * string, the total as a string and the list of ordered items. Being Serializable, it can be
 * stored whole in a Bundle or Intent extra.
 */
package com.callalia.snzg.entity.shop;

import com.callalia.snzg.entity.me.AddressData;

import java.io.Serializable;
import java.util.List;

public class ShopCarPayResult implements Serializable {
    private AddressData address;
    private String kyye;
    /**
     * Unlike the numeric money in the buy-now result, this total stays a string.
     */
    private String money;
    private List<GoodsOrderBean> goods;

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData address) {
        this.address = address;
    }

    public String getKyye() {
        return kyye;
    }

    public void setKyye(String kyye) {
        this.kyye = kyye;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<GoodsOrderBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsOrderBean> goods) {
        this.goods = goods;
    }

}

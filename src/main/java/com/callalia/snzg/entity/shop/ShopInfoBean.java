/*
 * Holds one shop's ShopBean, the integer sc, a BannerData list lbt and a GoodsBean list sy, all
 * read through getters with no setters.
 */
package com.callalia.snzg.entity.shop;

import com.callalia.snzg.entity.BannerData;
import com.callalia.snzg.entity.near.ShopBean;

import java.io.Serializable;
import java.util.List;

public class ShopInfoBean implements Serializable {

    private ShopBean shop;
    private int sc;
    private List<BannerData> lbt;
    private List<GoodsBean> sy;

    public ShopBean getShop() {
        return shop;
    }

    public int getSc() {
        return sc;
    }

    public List<BannerData> getLbt() {
        return lbt;
    }

    public List<GoodsBean> getSy() {
        return sy;
    }
}

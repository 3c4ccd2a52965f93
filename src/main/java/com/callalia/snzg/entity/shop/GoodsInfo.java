/*
 * Combines a GoodsBean, its ShopBean and PjNumBean, an sc flag, a url and the list of goods
 * pictures.
 */
package com.callalia.snzg.entity.shop;

import com.callalia.snzg.entity.near.ShopBean;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {

    private GoodsBean goods;
    private ShopBean shop;
    private PjNumBean pj;
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int sc;
    private String url;
    private List<GoodsImgBean> goods_img;

    public GoodsBean getGoods() {
        return goods;
    }

    public ShopBean getShop() {
        return shop;
    }

    public PjNumBean getPj() {
        return pj;
    }

    public int getSc() {
        return sc;
    }

    public String getUrl() {
        return url;
    }

    public List<GoodsImgBean> getGoods_img() {
        return goods_img;
    }
}

/*
 * Pairs an icon string with a goods_list of GoodsBean items. The list is null when never set.
 */
package com.callalia.snzg.entity.near;

import com.callalia.snzg.entity.shop.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class FlListBean implements Serializable {

    private String icon;
    private List<GoodsBean> goods_list;

    public String getIcon() {
        return icon;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }
}

/*
 * Groups an icon string with a list of GoodsBean entries, and exposes each through a getter only.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsItem implements Serializable {

    private String icon;
    private List<GoodsBean> goods_list;

    public String getIcon() {
        return icon;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }
}

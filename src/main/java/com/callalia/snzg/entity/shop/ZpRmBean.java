/*
 * Pairs a BannerData list lbt with a GoodsBean list goods_jp, and lets callers only read both.
 */
package com.callalia.snzg.entity.shop;

import com.callalia.snzg.entity.BannerData;

import java.io.Serializable;
import java.util.List;

public class ZpRmBean implements Serializable {

    private List<BannerData> lbt;
    private List<GoodsBean> goods_jp;

    public List<BannerData> getLbt() {
        return lbt;
    }

    public List<GoodsBean> getGoods_jp() {
        return goods_jp;
    }
}

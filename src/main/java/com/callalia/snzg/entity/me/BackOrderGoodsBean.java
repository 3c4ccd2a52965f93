/*
 * Pairs an order with the list of its goods. Each GoodsBean keeps its own local buyNum and
 * isCheck.
 */
package com.callalia.snzg.entity.me;

import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.OrderBean;

import java.io.Serializable;
import java.util.List;

public class BackOrderGoodsBean implements Serializable {

    private List<GoodsBean> goods;
    private OrderBean order;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public OrderBean getOrder() {
        return order;
    }
}

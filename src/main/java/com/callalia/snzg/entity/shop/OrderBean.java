/*
 * Holds one order's id, order number, integer state code, three money amounts kept as strings, a
 * coment text and its GoodsBean list. There are getters but no setters, so callers only read an
 * order.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * status: 1 待付款, 2 待发货, 3 待收货, 4 待评价, 5 已完成, 6 售后中, 7 已作废.
 */
public class OrderBean implements Serializable {

    private String order_id;
    private String order_sn;
    /**
     * Values 1 to 7 are listed above; the class neither checks nor maps any other value.
     */
    private int status;
    /**
     * Amounts are strings, so callers must parse them before any arithmetic or comparison.
     */
    private String order_amount;
    private String total_amount;
    private String zd_money;
    private String coment;
    private List<GoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getZd_money() {
        return zd_money;
    }

    public String getComent() {
        return coment;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}

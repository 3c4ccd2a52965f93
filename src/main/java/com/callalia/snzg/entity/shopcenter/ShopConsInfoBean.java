/*
 * Holds one consumption record, its comment, order amount and add time, all kept as strings and
 * read through getters.
 */
package com.callalia.snzg.entity.shopcenter;

import java.io.Serializable;

public class ShopConsInfoBean implements Serializable {

    private String comment;
    private String order_amount;
    private String add_time;

    public String getComment() {
        return comment;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }
}

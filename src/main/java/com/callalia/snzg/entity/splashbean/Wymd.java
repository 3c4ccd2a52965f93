package com.callalia.snzg.entity.splashbean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * A pay way of shop and scan payment (paycode 1 Alipay, 3 balance), saved from Pub/pub_num.
 */
@Table(name = "wymd")
public class Wymd implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "paycode")
    private int paycode;
    @Column(name = "payname")
    private String payname;

    @Override
    public String toString() {
        return payname;
    }

    public int getPaycode() {
        return paycode;
    }

    public String getPayname() {
        return payname;
    }
}

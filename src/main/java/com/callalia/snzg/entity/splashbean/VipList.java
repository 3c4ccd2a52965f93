/*
 * Maps one member level to an xUtils vip_list table row with a generated id, and prints as its
 * level_name. Level id, amount and icon are strings, so callers parse them before comparing or
 * adding. vip_jb is stored but has no getter.
 */
package com.callalia.snzg.entity.splashbean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * A member level, saved from Pub/pub_num and looked up by vip_jb.
 */
@Table(name = "vip_list")
public class VipList implements Serializable {

    /**
     * Generated local key; it is not the level_id sent with the level.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "vip_jb")
    private String vip_jb;
    @Column(name = "icon")
    private String icon;
    @Column(name = "level_name")
    private String level_name;
    @Column(name = "level_id")
    private String level_id;
    @Column(name = "amount")
    private String amount;
    @Column(name = "describe")
    private String describe;

    @Override
    public String toString() {
        return level_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescribe() {
        return describe;
    }
}

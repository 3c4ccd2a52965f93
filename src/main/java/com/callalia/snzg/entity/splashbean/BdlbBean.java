/*
 * Stores one ratio row as an xUtils table bdlb row and prints as its bd_bl label. bd_bl_num stays
 * a string, so callers parse it before multiplying, and sfmr is stored but has no getter.
 */
package com.callalia.snzg.entity.splashbean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 报单比例: bd_bl is the label, bd_bl_num the multiplier, sfmr "1" the default.
 */
@Table(name = "bdlb")
public class BdlbBean implements Serializable {

    /**
     * Database-generated local key, separate from the bd_id value that comes with the row.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "bd_id")
    private String bd_id;
    @Column(name = "bd_bl")
    private String bd_bl;
    @Column(name = "bd_bl_num")
    private String bd_bl_num;
    @Column(name = "sfmr")
    private String sfmr;

    @Override
    public String toString() {
        return bd_bl;
    }

    public String getBd_id() {
        return bd_id;
    }

    public String getBd_bl() {
        return bd_bl;
    }

    public String getBd_bl_num() {
        return bd_bl_num;
    }
}

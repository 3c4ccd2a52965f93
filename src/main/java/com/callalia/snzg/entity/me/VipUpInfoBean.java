/*
 * Pairs a list of VipList entries with a count string and a kyye amount.
 */
package com.callalia.snzg.entity.me;

import com.callalia.snzg.entity.splashbean.VipList;

import java.io.Serializable;
import java.util.List;

public class VipUpInfoBean implements Serializable {

    private List<VipList> viplist;
    private String count;
    /**
     * A double, so it reads 0.0 when never set instead of null as the string fields do.
     */
    private double kyye;

    public List<VipList> getViplist() {
        return viplist;
    }

    public String getCount() {
        return count;
    }

    public double getKyye() {
        return kyye;
    }
}

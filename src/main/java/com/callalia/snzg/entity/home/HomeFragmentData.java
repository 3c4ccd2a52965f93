/*
 * Groups a double, a list of BannerData, a UserDetailBean and an int type value into one
 * serializable record with plain accessors.
 */
package com.callalia.snzg.entity.home;

import com.callalia.snzg.entity.BannerData;

import java.io.Serializable;
import java.util.List;

public class HomeFragmentData implements Serializable {

    private double one_fhq_money;
    /**
     * The list is kept by reference; the getter hands back the same object passed to the setter,
     * or null before any call.
     */
    private List<BannerData> baner;
    private UserDetailBean user_detail;
    /**
     * Reads 0 until set.
     */
    private int type;

    public UserDetailBean getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailBean user_detail) {
        this.user_detail = user_detail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getOne_fhq_money() {
        return one_fhq_money;
    }

    public void setOne_fhq_money(double one_fhq_money) {
        this.one_fhq_money = one_fhq_money;
    }

    public List<BannerData> getBaner() {
        return baner;
    }

    public void setBaner(List<BannerData> baner) {
        this.baner = baner;
    }
}

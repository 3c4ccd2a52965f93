/*
 * Plain holder for a shop-center payload: the shop's detail record, a comment string and five
 * order counters, each with a getter and setter. Unlike most beans here it is not Serializable, so
 * it cannot be put into an Intent as a Serializable extra.
 */
package com.callalia.snzg.entity.shopcenter;

public class ShopCenterMsg {

    /**
     * Nested detail for the shop, null until set.
     */
    private ShopdetailBean shopdetail;
    private String comment;
    /**
     * The counters are strings, so callers must parse them before doing arithmetic. Each stays
     * null until set.
     */
    private String dfh_count;
    private String dsh_count;
    private String dpj_count;
    private String ywc_count;
    private String shz_count;

    public ShopdetailBean getShopdetail() {
        return shopdetail;
    }

    public void setShopdetail(ShopdetailBean shopdetail) {
        this.shopdetail = shopdetail;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDfh_count() {
        return dfh_count;
    }

    public void setDfh_count(String dfh_count) {
        this.dfh_count = dfh_count;
    }

    public String getDsh_count() {
        return dsh_count;
    }

    public void setDsh_count(String dsh_count) {
        this.dsh_count = dsh_count;
    }

    public String getDpj_count() {
        return dpj_count;
    }

    public void setDpj_count(String dpj_count) {
        this.dpj_count = dpj_count;
    }

    public String getYwc_count() {
        return ywc_count;
    }

    public void setYwc_count(String ywc_count) {
        this.ywc_count = ywc_count;
    }

    public String getShz_count() {
        return shz_count;
    }

    public void setShz_count(String shz_count) {
        this.shz_count = shz_count;
    }
}

/*
 * Pairs an amount and a BdlbBean with the id of the user who creates it. It is Serializable, so it
 * can travel as one value.
 */
package com.callalia.snzg.entity.shopcenter;

import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.http.UserInfo;

import java.io.Serializable;

public class QrCodeBean implements Serializable {

    private String shop_user_id;
    private String money;
    private BdlbBean bdbl;

    public QrCodeBean() {
    }

    /**
     * Fills shop_user_id from the stored user id at construction time, so it is an empty string
     * when no user id is saved. The no-argument constructor leaves all three fields null.
     */
    public QrCodeBean(String money, BdlbBean bdbl) {
        this.money = money;
        this.bdbl = bdbl;
        this.shop_user_id = UserInfo.getUserId();
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public BdlbBean getBdbl() {
        return bdbl;
    }

    public void setBdbl(BdlbBean bdbl) {
        this.bdbl = bdbl;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

}

/*
 * Serializable holder of three string values about a shop's money. Nothing here converts or checks
 * them, so they stay null until set and must be parsed by callers before use in sums.
 */
package com.callalia.snzg.entity.shopcenter;

import java.io.Serializable;

public class ShopMoney implements Serializable {


    private String money;
    private String gold_i;
    private String bdbl;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGold_i() {
        return gold_i;
    }

    public void setGold_i(String gold_i) {
        this.gold_i = gold_i;
    }

    public String getBdbl() {
        return bdbl;
    }

    public void setBdbl(String bdbl) {
        this.bdbl = bdbl;
    }
}

/*
 * Serializable pair of coment and zd_money strings, readable only through getters.
 */
package com.callalia.snzg.entity.home;

import java.io.Serializable;

public class KyMaxMoney implements Serializable {

    private String coment;
    private String zd_money;

    public String getComent() {
        return coment;
    }

    public String getZd_money() {
        return zd_money;
    }
}

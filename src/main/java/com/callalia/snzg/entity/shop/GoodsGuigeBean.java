/*
 * One spec option of a goods item: key, key_name, price, sc_price, give_integral, hy_price, ksyjf
 * and imgurl. Every value is a string, so prices need parsing before arithmetic.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

public class GoodsGuigeBean implements Serializable {

    private String key;
    private String key_name;
    private String price;
    private String sc_price;
    private String give_integral;
    private String hy_price;
    private String ksyjf;
    private String imgurl;

    public String getKey() {
        return key;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getPrice() {
        return price;
    }

    public String getSc_price() {
        return sc_price;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public String getHy_price() {
        return hy_price;
    }

    public String getKsyjf() {
        return ksyjf;
    }

    public String getImgurl() {
        return imgurl;
    }
}

/*
 * Holds one advertisement's name and link as strings, which callers can only read.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

public class ShopAd implements Serializable {

    private String ad_link;
    private String ad_name;

    public String getAd_link() {
        return ad_link;
    }

    public String getAd_name() {
        return ad_name;
    }
}

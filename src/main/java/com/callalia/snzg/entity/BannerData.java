/*
 * Serializable pair of ad_code and ad_link strings, exposed through getters only.
 */
package com.callalia.snzg.entity;

import java.io.Serializable;

public class BannerData implements Serializable {

    private String ad_code;
    private String ad_link;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }
}

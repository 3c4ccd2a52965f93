/*
 * One ad: ad_code and ad_link as in BannerData, plus an ad_name.
 */
package com.callalia.snzg.entity.near;

import java.io.Serializable;

public class NearAd implements Serializable {

    private String ad_code;
    private String ad_link;
    private String ad_name;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }

    public String getAd_name() {
        return ad_name;
    }
}

/*
 * Gathers industries, banner ads, articles, the ad slots and fl_list groups into one Serializable
 * object.
 */
package com.callalia.snzg.entity.near;

import com.callalia.snzg.entity.BannerData;

import java.io.Serializable;
import java.util.List;

public class NearFragmentData implements Serializable {

    /**
     * A primitive int, so it is 0 when never set.
     */
    private int status;
    private List<IndustryBean> industry;
    private List<BannerData> ad;
    private List<ArticleBean> article;
    private GgwBean ggw;
    private List<FlListBean> fl_list;

    public int getStatus() {
        return status;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public List<BannerData> getAd() {
        return ad;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public GgwBean getGgw() {
        return ggw;
    }

    public List<FlListBean> getFl_list() {
        return fl_list;
    }
}

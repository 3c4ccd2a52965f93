/*
 * Holds a merchant's ShopBean under shops, a list of IndustryBean entries and a list of
 * UploadImage entries, each read through a getter with no setters.
 */
package com.callalia.snzg.entity.shopcenter;

import com.callalia.snzg.entity.near.IndustryBean;
import com.callalia.snzg.entity.near.ShopBean;

import java.io.Serializable;
import java.util.List;

public class ShopCenterInfoBean implements Serializable {

    private ShopBean shops;
    private List<IndustryBean> industry;
    private List<UploadImage> images;

    public ShopBean getShops() {
        return shops;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public List<UploadImage> getImages() {
        return images;
    }
}

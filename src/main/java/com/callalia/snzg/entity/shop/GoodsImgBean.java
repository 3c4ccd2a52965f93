package com.callalia.snzg.entity.shop;

import com.callalia.customeview.pictureprevious.ImgesPreviousTools;

import java.io.Serializable;

/**
 * A goods picture, shown in the banner and the full-screen preview.
 */
public class GoodsImgBean implements ImgesPreviousTools.ImagePreviousData, Serializable {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}

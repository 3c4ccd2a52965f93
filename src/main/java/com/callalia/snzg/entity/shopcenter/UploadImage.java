package com.callalia.snzg.entity.shopcenter;

import java.io.Serializable;

/**
 * An uploaded image (id and url); an empty id and url mark a free slot (forms send "" for it).
 */
public class UploadImage implements Serializable {

    private String id = "";
    private String imgUrl = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

/*
 * One right-hand category cell: id, mobile_name and image URL string.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

public class GoodsCategoryRightChild implements Serializable {

    private String id;
    private String mobile_name;
    private String image;

    public String getId() {
        return id;
    }

    public String getMobile_name() {
        return mobile_name;
    }

    public String getImage() {
        return image;
    }
}

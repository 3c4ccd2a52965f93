/*
 * A group of right-hand category cells under a type label. value is null when never set.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;
import java.util.List;

public class GoodsCategoryRightGroup implements Serializable {

    private String type;
    private List<GoodsCategoryRightChild> value;

    public String getType() {
        return type;
    }

    public List<GoodsCategoryRightChild> getValue() {
        return value;
    }
}

/*
 * One left-hand category entry: an id and its mobile_name.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

public class GoodsCategoryLeft implements Serializable {

    private String id;
    private String mobile_name;

    public String getId() {
        return id;
    }

    public String getMobile_name() {
        return mobile_name;
    }
}

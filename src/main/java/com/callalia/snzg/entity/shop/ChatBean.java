/*
 * The only bean here with setters for both fields, so counte and gave can be changed after
 * creation.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;

public class ChatBean implements Serializable {

    private String counte;
    private String gave;

    public String getCounte() {
        return counte;
    }

    public void setCounte(String counte) {
        this.counte = counte;
    }

    public String getGave() {
        return gave;
    }

    public void setGave(String gave) {
        this.gave = gave;
    }
}

/*
 * Stores eight string fields describing one account entry as a serializable record, exposed
 * through matching getters and setters with no logic between them.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class AlipayAccountBean implements Serializable {
    private String id;
    private String zfb_card;
    /**
     * user_id is a plain string, so no link to an actual user is checked here.
     */
    private String user_id;
    private String name;
    private String add_time;
    /**
     * is_default is held as a string rather than a boolean, and this class does no conversion of
     * it.
     */
    private String is_default;
    private String zfb_no1;
    private String zfb_no2;


    /**
     * Like every accessor below, this returns the field unchanged, null until its setter runs.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZfb_card() {
        return zfb_card;
    }

    public void setZfb_card(String zfb_card) {
        this.zfb_card = zfb_card;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getZfb_no1() {
        return zfb_no1;
    }

    public void setZfb_no1(String zfb_no1) {
        this.zfb_no1 = zfb_no1;
    }

    public String getZfb_no2() {
        return zfb_no2;
    }

    public void setZfb_no2(String zfb_no2) {
        this.zfb_no2 = zfb_no2;
    }
}

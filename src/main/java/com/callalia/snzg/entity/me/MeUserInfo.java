/*
 * Keeps nine string fields about a user in one serializable record; every accessor only reads or
 * writes its own field, and none depends on another field or on call order.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class MeUserInfo implements Serializable {

    private String user_head_pic;
    private String real_name;
    private String idcode;
    private String dengji;
    /**
     * tj_num is stored as a string, not a number, so any numeric use needs parsing outside this
     * class.
     */
    private String tj_num;
    private String sex;
    /**
     * real_status is likewise a string rather than a boolean or enum, and no set of allowed values
     * is enforced here.
     */
    private String real_status;
    private String mobile;
    private String zc_regoin;

    public String getUser_head_pic() {
        return user_head_pic;
    }

    /**
     * Setters store whatever they receive, including null or empty text, and keep nothing of the
     * previous value.
     */
    public void setUser_head_pic(String user_head_pic) {
        this.user_head_pic = user_head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZc_regoin() {
        return zc_regoin;
    }

    public void setZc_regoin(String zc_regoin) {
        this.zc_regoin = zc_regoin;
    }

    public String getDengji() {
        return dengji;
    }

    public void setDengji(String dengji) {
        this.dengji = dengji;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcode() {
        return idcode;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public String getTj_num() {
        return tj_num;
    }

    public void setTj_num(String tj_num) {
        this.tj_num = tj_num;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReal_status() {
        return real_status;
    }

    public void setReal_status(String real_status) {
        this.real_status = real_status;
    }
}

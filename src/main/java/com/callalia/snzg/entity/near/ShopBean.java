/*
 * Describes one shop as a serializable record: nineteen data fields read and written through
 * getters and setters, plus a boolean flag that starts false. Apart from that flag the class sets
 * no defaults and holds no logic, and no accessor touches more than its own field.
 */
package com.callalia.snzg.entity.near;

import java.io.Serializable;

public class ShopBean implements Serializable {

    private String id;
    private String shop_name;
    private String men_img;
    private String djs;
    private String xl;
    private String goods_num;
    /**
     * phone and mobile are separate fields; setting one leaves the other as it was.
     */
    private String phone;
    /**
     * j_w_du is a single string; this class neither splits nor parses it.
     */
    private String j_w_du;
    private String industry;
    private String people;
    private String address;
    private String shop_hours;
    private String scs;
    private String user_id;
    private String industry_id;
    private String mobile;
    /**
     * ju and ju1 are independent: ju is text and ju1 an int that defaults to 0, and setting either
     * does not update the other.
     */
    private String ju;
    private int ju1;
    private String business;
    /**
     * The explicit false matches Java's default for a boolean field; under bean naming the
     * property is check, from isCheck and setCheck.
     */
    private boolean isCheck=false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMen_img() {
        return men_img;
    }

    public void setMen_img(String men_img) {
        this.men_img = men_img;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // The parameter is named check, so the field can be written without this; a parameter
        // named isCheck would shadow the field and make this line assign the parameter to itself.
        isCheck = check;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public int getJu1() {
        return ju1;
    }

    public void setJu1(int ju1) {
        this.ju1 = ju1;
    }

    public String getJu() {
        return ju;
    }

    public void setJu(String ju) {
        this.ju = ju;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDjs() {
        return djs;
    }

    public void setDjs(String djs) {
        this.djs = djs;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJ_w_du() {
        return j_w_du;
    }

    public void setJ_w_du(String j_w_du) {
        this.j_w_du = j_w_du;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getShop_hours() {
        return shop_hours;
    }

    public void setShop_hours(String shop_hours) {
        this.shop_hours = shop_hours;
    }

    public String getScs() {
        return scs;
    }

    public void setScs(String scs) {
        this.scs = scs;
    }
}

/*
 * Plain holder of one shop's detail record: its user id, shop name, an image reference and four
 * further string values, each with a getter and setter. No field is checked or converted. Like the
 * ShopCenterMsg that holds it, it is not Serializable.
 */
package com.callalia.snzg.entity.shopcenter;

public class ShopdetailBean {


    /**
     * Every field, the amounts included, is a string. None is validated, and all start as null.
     */
    private String user_id;
    private String dfye;
    private String yfye;
    private String kyfhq;
    private String men_img;
    private String shop_name;
    private String sjdpsy;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMen_img() {
        return men_img;
    }

    public void setMen_img(String men_img) {
        this.men_img = men_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSjdpsy() {
        return sjdpsy;
    }

    public void setSjdpsy(String sjdpsy) {
        this.sjdpsy = sjdpsy;
    }

    public String getDfye() {
        return dfye;
    }

    public void setDfye(String dfye) {
        this.dfye = dfye;
    }

    public String getYfye() {
        return yfye;
    }

    public void setYfye(String yfye) {
        this.yfye = yfye;
    }

    public String getKyfhq() {
        return kyfhq;
    }

    public void setKyfhq(String kyfhq) {
        this.kyfhq = kyfhq;
    }
}

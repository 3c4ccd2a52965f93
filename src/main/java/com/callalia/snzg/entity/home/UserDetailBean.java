/*
 * Holds ten string values in one record with a getter and setter for each; unlike the other home
 * entities it does not implement Serializable.
 */
package com.callalia.snzg.entity.home;

public class UserDetailBean {
    /**
     * All ten fields are strings, so any number they carry must be parsed outside this class; each
     * starts null, and the setters accept any text, empty or null, without checks.
     */
    private String kyye;
    private String dfye;
    private String yfye;
    private String zgfhq;
    private String wcfhq;
    private String kyfhq;
    private String ktxye;
    private String kxfye;
    private String yfktxye;
    private String yfkxfye;

    /**
     * Each getter returns its field directly and each setter overwrites it, so the last value set
     * wins.
     */
    public String getKyye() {
        return kyye;
    }

    public void setKyye(String kyye) {
        this.kyye = kyye;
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

    public String getZgfhq() {
        return zgfhq;
    }

    public void setZgfhq(String zgfhq) {
        this.zgfhq = zgfhq;
    }

    public String getWcfhq() {
        return wcfhq;
    }

    public void setWcfhq(String wcfhq) {
        this.wcfhq = wcfhq;
    }

    public String getKyfhq() {
        return kyfhq;
    }

    public void setKyfhq(String kyfhq) {
        this.kyfhq = kyfhq;
    }

    public String getKtxye() {
        return ktxye;
    }

    public void setKtxye(String ktxye) {
        this.ktxye = ktxye;
    }

    public String getKxfye() {
        return kxfye;
    }

    public void setKxfye(String kxfye) {
        this.kxfye = kxfye;
    }

    public String getYfktxye() {
        return yfktxye;
    }

    public void setYfktxye(String yfktxye) {
        this.yfktxye = yfktxye;
    }

    public String getYfkxfye() {
        return yfkxfye;
    }

    public void setYfkxfye(String yfkxfye) {
        this.yfkxfye = yfkxfye;
    }
}

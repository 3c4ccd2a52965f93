/*
 * Mixes four string fields and six int fields in one serializable record with plain accessors; the
 * ints carry values whose meaning is not defined in this class.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class UserInfoStatus implements Serializable {
    private String kyye ;
    private String dfye ;
    private String yfye ;
    /**
     * The int fields default to 0 when never set, so an unset field cannot be told apart from one
     * explicitly set to 0.
     */
    private int viptype ;
    private int sjtype ;
    private int dlstype ;
    /**
     * vip_kg is a string, not an int like its neighbours, so no numeric range applies to it here.
     */
    private String vip_kg ;
    private int member_level ;
    private int smrz ;
    private int zfmm;

    /**
     * Getters return stored values as they are; no field is derived from another.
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

    public int getViptype() {
        return viptype;
    }

    public void setViptype(int viptype) {
        this.viptype = viptype;
    }

    public int getSjtype() {
        return sjtype;
    }

    public void setSjtype(int sjtype) {
        this.sjtype = sjtype;
    }

    public int getDlstype() {
        return dlstype;
    }

    public void setDlstype(int dlstype) {
        this.dlstype = dlstype;
    }

    public String getVip_kg() {
        return vip_kg;
    }

    public void setVip_kg(String vip_kg) {
        this.vip_kg = vip_kg;
    }

    public int getMember_level() {
        return member_level;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }

    public int getSmrz() {
        return smrz;
    }

    public void setSmrz(int smrz) {
        this.smrz = smrz;
    }

    public int getZfmm() {
        return zfmm;
    }

    public void setZfmm(int zfmm) {
        this.zfmm = zfmm;
    }
}

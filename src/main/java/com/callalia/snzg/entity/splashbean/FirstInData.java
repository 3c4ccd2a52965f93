/*
 * Serializable container for nine lists delivered together, each with its own element type and a
 * getter and setter pair. No list is created here, so each stays null until set, and callers must
 * check for null before iterating.
 */
package com.callalia.snzg.entity.splashbean;

import java.io.Serializable;
import java.util.List;

public class FirstInData implements Serializable {

    private List<Wymd> wymd;
    private List<Sjbd> sjbd;
    private List<Scmd> scmd;
    private List<Vipsj> vipsj;
    /**
     * These BdlbBean entries share their type with the one a QrCodeBean carries.
     */
    private List<BdlbBean> bdlb;
    private List<CzBean> cz;
    /**
     * The field name keeps its underscore, so the accessors are getVip_list and setVip_list.
     * VipList is also the type UserInfo reads from the local database by vip_jb.
     */
    private List<VipList> vip_list;
    private List<Wzzs> wzzs;
    private List<Zcxx> zcxx;

    public List<Wymd> getWymd() {
        return wymd;
    }

    public void setWymd(List<Wymd> wymd) {
        this.wymd = wymd;
    }

    public List<Sjbd> getSjbd() {
        return sjbd;
    }

    public void setSjbd(List<Sjbd> sjbd) {
        this.sjbd = sjbd;
    }

    public List<Scmd> getScmd() {
        return scmd;
    }

    public void setScmd(List<Scmd> scmd) {
        this.scmd = scmd;
    }

    public List<Vipsj> getVipsj() {
        return vipsj;
    }

    public void setVipsj(List<Vipsj> vipsj) {
        this.vipsj = vipsj;
    }

    public List<CzBean> getCz() {
        return cz;
    }

    public void setCz(List<CzBean> cz) {
        this.cz = cz;
    }

    public List<VipList> getVip_list() {
        return vip_list;
    }

    public void setVip_list(List<VipList> vip_list) {
        this.vip_list = vip_list;
    }

    public List<Wzzs> getWzzs() {
        return wzzs;
    }

    public void setWzzs(List<Wzzs> wzzs) {
        this.wzzs = wzzs;
    }

    public List<Zcxx> getZcxx() {
        return zcxx;
    }

    public void setZcxx(List<Zcxx> zcxx) {
        this.zcxx = zcxx;
    }

    public List<BdlbBean> getBdlb() {
        return bdlb;
    }

    public void setBdlb(List<BdlbBean> bdlb) {
        this.bdlb = bdlb;
    }

}

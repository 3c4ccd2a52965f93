/*
 * Holds three string values and two lists of AgentCostDetaiBean as one serializable record; each
 * field is reached only through its own getter and setter, which store and return values
 * unchanged.
 */
package com.callalia.snzg.entity.agent;

import java.io.Serializable;
import java.util.ArrayList;

public class AgentCenterBean implements Serializable {

    private String head_pic;
    private String dlssy;
    private String dai;
    /**
     * Both lists are kept by reference, so adding to a list obtained from a getter changes the
     * list held here; both stay null until their setters run.
     */
    private ArrayList<AgentCostDetaiBean> yestoday_list;
    private ArrayList<AgentCostDetaiBean> yesMon_list;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getDlssy() {
        return dlssy;
    }

    public void setDlssy(String dlssy) {
        this.dlssy = dlssy;
    }

    public String getDai() {
        return dai;
    }

    public void setDai(String dai) {
        this.dai = dai;
    }

    public ArrayList<AgentCostDetaiBean> getYestoday_list() {
        return yestoday_list;
    }

    public void setYestoday_list(ArrayList<AgentCostDetaiBean> yestoday_list) {
        this.yestoday_list = yestoday_list;
    }

    public ArrayList<AgentCostDetaiBean> getYesMon_list() {
        return yesMon_list;
    }

    public void setYesMon_list(ArrayList<AgentCostDetaiBean> yesMon_list) {
        this.yesMon_list = yesMon_list;
    }

}

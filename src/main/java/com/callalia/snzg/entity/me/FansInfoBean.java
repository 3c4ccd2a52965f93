/*
 * Profile fields of one fan plus two lists of FansCostInfoBean records. The records are
 * Serializable, so the object serializes as a whole.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;
import java.util.ArrayList;

public class FansInfoBean implements Serializable {

    private String head_pic;
    private String nickname;
    private String user_type1;
    private String member_level;
    /**
     * Declared as ArrayList, which is itself Serializable, unlike the List fields used elsewhere.
     */
    private ArrayList<FansCostInfoBean> yestoday_list;
    private ArrayList<FansCostInfoBean> yesMon_list;

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_type1() {
        return user_type1;
    }

    public String getMember_level() {
        return member_level;
    }

    public ArrayList<FansCostInfoBean> getYestoday_list() {
        return yestoday_list;
    }

    public ArrayList<FansCostInfoBean> getYesMon_list() {
        return yesMon_list;
    }
}

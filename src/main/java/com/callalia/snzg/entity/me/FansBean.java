/*
 * One fan row: user_id, head_pic, member_level, reg_time, mobile and user_type1. All are strings
 * with getters only, and each is null when never set.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class FansBean implements Serializable {

    private String user_id;
    private String head_pic;
    private String member_level;
    private String reg_time;
    private String mobile;
    private String user_type1;

    public String getUser_id() {
        return user_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getMember_level() {
        return member_level;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_type1() {
        return user_type1;
    }
}

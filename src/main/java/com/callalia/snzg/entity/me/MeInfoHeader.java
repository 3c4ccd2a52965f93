/*
 * Getter-only header data for the "me" page: head_pic, nickname, user_id and member_level strings.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class MeInfoHeader implements Serializable {

    private String head_pic;
    private String nickname;
    private String user_id;
    private String member_level;

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getMember_level() {
        return member_level;
    }
}

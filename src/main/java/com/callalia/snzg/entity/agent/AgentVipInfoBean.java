/*
 * Holds upgrade_integral as a string and a list of MemberListBean entries, which are also
 * Serializable so the whole object serializes.
 */
package com.callalia.snzg.entity.agent;

import java.io.Serializable;
import java.util.List;

public class AgentVipInfoBean implements Serializable {

    private String upgrade_integral;
    private List<MemberListBean> member_list;

    public String getUpgrade_integral() {
        return upgrade_integral;
    }

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    /**
     * One entry of member_list, pairing a level_id with an amount string.
     */
    public static class MemberListBean implements Serializable {

        private String level_id;
        private String amount;

        public String getLevel_id() {
            return level_id;
        }

        public String getAmount() {
            return amount;
        }
    }
}

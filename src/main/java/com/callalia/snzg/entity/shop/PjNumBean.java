/*
 * Holds the string fields count and hpd with a list of EvaluateBean entries, and exposes them
 * through getters only.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;
import java.util.List;

public class PjNumBean implements Serializable {

    private String count;
    private String hpd;
    private List<EvaluateBean> pj_list;

    public String getCount() {
        return count;
    }

    public String getHpd() {
        return hpd;
    }

    public List<EvaluateBean> getPj_list() {
        return pj_list;
    }
}

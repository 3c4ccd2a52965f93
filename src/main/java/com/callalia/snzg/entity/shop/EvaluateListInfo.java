/*
 * Four count strings, count1 to count4, alongside the pj_list of EvaluateBean reviews. Nothing
 * here checks that the counts match the list size.
 */
package com.callalia.snzg.entity.shop;

import java.io.Serializable;
import java.util.List;

public class EvaluateListInfo implements Serializable {

    private String count1;
    private String count2;
    private String count3;
    private String count4;
    private List<EvaluateBean> pj_list;

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    public String getCount3() {
        return count3;
    }

    public String getCount4() {
        return count4;
    }

    public List<EvaluateBean> getPj_list() {
        return pj_list;
    }
}

package com.callalia.snzg.entity.agent;

import java.io.Serializable;

/**
 * One agent turnover record, the same shape as FansCostInfoBean.
 */
public class AgentCostDetaiBean implements Serializable {

    private String pay_time;
    private String total_amount;

    public String getPay_time() {
        return pay_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}

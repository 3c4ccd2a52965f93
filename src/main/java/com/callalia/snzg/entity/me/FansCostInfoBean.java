/*
 * A pay_time and total_amount pair. AgentCostDetaiBean has the same fields but is a separate
 * class.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class FansCostInfoBean implements Serializable {

    private String pay_time;
    private String total_amount;

    public String getPay_time() {
        return pay_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}

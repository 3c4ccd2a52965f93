/*
 * Remark, money and time strings, getter-only. Its shape matches ToalAmountMoney but it is not
 * interchangeable with it.
 */
package com.callalia.snzg.entity.home;

import java.io.Serializable;

public class TxData implements Serializable {

    private String remark;
    private String money;
    private String time;

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}

/*
 * Carries three double amounts and three strings as one serializable record, read and written only
 * through plain getters and setters that do no conversion or validation.
 */
package com.callalia.snzg.entity.home;

import java.io.Serializable;

public class ApplyMoneyIntroduce implements Serializable {
    private double txed_money;
    /**
     * Nothing here ties tx_min to tx_max: each setter accepts any double, including a minimum
     * above the maximum, and all three doubles read 0.0 until set.
     */
    private double tx_min;
    private double tx_max;
    /**
     * The three string fields start null.
     */
    private String txed_money_sm;
    private String txed_datail;
    private String txed_sm;

    public double getTxed_money() {
        return txed_money;
    }

    public void setTxed_money(double txed_money) {
        this.txed_money = txed_money;
    }

    public double getTx_min() {
        return tx_min;
    }

    public void setTx_min(double tx_min) {
        this.tx_min = tx_min;
    }

    public double getTx_max() {
        return tx_max;
    }

    public void setTx_max(double tx_max) {
        this.tx_max = tx_max;
    }

    public String getTxed_money_sm() {
        return txed_money_sm;
    }

    public void setTxed_money_sm(String txed_money_sm) {
        this.txed_money_sm = txed_money_sm;
    }

    public String getTxed_datail() {
        return txed_datail;
    }

    public void setTxed_datail(String txed_datail) {
        this.txed_datail = txed_datail;
    }

    public String getTxed_sm() {
        return txed_sm;
    }

    public void setTxed_sm(String txed_sm) {
        this.txed_sm = txed_sm;
    }
}

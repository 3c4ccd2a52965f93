package com.callalia.snzg.entity;

/**
 * Envelope of every single-object answer: status 1 is success, msg the server message.
 * money, bdbl and gold_i are top-level keys of ShopSite/money.
 */
public class ResultObjBean<T> {

    private int status;
    private String msg;
    private T result;
    private int version;
    private String money;
    private String bdbl;
    private String gold_i;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public int getVersion() {
        return version;
    }

    public String getMoney() {
        return money;
    }

    public String getBdbl() {
        return bdbl;
    }

    public String getGold_i() {
        return gold_i;
    }
}

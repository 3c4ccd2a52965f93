package com.callalia.snzg.entity;

import java.util.List;

/**
 * Envelope of every list answer: status 1 is success, -1 failure.
 */
public class ResultListBean<T> {

    private int status;
    private String msg;
    private List<T> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getResult() {
        return result;
    }
}

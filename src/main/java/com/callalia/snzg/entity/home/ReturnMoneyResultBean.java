/*
 * Pairs a kyye string with a list of NoReturnIntegral records, all Serializable.
 */
package com.callalia.snzg.entity.home;

import java.io.Serializable;
import java.util.List;

public class ReturnMoneyResultBean implements Serializable {

    private String kyye;
    private List<NoReturnIntegral> user_list;

    public String getKyye() {
        return kyye;
    }

    public List<NoReturnIntegral> getUser_list() {
        return user_list;
    }
}

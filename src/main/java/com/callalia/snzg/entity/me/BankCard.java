/*
 * A bank card record with id, holder name, bank, branch address and three card-number strings.
 * Every value is a string that is null when never set, and none is validated.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class BankCard implements Serializable {

    private String id;
    private String name;
    private String bank_name;
    private String bank_address;
    /**
     * cart_no, cart_no1 and cart_no2 are separate strings. Nothing here relates them to each
     * other.
     */
    private String cart_no;
    private String cart_no1;
    private String cart_no2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getCart_no() {
        return cart_no;
    }

    public String getCart_no1() {
        return cart_no1;
    }

    public String getCart_no2() {
        return cart_no2;
    }
}

/*
 * count is text, so a caller parses it before any arithmetic.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class FansCountBean implements Serializable {

    private String count;

    public String getCount() {
        return count;
    }
}

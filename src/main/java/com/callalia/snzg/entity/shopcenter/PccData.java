/*
 * An id and name pair whose toString returns only the name, so any list view that renders items
 * with toString shows the name.
 */
package com.callalia.snzg.entity.shopcenter;

import java.io.Serializable;

public class PccData implements Serializable {

    private String id;
    private String name;

    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

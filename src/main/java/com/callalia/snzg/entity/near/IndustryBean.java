/*
 * Holds an industry's id, name and icon as strings.
 */
package com.callalia.snzg.entity.near;

import java.io.Serializable;

public class IndustryBean implements Serializable {

    private String id;
    private String name;
    private String icon;

    /**
     * Prints as the name alone, which is null when never set.
     */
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

    public String getIcon() {
        return icon;
    }
}

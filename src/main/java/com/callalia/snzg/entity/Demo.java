/*
 * Holds one name string, readable only through getName.
 */
package com.callalia.snzg.entity;

public class Demo {

    private String name;

    public String getName() {
        return name;
    }
}

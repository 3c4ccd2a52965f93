/*
 * Two int constants, _all and demo, used as data-binding variable ids.
 */
package com.callalia.snzg;

public class BR {
    public static final int _all = 0;
    public static final int demo = 1;
}

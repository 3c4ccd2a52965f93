package com.vondear.rxtools;

/**
 * Replacement for RxTools' RxTimeTool (not served by any registry): the current time.
 */
public class RxTimeTool {

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }
}

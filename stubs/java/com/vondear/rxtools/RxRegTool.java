package com.vondear.rxtools;

/**
 * Replacement for RxTools' RxRegTool (not served by any registry): simple input checks.
 */
public class RxRegTool {

    /** 11 digits starting with 1. */
    public static boolean isMobileSimple(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /** Only Chinese characters, at least one. */
    public static boolean isChz(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /** 15 digits, or 17 digits and a last digit or X. */
    public static boolean isIDCard(String text) {
        return text != null && text.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}

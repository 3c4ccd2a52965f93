package com.vondear.rxtools;

/**
 * Replacement for RxTools' RxDataTool (not served by any registry): masked display forms of a
 * bank card number and a mobile number.
 */
public class RxDataTool {

    /** "6222021234567890123" -> "6222 **** **** 0123"; numbers shorter than 8 stay as they are. */
    public static String formatCard(String cardNo) {
        if (cardNo == null || cardNo.length() < 8) {
            return cardNo;
        }
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** "13812345678" -> "138****5678"; numbers shorter than 11 stay as they are. */
    public static String hideMobilePhone4(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}

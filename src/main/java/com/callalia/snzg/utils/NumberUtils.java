package com.callalia.snzg.utils;

import java.math.BigDecimal;

public class NumberUtils {

    public static String getRound(double num) {
        int retain = 2;
        return getRound(num, retain);
    }

    private static String getRound(double num, int retain) {

        // Converting through Double.toString keeps the short decimal form, so 2.675 rounds half up
        // to "2.68", and 3 gives "3.00".
        BigDecimal bd = new BigDecimal(new Double(num).toString());
        bd = bd.setScale(retain, BigDecimal.ROUND_HALF_UP);

        return bd.toString();
    }
}

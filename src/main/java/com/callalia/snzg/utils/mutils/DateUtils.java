package com.callalia.snzg.utils.mutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the server's Unix timestamps (seconds).
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * "1500000000" gives "2017-07-14 02:40" in UTC+0. A value that is not a number is returned
     * unchanged ("" for null).
     */
    public static String stampToStr(String timestamp) {
        if (timestamp == null) {
            return "";
        }
        try {
            long seconds = Long.parseLong(timestamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }
}

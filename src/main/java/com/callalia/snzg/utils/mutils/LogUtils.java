package com.callalia.snzg.utils.mutils;

import android.util.Log;

/**
 * Error-level logging of any value; non-String values are logged with String.valueOf.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

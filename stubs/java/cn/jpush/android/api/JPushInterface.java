package cn.jpush.android.api;

import android.content.Context;

/**
 * Plain stand-in for the JPush SDK (no SDK is rebuilt): there is no push service here, so
 * nothing is registered.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}

package com.callalia.snzg.utils.mutils;

import android.content.Context;

/**
 * Holds the application context for the helpers in this package. MApp.onCreate calls init before
 * anything reads getContext.
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("Utils.init has not been called");
        }
        return context;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

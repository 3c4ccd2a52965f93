package com.vondear.rxtools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Replacement for RxTools' RxAppTool (not served by any registry): the app's package name and
 * version name.
 */
public class RxAppTool {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** The version name from the package manager, or null when it cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

package com.baidu.navisdk.adapter;

import android.os.Environment;

/**
 * Plain stand-in for the Baidu navigation SDK's PackageUtil (no SDK is rebuilt): the external
 * storage folder, or null when none is mounted.
 */
public class PackageUtil {

    @SuppressWarnings("deprecation")
    public static String getSdcardDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getPath();
    }
}

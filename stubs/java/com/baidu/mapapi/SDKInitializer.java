package com.baidu.mapapi;

import android.content.Context;

/**
 * Plain stand-in for the Baidu map SDK's initializer (no SDK is rebuilt): nothing to set up.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}

package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Plain stand-in for the Bugly SDK (no SDK is rebuilt): no crash reports are collected or sent.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
    }
}

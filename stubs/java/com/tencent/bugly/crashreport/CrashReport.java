package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Plain stand-in for the Bugly SDK's CrashReport (no SDK is rebuilt): the data that would tag
 * crash reports is dropped.
 */
public class CrashReport {

    public static void putUserData(Context context, String key, String value) {
    }

    public static void setUserId(String userId) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppVersion(String appVersion) {
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            return this;
        }
    }
}

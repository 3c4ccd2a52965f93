package com.umeng.socialize;

/**
 * Plain stand-in for the Umeng share SDK's PlatformConfig (no SDK is rebuilt): no platform is
 * contacted, so the keys are dropped.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}

package com.umeng.socialize;

/**
 * Plain stand-in for the Umeng share SDK's Config (no SDK is rebuilt).
 */
public class Config {
    public static boolean DEBUG = false;
}

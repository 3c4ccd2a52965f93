package com.umeng.socialize.common;

/**
 * Plain stand-in for the Umeng share SDK's QueuedWork switch (no SDK is rebuilt).
 */
public class QueuedWork {
    public static boolean isUseThreadPool = true;
}

package com.umeng.socialize;

import android.content.Context;

/**
 * Plain stand-in for the Umeng share SDK's UMShareAPI (no SDK is rebuilt): one instance, nothing
 * to set up.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }
}

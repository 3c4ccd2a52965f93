/*
 * Holds one instance, created at class load, that receives navigation events and logs only the
 * event code and its two integer arguments. The bundle is ignored.
 */
package com.callalia.snzg.baidumap;

import android.os.Bundle;

import com.callalia.snzg.utils.mutils.LogUtils;

/**
 * 百度导航事件：只记录日志。
 */
public class BaiDuEventHandler {

    private static final BaiDuEventHandler INSTANCE = new BaiDuEventHandler();

    public static BaiDuEventHandler getInstance() {
        return INSTANCE;
    }

    public void handleNaviEvent(int what, int arg1, int arg2, Bundle bundle) {
        LogUtils.e("navi event " + what + " " + arg1 + " " + arg2);
    }
}

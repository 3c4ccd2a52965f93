package com.baidu.navisdk.adapter;

import android.os.Bundle;

/**
 * Plain stand-in for the Baidu navigation SDK's settings (no SDK is rebuilt): there is no
 * navigator to set up, so each setting is dropped.
 */
public class BNaviSettingManager {

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }

    public static void setIsAutoQuitWhenArrived(boolean autoQuit) {
    }

    public static void setNaviSdkParam(Bundle bundle) {
    }
}

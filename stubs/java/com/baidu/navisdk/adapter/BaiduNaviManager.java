package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu navigation SDK's BaiduNaviManager (no SDK is rebuilt): init()
 * reports success at once; launchNavigator() keeps the route (see getLastRoute()) and tells the
 * listener to open the app's guide screen, which shows no turn-by-turn guidance here.
 */
public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static List<BNRoutePlanNode> lastRoute;

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface NavEventListener {
        void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle);
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /** The nodes of the last route launched, or null before any. */
    public static List<BNRoutePlanNode> getLastRoute() {
        return lastRoute;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName, NaviInitListener listener,
                     String ttsAppId, Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        listener.initStart();
        listener.initSuccess();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realNavi,
                                   RoutePlanListener listener, NavEventListener eventListener) {
        lastRoute = new ArrayList<>(nodes);
        listener.onJumpToNavigator();
        return true;
    }
}

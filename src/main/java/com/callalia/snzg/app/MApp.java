/*
 * Sets up the app's shared libraries once per process. A static block registers default header and
 * footer factories for every SmartRefreshLayout before any layout is built, and attachBaseContext
 * installs MultiDex. onCreate then initialises the HTTP client, utility kits, xUtils, the Baidu
 * map SDK, JPush, UMeng sharing with the WeChat platform, and Bugly crash reporting. The IS_DEBUG
 * flag feeds several of their debug switches.
 */
package com.callalia.snzg.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.example.http.HttpUtils;
import com.callalia.snzg.R;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.mutils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;
import com.vondear.rxtools.RxAppTool;
import com.vondear.rxtools.RxTool;

import org.xutils.x;

public class MApp extends Application {


    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Colours are applied to the layout each time a header is created, so every
                // refresh layout using the default header gets the same theme.
                layout.setPrimaryColorsId(R.color.whitesmoke, R.color.textColor2);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            // Footer icons are sized to 20 for every refresh layout that relies on this default
            // footer.
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * A single switch read by HttpUtils, JPush and the UMeng Config; Bugly is given its own
     * literal false instead.
     */
    private final boolean IS_DEBUG = false;

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * API 工具包
         */
        HttpUtils.getInstance()
                .init(this, IS_DEBUG);

        /**
         * AutilCode工具包
         */
        Utils.init(this);

        RxTool.init(this);

        x.Ext.init(this);

        SDKInitializer.initialize(this);
        /**
         * JPush推送
         */
        JPushInterface.setDebugMode(IS_DEBUG);
        JPushInterface.init(this);

        /**
         * 分享
         */
        Config.DEBUG = IS_DEBUG;
        QueuedWork.isUseThreadPool = false;
        UMShareAPI.get(this);

        //设置微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");


        /**
         * 腾讯错误日志收集
         */
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // The strategy tags crash reports with this app's version name and package name and is
        // filled before Bugly.init receives it.
        strategy.setAppVersion(RxAppTool.getAppVersionName(this));
        strategy.setAppPackageName(RxAppTool.getAppPackageName(this));
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        // User data is attached once at startup from UserInfo, so a login later in the session is
        // not reflected here.
        CrashReport.putUserData(this, "mobile", UserInfo.getMoblie());
        CrashReport.setUserId(UserInfo.getUserId());

    }

    /**
     * Runs before onCreate, so MultiDex is installed before any library initialised there loads
     * classes from a secondary dex file.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        /**
         * MultiDex分包方法 必须最先初始化
         */
        MultiDex.install(this);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

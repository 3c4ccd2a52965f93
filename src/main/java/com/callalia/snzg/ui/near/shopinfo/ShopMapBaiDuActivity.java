/*
 * Shows a shop's position on a Baidu map and launches Baidu turn-by-turn navigation to it. The
 * shop's coordinates come from the "location" intent extra that startActivity puts in. initMap
 * parses them into the longitude and latitude fields, centers and zooms the map, and drops a
 * marker. onCreate then prepares an SD card folder and initialises the navigation SDK, asking for
 * storage and fine location permissions first and retrying from onRequestPermissionsResult.
 * Tapping the navigate button plans a route from the LocalConstant coordinates to the shop, but
 * only after the SDK init callback has set hasInitSuccess.
 */
package com.callalia.snzg.ui.near.shopinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.PackageUtil;
import com.callalia.snzg.R;
import com.callalia.snzg.baidumap.BaiDuEventHandler;
import com.callalia.snzg.baidumap.BaiDuGuideActivity;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.constant.LocalConstant;
import com.callalia.snzg.databinding.ActivityShopMapBaiDuBinding;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShopMapBaiDuActivity extends BaseActivity<ActivityShopMapBaiDuBinding> {


    private BaiduMap baiduMap = null;
    /**
     * The LocalConstant defaults stay in place when the extra is missing or malformed, so the map
     * then centers on that point.
     */
    private double latitude = LocalConstant.LATITUDE;  //坐标
    private double longitude = LocalConstant.LONGGITUDE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_map_bai_du);
        setTitleText("店家位置");

        showContentView();
        initMap();
        // Navigation setup is skipped when no SD card directory is available, which leaves
        // hasInitSuccess false so the navigate button only shows a toast.
        if (initDirs()) {
            initNavi();
        }


        bindingView.lyDaohang.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                routeplanToNavi();
            }
        });

    }


    private void initMap() {

        // The expected format is "longitude,latitude": for "116.40,39.91" the split gives two
        // parts, so longitude becomes 116.40 and latitude 39.91. A part that is not a number makes
        // Double.parseDouble throw NumberFormatException.
        String location = getIntent().getExtras().getString("location");
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showShort("未获取到商家位置信息");

        } else {
            String[] locations = location.split(",");
            // Any other part count, such as a value with no comma, keeps the default coordinates
            // and only shows the toast.
            if (2 == locations.length) {

                longitude = Double.parseDouble(locations[0]);
                latitude = Double.parseDouble(locations[1]);
            } else {

                ToastUtils.showShort("未获取到商家位置信息");
            }
        }


        baiduMap = bindingView.mapview.getMap();


        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
        baiduMap.animateMapStatus(update); // 设置地图位置
        // zoomBy is relative, so this raises the current zoom level by five after the centering
        // update.
        update = MapStatusUpdateFactory.zoomBy(5f);
        baiduMap.animateMapStatus(update); // 缩放地图

        // 设置点的位置 经纬度
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.weizhimap);
        OverlayOptions option = new MarkerOptions()
                .position(point).icon(bitmap);

        baiduMap.addOverlay(option);

    }
//----------  百度导航

    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    private String mSDCardPath = null;
    private static final String[] AUTH_BASE_ARR = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * Returns false only when the SDK reports no SD card path or creating the folder throws; a
     * mkdir that merely returns false still counts as success. The mSDCardPath set here is later
     * passed to the navigation SDK init.
     */
    private boolean initDirs() {
        mSDCardPath = PackageUtil.getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private static final int AUTH_BASE_REQUEST_CODE = 1;

    /**
     * True only when every permission in AUTH_BASE_ARR is granted; a single denial makes it false.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : AUTH_BASE_ARR) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    String authinfo = null;

    /**
     * Receives TTS messages from the navigation SDK; every message type falls into the default
     * branch and nothing happens.
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                default:
                    break;
            }
        }

    };

    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    //算路成功后需要页面跳转时，需要继承 RoutePlanListener 并传入参数
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        /**
         * The start node handed in at construction is the node the guide screen receives.
         */
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {

            // Returns without opening a second guide screen when the shared activityList already
            // holds an activity whose class name ends with BaiDuGuideActivity's simple name.
            for (Activity ac : activityList) {
                if (ac.getClass().getName().endsWith(BaiDuGuideActivity.class.getSimpleName())) {
                    return;
                }
            }

            Intent intent = new Intent(mContext, BaiDuGuideActivity.class);
            Bundle bundle = new Bundle();
            // The node is stored under ROUTE_PLAN_NODE so that BaiDuGuideActivity can read it back
            // from the extras.
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            ToastUtils.showShortSafe("算路失败");
        }
    }


    /**
     * On Android M and above, a missing base permission triggers a request and an early return.
     * Init then runs only when onRequestPermissionsResult calls this method again after both
     * permissions are granted.
     */
    private void initNavi() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasBasePhoneAuth()) {
                requestPermissions(AUTH_BASE_ARR, AUTH_BASE_REQUEST_CODE);
                return;
            }
        }

        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        // Status 0 means the key check passed; any other status appends the SDK
                        // message. Either way the text is only logged.
                        if (0 == status) {
                            authinfo = "key校验成功!";
                        } else {
                            authinfo = "key校验失败, " + msg;
                        }
                        LogUtils.e(authinfo);
                    }

                    // This is the only place hasInitSuccess becomes true, and routeplanToNavi
                    // refuses to start before this callback has run.
                    public void initSuccess() {
                        hasInitSuccess = true;
                        initSetting();
                    }

                    public void initStart() {
                    }

                    public void initFailed() {
                    }


                },
                null, ttsHandler, ttsPlayStateListener);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initNavi returned after asking for these, so it runs again once they are granted.
        if (requestCode == AUTH_BASE_REQUEST_CODE && hasBasePhoneAuth()) {
            initNavi();
        }
    }

    private boolean hasInitSuccess = false;

    /**
     * These settings are applied after a successful init, so they are in place before any
     * navigation is launched.
     */
    private void initSetting() {
        // 设置是否显示全程路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置导航声音模式
        BNaviSettingManager.setVoiceMode(1);
        // 设置是否开启路况
        BNaviSettingManager.setRealRoadCondition(1);

        BNaviSettingManager.setIsAutoQuitWhenArrived(true);

        Bundle bundle = new Bundle();
        // 设置语音合成 APPID
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    /**
     * The list is static, so every instance shares it and it outlives this activity;
     * onJumpToNavigator only reads it.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();


    //声明 BNRoutePlanNode 坐标的类型
    private BNRoutePlanNode.CoordinateType mCoordinateType;

    public static final String RESET_END_NODE = "resetEndNode";
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String SHOW_CUSTOM_ITEM = "showCustomItem";
    public static final String VOID_MODE = "voidMode";

    /**
     * The order of checks is init state first, then the phone state permission, then the route.
     * Only the first tap with the permission missing requests it and returns; later taps show a
     * toast and still go on to launch the navigator.
     */
    private void routeplanToNavi() {

        if (!hasInitSuccess) {
            Toast.makeText(this, "还未初始化!", Toast.LENGTH_SHORT).show();
            return;
        }

        // 检查导航所需权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasCompletePhoneAuth()) {
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    requestPermissions(AUTH_COM_ARR, AUTH_COM_REQUEST_CODE);
                    return;
                } else {
                    Toast.makeText(this, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }
        }


        // The constructor takes longitude before latitude. The start point is the fixed
        // LocalConstant position and the end point is the shop parsed in initMap.
        BNRoutePlanNode sNode = new BNRoutePlanNode(LocalConstant.LONGGITUDE, LocalConstant.LATITUDE, "", null);
        BNRoutePlanNode eNode = new BNRoutePlanNode(longitude, latitude, "", null);


        if (sNode != null && eNode != null) {
            // The route list is ordered start then end. The listener gets the start node, which
            // onJumpToNavigator forwards to the guide screen.
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode), eventListerner);
        }


    }


    //    导航过程的监听
    BaiduNaviManager.NavEventListener eventListerner = new BaiduNaviManager.NavEventListener() {

        @Override
        public void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle) {
            // Every navigation event is passed unchanged to the BaiDuEventHandler singleton.
            BaiDuEventHandler.getInstance().handleNaviEvent(what, arg1, arg2, bundle);
        }
    };

    private static final int AUTH_COM_REQUEST_CODE = 2;
    private static final String[] AUTH_COM_ARR = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Limits the READ_PHONE_STATE request to one attempt per activity instance. A result for
     * AUTH_COM_REQUEST_CODE triggers nothing in onRequestPermissionsResult, so the user must tap
     * again.
     */
    private boolean hasRequestComAuth = false;


    private boolean hasCompletePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : AUTH_COM_ARR) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //----------  百度导航

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the map view along with the activity.
        bindingView.mapview.onDestroy();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);

    }

    /**
     * Stores the location under the same "location" key that initMap reads.
     */
    public static void startActivity(Context context, String location) {
        Bundle bundle = new Bundle();
        bundle.putString("location", location);
        RxActivityTool.skipActivity(context, ShopMapBaiDuActivity.class, bundle);
    }

}

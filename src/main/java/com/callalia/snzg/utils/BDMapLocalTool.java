/*
 * Wraps the Baidu location client to find the device's place and publish it in LocalConstant. The
 * constructor sets up GPS, address lookup and a 1000 ms scan interval and registers getLocation as
 * the callback. startLocal begins the updates. Each fix overwrites the global coordinates and
 * place names, and a fix that carries a city stops the client and calls the listener's onFinish.
 */
package com.callalia.snzg.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.callalia.snzg.constant.LocalConstant;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.Utils;

public class BDMapLocalTool {
    private LocationClient locationClient = null;
    /**
     * Optional and may be set after construction, so getLocation checks it for null.
     */
    private BdMapLocalListener bdMapLocalListener = null;

    public BDMapLocalTool(){
        locationClient = new LocationClient(Utils.getContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setPriority(1);
        option.setProdName("LocationDemo");
        // A 1000 ms span makes the client report every second until a fix with a city stops it.
        option.setScanSpan(1000);
        // Required for getCity, getProvince and getDistrict to be filled, and the stop condition
        // below depends on the city.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                getLocation(bdLocation);
            }
        });
        // 请求定位
        locationClient.requestLocation();
    }

    public void setBdMapLocalListener(BdMapLocalListener bdMapLocalListener) {
        this.bdMapLocalListener = bdMapLocalListener;
    }

    /**
     * 获取定位信息
     *
     * @param bdLocation
     */
    private void getLocation(BDLocation bdLocation) {
        LocalConstant.LONGGITUDE = bdLocation.getLongitude();
        LocalConstant.LATITUDE = bdLocation.getLatitude();
        LocalConstant.CITY = bdLocation.getCity();
        LocalConstant.PROVINCE = bdLocation.getProvince();
        LocalConstant.COUNTY = bdLocation.getDistrict();
        LogUtils.e("TGA", "经度：" + bdLocation.getLongitude() + "  纬度：" + bdLocation.getLatitude() + " 城市:" + bdLocation.getCity());
        // A fix without a city still updates LocalConstant but leaves the client running, so an
        // empty CITY can be written before a later fix fills it in.
        if (bdLocation.getCity() != null && !bdLocation.getCity().isEmpty()) {
            //成功获取到城市
            locationClient.stop();//停止定位服务
            if (bdMapLocalListener != null) {
                bdMapLocalListener.onFinish();
            }
        }
    }


    public void startLocal() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void stopLocal() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }



    public interface BdMapLocalListener {
        void onFinish();
    }
}

/*
 * Helpers that let the user pick a region. selPcc opens a province-city-county picker and starts
 * it from the located address when one is known. getP, getCity and getCounty each fetch one level
 * of the region list from the server and show it in a single-column wheel built by singlePicker.
 * The chosen item goes back through the caller's listener.
 */
package com.callalia.snzg.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.callalia.snzg.constant.LocalConstant;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shopcenter.PccData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地址选择工具
 */

public class AddressSelUtils {

    /**
     * The province and county columns both stay visible, and the caller's callback receives the
     * selection.
     */
    public static void selPcc(Activity activity, AddressPickTask.Callback addressPickTask){
        //地址选择
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(addressPickTask);
        // BDMapLocalTool.getLocation writes LocalConstant.PROVINCE, CITY and COUNTY. While no
        // province has been located the task runs with no arguments. Otherwise it gets the located
        // province, city and county.
        if (TextUtils.isEmpty(LocalConstant.PROVINCE)){
            task.execute();
        }else {
            task.execute(LocalConstant.PROVINCE,LocalConstant.CITY,LocalConstant.COUNTY);
        }
    }


    /**
     * 获取省份
     * @param activity  上下文
     * @param itemPickListener  回调
     */
    public static Subscription getP(final Activity activity, final OnItemPickListener<PccData> itemPickListener){
        // Fetches on an io thread and builds the picker on the main thread. The returned
        // Subscription lets the caller cancel the request, for example when the screen closes.
        // Only the success case is overridden here.
        return HttpClient.Builder.getZgServer().getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<PccData>(activity) {
                    @Override
                    public void handleSuccess(ResultListBean<PccData> result) {
                        singlePicker(activity,result.getResult(),itemPickListener);
                    }
        });
    }

    /**
     * 获取城市  可以用户缓存
     * @param activity  上下文
     * @param countryId  国家id
     * @param itemPickListener  回调
     * @return
     */
    public static Subscription getCity(final Activity activity, String countryId, final OnItemPickListener<PccData> itemPickListener){
       // Same flow as getP, with the server asked for the list under the given id.
       return HttpClient.Builder.getZgServer().getCitys(countryId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new MyListSubscriber<PccData>(activity) {
                   @Override
                   public void handleSuccess(ResultListBean<PccData> result) {
                       singlePicker(activity,result.getResult(),itemPickListener);
                   }
               });
    }

    /**
     * 获取县城
     * @param activity   上下文
     * @param cityId  城市id
     * @param itemPickListener  回调
     * @return
     */
    public static Subscription getCounty(final Activity activity, String cityId, final OnItemPickListener<PccData> itemPickListener){
        // Same flow as getP, for the counties under the given city id.
        return HttpClient.Builder.getZgServer().getCountys(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<PccData>(activity) {
                    @Override
                    public void handleSuccess(ResultListBean<PccData> result) {
                        singlePicker(activity,result.getResult(),itemPickListener);
                    }
                });
    }


    public static void getTown(final Activity activity, String countyId, OnItemPickListener itemPickListener){

    }



    /**
     * Builds and shows a one-column wheel over items and reports the pick to itemPickListener.
     * Looping lets the user scroll from the last item back to the first, and index 0 starts
     * selected.
     */
    public static <T> void singlePicker(final Activity activity, List<T> items,@NonNull OnItemPickListener<T> itemPickListener) {
        SinglePicker<T> picker = new SinglePicker<T>(activity, items);
        picker.setCanLoop(true);//不禁用循环
        picker.setLineVisible(true);//显示横线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);

        picker.setWheelModeEnable(true);
        picker.setWeightWidth(1.0f);
        picker.setItemWidth(300);
        // Colors are ARGB ints, so the leading FF makes both the selected and unselected text
        // fully opaque.
        picker.setSelectedTextColor(0xFF279BAA);//前两位FF是透明度
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnItemPickListener(itemPickListener);
        picker.show();
    }
}

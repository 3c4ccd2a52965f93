/*
 * Lets the user pick a shop location on a Baidu map and sends it back, with a typed address, to
 * the screen that opened it. A tap on the map or on a map POI, or a pick from the keyword search
 * list, goes through markInMap. markInMap moves the single marker, stores the point in selLatLng
 * and writes "(lng,lat)" into tvLt. Each keyword edit starts a new city search at page 0, and
 * load-more reuses the same poiCitySearchOption with the next page, so results pile up in the
 * adapter. Save reads tvLt and the address field back and finishes with a result.
 */
package com.callalia.snzg.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.SelShopAddressAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.constant.LocalConstant;
import com.callalia.snzg.databinding.ActivitySelShopAddressBinding;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.SimpleTextWatcher;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxKeyboardTool;

public class SelShopAddressActivity extends BaseActivity<ActivitySelShopAddressBinding> {

    MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    private OnGetPoiSearchResultListener onGetPoiSearchResultListener = null;
    private SelShopAddressAdapter adapter = null;
    private PoiSearch poiSearch = null;
    private PoiCitySearchOption poiCitySearchOption = null;
    /**
     * Last point passed to markInMap. It stays null until the user first marks a point, and the
     * save button checks for that.
     */
    private LatLng selLatLng = null;
    /**
     * The one marker on the map. markInMap removes it before adding a new one, so only the latest
     * pick is shown.
     */
    private Marker marker = null;
    /**
     * City used for keyword searches. It starts as LocalConstant.CITY and the city field updates
     * it only with non-empty text, so clearing the field keeps the last city.
     */
    private String city = null;
    /**
     * Page index of the current search. It is reset to 0 on each new keyword and incremented on
     * each load-more.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_shop_address);
        setTitleText("选择地址");
        initData();
        initEvent();
        showContentView();
    }

    private void initData() {
        // The map view comes from the MapFragment in the layout, so setContentView must run before
        // this line.
        mMapView = ((MapFragment) getFragmentManager().findFragmentById(R.id.fragment)).getMapView();
        mBaiduMap = mMapView.getMap();
        //设置地图类型为普通矢量地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        poiSearch = PoiSearch.newInstance();
        poiCitySearchOption = new PoiCitySearchOption();
        // Each search page holds at most 15 results.
        poiCitySearchOption.pageCapacity(15);
        adapter = new SelShopAddressAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        bindingView.listContent.setAdapter(adapter);
        // The list only uses load-more; pull-to-refresh is turned off.
        bindingView.refrensh.setEnableRefresh(false);
        // The map opens centred on the stored location at zoom 19, the same zoom used when a
        // search result is picked.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(LocalConstant.LATITUDE, LocalConstant.LONGGITUDE),
                19);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        city = LocalConstant.CITY;
        // This runs before initEvent attaches the city watcher, so this setText does not fire it;
        // city already holds the value.
        bindingView.etCity.setText(city);
    }

    private void initEvent() {
        bindingView.btnSave.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in order: a marked point first, then a non-empty address.
                if ( selLatLng == null ) {
                    ToastUtils.showShortSafe("请选择坐标");
                } else if ( TextUtils.isEmpty(bindingView.etAddress.getText()) ) {
                    ToastUtils.showShortSafe("请输入地址");
                } else {
                    // tvLt holds "(lng,lat)" as markInMap wrote it, and dropping the first and
                    // last character strips the parentheses. For example, "(113.27,23.13)" becomes
                    // "113.27,23.13", with longitude first.
                    StringBuilder stringBuilder = new StringBuilder(bindingView.tvLt.getText());
                    stringBuilder.deleteCharAt(0);
                    stringBuilder.deleteCharAt(stringBuilder.length()-1);
                    Intent intent = new Intent();
                    intent.putExtra("address", bindingView.etAddress.getText().toString());
                    intent.putExtra("latLng", stringBuilder.toString());
                    // The caller receives result code 258 with the extras address and latLng.
                    setResult(258, intent);
                    finish();
                }
            }
        });

        //点击地图
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                markInMap(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // A POI tap also fills the address field with the POI's name, while a plain map
                // tap leaves the field as it is.
                markInMap(mapPoi.getPosition());
                bindingView.etAddress.setText(mapPoi.getName());
                return false;
            }
        });

        bindingView.etCity.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if ( !TextUtils.isEmpty(s) ) {
                    city = s.toString();
                }
            }
        });

        bindingView.etKeyword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // A search starts on every keyword edit once both keyword and city are non-empty.
                // Clearing the adapter and resetting page to 0 keeps results of an earlier keyword
                // out of the list.
                if ( !TextUtils.isEmpty(s) && !TextUtils.isEmpty(city) ) {
                    page = 0;
                    adapter.clear();
                    poiCitySearchOption.city(city);
                    poiCitySearchOption.pageNum(page);
                    poiCitySearchOption.keyword(s.toString());
                    poiSearch.searchInCity(poiCitySearchOption);
                }
            }
        });
        onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Results are appended, so each load-more page adds to the list. finishLoadmore
                // runs even when there are no results, so the load-more footer is ended either
                // way.
                if ( poiResult.getAllPoi() != null ) {
                    adapter.addAll(poiResult.getAllPoi());
                    bindingView.refrensh.setVisibility(View.VISIBLE);
                }
                bindingView.refrensh.finishLoadmore();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        bindingView.refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Reuses the option with the last city and keyword and changes only the page
                // number.
                page++;
                poiSearch.searchInCity(poiCitySearchOption.pageNum(page));
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<PoiInfo>() {
            @Override
            public void onClick(PoiInfo poiInfo, int position) {
                // Hides the result list so the map can be seen after a pick.
                bindingView.refrensh.setVisibility(View.GONE);
                LatLng point = poiInfo.location;
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 19);
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                markInMap(point);
                // Fills in the POI's address, not its name as a map POI tap does.
                bindingView.etAddress.setText(poiInfo.address);
                mMapView.setFocusable(true);
                //隐藏键盘
                RxKeyboardTool.hideSoftInput((Activity) mContext);
            }
        });
    }

    /**
     * 向地图添加Marker点
     * @param latLng
     */
    private void markInMap(LatLng latLng) {
        // The text is written as (longitude,latitude), and the save handler relies on this exact
        // format with one parenthesis at each end.
        bindingView.tvLt.setText("(" + latLng.longitude + "," + latLng.latitude + ")");
        this.selLatLng = latLng;
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.weizhimap);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        // The previous marker is removed so the map shows one pick at a time.
        if ( marker != null ) {
            marker.remove();
        }
        //在地图上添加Marker，并显示
        marker = (Marker) mBaiduMap.addOverlay(option);
    }

    @Override
    protected void onDestroy() {
        // The place search holds its listener, and with it this screen, until destroyed.
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Starts this screen with request code 257; the screen answers with result code 258.
     */
    public static void startActivityForResult(Activity context) {
        RxActivityTool.skipActivityForResult(context, SelShopAddressActivity.class, 257);
    }
}

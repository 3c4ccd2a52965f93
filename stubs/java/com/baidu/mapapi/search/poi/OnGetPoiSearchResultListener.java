package com.baidu.mapapi.search.poi;

/**
 * Plain stand-in for the Baidu search SDK's result listener (no SDK is rebuilt).
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}

package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK's OverlayOptions (no SDK is rebuilt): describes an
 * overlay that BaiduMap.addOverlay builds.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}

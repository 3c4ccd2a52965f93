package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK's Overlay (no SDK is rebuilt): something on a BaiduMap.
 */
public abstract class Overlay {
    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    /** Takes this overlay off its map. */
    public void remove() {
        map.getOverlays().remove(this);
    }
}

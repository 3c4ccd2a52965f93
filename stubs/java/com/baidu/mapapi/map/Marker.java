package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu map SDK's Marker (no SDK is rebuilt): an icon at a position.
 */
public class Marker extends Overlay {
    private final LatLng position;

    Marker(BaiduMap map, LatLng position) {
        super(map);
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}

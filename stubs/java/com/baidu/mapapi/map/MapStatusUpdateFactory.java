package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu map SDK's MapStatusUpdateFactory (no SDK is rebuilt).
 */
public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate();
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate();
    }

    public static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate();
    }
}

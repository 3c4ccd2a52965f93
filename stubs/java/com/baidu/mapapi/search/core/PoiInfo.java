package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu search SDK's PoiInfo (no SDK is rebuilt): one place found.
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}

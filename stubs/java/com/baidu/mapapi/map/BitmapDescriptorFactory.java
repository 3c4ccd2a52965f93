package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK's BitmapDescriptorFactory (no SDK is rebuilt).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}

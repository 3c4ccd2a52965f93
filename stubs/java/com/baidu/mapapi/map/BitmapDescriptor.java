package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK's BitmapDescriptor (no SDK is rebuilt): a marker icon,
 * which the stand-in map never draws.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}

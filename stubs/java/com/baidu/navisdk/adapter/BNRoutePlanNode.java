package com.baidu.navisdk.adapter;

import java.io.Serializable;

/**
 * Plain stand-in for the Baidu navigation SDK's BNRoutePlanNode (no SDK is rebuilt): one point of
 * a route.
 */
public class BNRoutePlanNode implements Serializable {
    private final double longitude;
    private final double latitude;
    private final String name;

    public enum CoordinateType {
        BD09LL, GCJ02, WGS84
    }

    public BNRoutePlanNode(double longitude, double latitude, String name, String description) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }
}

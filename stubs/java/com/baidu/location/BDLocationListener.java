package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's listener (no SDK is rebuilt).
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

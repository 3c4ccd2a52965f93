package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's options (no SDK is rebuilt): the stand-in client
 * has no positioning to tune, so the settings keep nothing.
 */
public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setPriority(int priority) {
    }

    public void setProdName(String prodName) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}

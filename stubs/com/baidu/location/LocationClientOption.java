/*
 * Stand-in for the Baidu location SDK's options.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
        // the host's own providers are asked in any mode
    }

    public void setCoorType(String coorType) {
        // coordinates are reported as the host gives them
    }

    /** Milliseconds between fixes; below 1000 there is one fix only. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}

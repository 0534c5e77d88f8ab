/*
 * Process-wide static holder for app id, app version, device id and network type, set by the host
 * app and read back through the getters. Nothing is validated or synchronized, and each setter
 * simply replaces the earlier value.
 */
package com.yy.yycloud.bs2.conf;

/**
 * 保存应用信息
 * 
 */
public class ConfigAppInfo {

    private static String appId;
    private static String appVersion;
    private static String deviceId;
    /**
     * Boxed, so it reads as null until setNetworkType is first called, unlike the int the setter
     * takes.
     */
    private static Integer networkType;

    /**
     * 设置应用唯一标识，用于确定应用的唯一性。
     * 
     * @param appId
     */
    public static void setAppId(String appId) {
        ConfigAppInfo.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * 设置应用版本标识，用于区分同一应用的不同版本。
     * 
     * @param appVersion
     */
    public static void setAppVersion(String appVersion) {
        ConfigAppInfo.appVersion = appVersion;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * 设置设备标识，需由应用自行指定。
     * 
     * @param deviceId
     */
    public static void setDeviceId(String deviceId) {
        ConfigAppInfo.deviceId = deviceId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * 设置网络类型
     * 
     * @param networkType
     */
    public static void setNetworkType(int networkType) {
        ConfigAppInfo.networkType = networkType;
    }

    public static Integer getNetworkType() {
        return networkType;
    }
}

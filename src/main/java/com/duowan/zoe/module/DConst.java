package com.duowan.zoe.module;

/**
 * Build constants; they match src/main/AndroidManifest.xml.
 */
public class DConst {
    public static final String KC_VersionName = "1.0.0";
    public static final int KC_VersionCode = 1;
    public static final int KC_targetSdkVersion = 25;
    public static final int sChannelID = 0;
}

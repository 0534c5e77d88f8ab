/*
 * Stand-in for the BS2 SDK's domain setting: the host suffixes that follow the bucket name, on
 * the YY domain (cloud-a) or on the BS2 domain (cloud-b, the default), as module/http/HttpConst
 * and CloudStorageConst name them.
 */
package com.yy.yycloud.bs2.conf;

public class ConfigYYDomain {

    private static volatile boolean sIsYYDomain = false;

    public static void setIsYYDomain(boolean isYYDomain) {
        sIsYYDomain = isYYDomain;
    }

    private static String domain() {
        return sIsYYDomain ? "cloud-a.example" : "cloud-b.example";
    }

    public static String getBs2UploadDomain() {
        return ".ul." + domain();
    }

    public static String getBs2DownloadDomain() {
        return ".dl." + domain();
    }

    public static String getBs2Domain() {
        return "." + domain();
    }
}

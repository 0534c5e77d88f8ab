/*
 * Stand-in for the signal SDK's start parameters (the SDK is not served).
 */
package com.privonix.SDKParam;

public class SDKParam {

    public static class AppInfo {
        public int appKey;
        public long terminalType;
        public byte[] logPath;
        public byte[] appVer;
        public boolean needAutoSubOnlineStatBC;
    }
}

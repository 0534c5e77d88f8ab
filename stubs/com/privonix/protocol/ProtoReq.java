/*
 * Stand-in for the signal SDK's platform requests, carried as JSON text like the media SDK's
 * yyproto requests.
 */
package com.privonix.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtoReq {

    public static class PlatformSystemInfoReq {
        public int platform;
        public int netType;
        public int mnc;
        public int mcc;
        public int appKey;
        public String deviceInfo;
        public String phoneModel;
        public String systemVer;
        public String macaddr;
        public String appVer;
        public String logFilePath;
        public long terminalType;
        public boolean needAutoSubOnlineStatBC;

        public byte[] getBytes() {
            try {
                return new JSONObject().put("platform", platform).put("netType", netType).put("mnc", mnc)
                        .put("mcc", mcc).put("appKey", appKey).put("deviceInfo", deviceInfo)
                        .put("phoneModel", phoneModel).put("systemVer", systemVer).put("macaddr", macaddr)
                        .put("appVer", appVer).put("logFilePath", logFilePath).put("terminalType", terminalType)
                        .put("needAutoSubOnlineStatBC", needAutoSubOnlineStatBC).toString().getBytes();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class PlatformConfigInfoReq {
        public int mode;
        public String apIp;
        public String apPort;

        public void addApInfo(int mode, String ip, String port) {
            this.mode = mode;
            this.apIp = ip;
            this.apPort = port;
        }

        public byte[] getBytes() {
            try {
                return new JSONObject().put("mode", mode).put("apIp", apIp).put("apPort", apPort).toString().getBytes();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

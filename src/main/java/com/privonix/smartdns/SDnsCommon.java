/*
 * Shared constants for the DNS resolver (protocol codes, RTT defaults, ISP, area and result-path
 * labels), plus a process-wide client id and two small value types. mUUid starts as the Base64
 * form of "unknown" and is replaced through SmartDns.setUUid. The AtomicReference makes a new
 * value visible to readers on other threads. Rtt pairs a round-trip value with the wall-clock time
 * it was recorded. NetworkHPInfo describes a network by name, ISP and type, with equality and
 * hashing that depend on the type and with byte serialisation of all three fields.
 */
package com.privonix.smartdns;

import android.util.Base64;

import com.privonix.smartdns.util.Marshallable;
import com.yysec.shell.StartShell;

import java.util.concurrent.atomic.AtomicReference;

public class SDnsCommon {
    public static String TAG = "smartdns";

    public static final int PROTO_HTTP = 1;
    public static final int PROTO_UDP = 2;
    public static final int PROTO_ISPDNS = 3;

    public static final long RTT_INIT = 1000;
    public static final long RTT_UNREACHABLE = 5000;

    public static final String ISP_UNKNOWN = "ISP_UNKNWON";
    public static final String ISP_CMC = "ISP_YiDong";
    public static final String ISP_CNC = "ISP_LianTong";
    public static final String ISP_CTL = "ISP_DianXin";
    public static final String ISP_EDU = "ISP_JiaoYuWang";

    public static final String AREA_UNKNOWN = "AREA_UNKNOWN";

    public static final String KUNKNOWN = "UNKNOWN";
    public static final String KGETHOSTBYNAME = "kGetHostbyName";

    public static final String UNKNOWN_ERROR = "unknow_error";
    public static final String UNRES_TIMEOUT = "unres_timeout"; //unreachable Or Timeout
    public static final String RES_LOC_CACHE = "res_local_cache";
    public static final String RES_FAIL = "res_fail";
    public static final String RES_SUCCESS = "res_success";

    public static final String CDN_TIMEOUT = "cdn_timeout";
    public static final String CDN_FAIL = "cdn_fail";
    public static final String CDN_SUCCESS = "cdn_success";

    public static final String RES_PATH_GETAPI = "res_getApi";
    public static final String RES_PATH_HTTP = "res_http";
    public static final String RES_PATH_CDN_WANGSU = "res_cdn_ws";
    public static final String RES_PATH_CDN_KUAIWANG = "res_cdn_kw";
    public static final String RES_PATH_CDN = "res_cdn";
    public static final String RES_PATH_UNKNOW = "resp_unkown";

    /**
     * Base64.DEFAULT appends a newline, so the initial value is "dW5rbm93bg==\n" rather than the
     * bare encoding.
     */
    public static AtomicReference<String> mUUid = new AtomicReference<String>(Base64.encodeToString("unknown".getBytes(),
            Base64.DEFAULT));


    /**
     * mTimeMs is stamped at construction, so the age of the measurement can be computed later;
     * both fields stay public and mutable.
     */
    public static class Rtt {
        public Rtt(long rtt1) {
            mRtt = rtt1;
            mTimeMs = System.currentTimeMillis();
        }

        public long mRtt;
        public long mTimeMs;
    }

    /**
     * The no-argument constructor gives name KUNKNOWN, ISP ISP_UNKNOWN and type 1.
     */
    public static class NetworkHPInfo {
        public String mName = null;
        public String mIsp = null;
        public int mNetType = 1;

        public NetworkHPInfo() {
            mIsp = ISP_UNKNOWN;
            mName = KUNKNOWN;
        }

        public NetworkHPInfo(String hpName, int netType, String isp) {
            mName = hpName;
            mNetType = netType;
            mIsp = isp;
        }

        /**
         * Reads name, ISP, then type, the order getBytes writes them. A null pack keeps the field
         * defaults (null name and ISP, type 1), and a parse failure keeps whatever was read before
         * it.
         */
        public NetworkHPInfo(byte[] pack) {
            if (pack != null) {
                try {
                    Marshallable um = new Marshallable(false);
                    um.unmarshall(pack);
                    mName = um.popString16();
                    mIsp = um.popString16();
                    mNetType = um.popInt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            NetworkHPInfo other = (NetworkHPInfo) obj;
            // Type decides first. For example, two infos of type 1 are equal whatever their names
            // and ISPs, because only types 2 to 5 compare a field.
            if (mNetType != other.mNetType) {
                return false;
            }

            // 类型 2 按热点名比较，类型 3/4/5 按运营商比较
            if (mNetType == 2) {
                // A null name matches only a null name; otherwise the result of StartShell.A with
                // the other name decides.
                if (mName == null) {
                    return (mName == other.mName);
                } else {
                    return StartShell.A(944, mName, other.mName);
                }
            } else if (mNetType == 3 || mNetType == 4 ||
                    mNetType == 5) {
                if (mIsp == null) {
                    return (mIsp == other.mIsp);
                } else {
                    return StartShell.A(945, mIsp, other.mIsp);
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mirrors the field choice in equals: type 2 adds the name hash, types 3 to 5 add the
            // ISP hash, and any other type hashes to its own number.
            int hash = mNetType;
            if (mNetType == 2 && mName != null) {
                hash += mName.hashCode();
            } else if ((mNetType == 3 || mNetType == 4 ||
                    mNetType == 5) && mIsp != null) {
                hash += mIsp.hashCode();
            }
            return hash;
        }

        @Override
        public String toString() {
            String res = "{";
            res += "mname:" + (mName == null ? "null" : mName);
            res += " misp:" + (mIsp == null ? "null" : mIsp);
            res += " nettype:" + mNetType;
            res += "}";
            return res;
        }

        /**
         * Field order must match the byte[] constructor, which pops name, ISP, then type.
         */
        public byte[] getBytes() {
            Marshallable pack = new Marshallable(true);
            pack.pushString16(mName);
            pack.pushString16(mIsp);
            pack.pushInt(mNetType);
            return pack.marshall();
        }

    }
}

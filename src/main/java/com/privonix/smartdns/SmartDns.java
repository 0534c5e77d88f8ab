/*
 * Static entry point for DNS resolution. Lookups, server address setup, WAN IP queries and context
 * setup are forwarded to the object returned by SmartDnsImpl.Instance(). Cache expiry settings go
 * to SDnsCacheMgr, and release hands off to SmartDnsImpl.Release. getByName returns a DNS_RES with
 * the address list, a success flag, an error message and dnsResFlag.
 */
package com.privonix.smartdns;

import android.content.Context;
import android.util.Base64;

import com.privonix.smartdns.cache.SDnsCacheMgr;

import java.util.ArrayList;

public class SmartDns {

    public static class DNS_RES {
        public ArrayList<String> IPList;
        public boolean success;
        public int dnsResFlag;
        public String errMsg;
    }

    /**
     * Each value is a distinct bit, so one int can combine a source and a protocol, e.g.
     * FLAG_FROM_SERVER | FLAG_PROTO_HTTP = 2 + 8 = 10.
     */
    public static class DnsResFlag {
        public static final int FlAG_NONE = 0;
        public static final int FLAG_FROM_CACHED = 1;
        public static final int FLAG_FROM_SERVER = 2;
        public static final int FLAG_PROTO_UDP = 4;
        public static final int FLAG_PROTO_HTTP = 8;
        public static final int FLAG_PROTO_ISPDNS = 16;

    }

    public static final int GFLAG_NONE = 0;
    public static final int GFLAG_SYNC_SERVER = 1;


    public static void SetHttpDnsAddr(ArrayList<String> addr, String isp) {
        SmartDnsImpl.Instance().SetHttpDnsAddr(addr, isp);

    }

    public static void setDefaultHttpDnsAddr(boolean isUdpHttpDns) {
        SmartDnsImpl.Instance().setDefaultHttpDnsAddr(isUdpHttpDns);

    }

    public static DNS_RES getByName(String host, long timeout, int flag) {
        return SmartDnsImpl.Instance().getByName(host, timeout, flag);
    }

    public static void release() {
        SmartDnsImpl.Release();
    }

    public static void setDnsCacheExpireTimeMs(long cacheExpireTimeMs) {
        SDnsCacheMgr.setDnsCacheExpireTimeMs(cacheExpireTimeMs);
    }

    public static void setDnsCacheExpireTimeMs(String host, long cacheExpireTimeMs) {
        SDnsCacheMgr.setDnsCacheExpireTimeMs(host, cacheExpireTimeMs);
    }

    /**
     * A null id is ignored and the previous value kept; otherwise the default-charset bytes are
     * Base64-encoded with DEFAULT, which adds a trailing newline.
     */
    public static void setUUid(String uuid) {
        if (uuid != null) {
            SDnsCommon.mUUid.set(Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT));
        }
    }

    public static String getClientWanIp() {
        return SmartDnsImpl.Instance().getClientWanIp();
    }

    public static void setContext(Context ctx) {
        SmartDnsImpl.Instance().setContext(ctx);
    }

}

/*
 * Stand-in for the smart-DNS library's resolver (the library and its HTTP DNS servers are not
 * served). Names resolve through this JVM's resolver and are cached in SDnsCacheMgr. While this
 * JVM sends plain http through a proxy (http.proxyHost/http.proxyPort, as runs and tests set with
 * standin.HttpStandIn.useAsProxy()), every name resolves to that proxy's "ip:port": callers that
 * connect to the resolved address themselves (BS2Client, whose client bypasses any proxy, and
 * DownloadTask) then reach the same place as every other http request of the app, and name the
 * host in the Host header.
 */
package com.privonix.smartdns;

import android.content.Context;

import com.privonix.smartdns.cache.SDnsCacheMgr;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

class SmartDnsImpl {

    private static SmartDnsImpl sInstance;

    static synchronized SmartDnsImpl Instance() {
        if (sInstance == null) {
            sInstance = new SmartDnsImpl();
        }
        return sInstance;
    }

    static synchronized void Release() {
        sInstance = null;
    }

    // HTTP DNS servers and the context: the stand-in asks no HTTP DNS server and needs neither.
    void SetHttpDnsAddr(ArrayList<String> addr, String isp) {
    }

    void setDefaultHttpDnsAddr(boolean isUdpHttpDns) {
    }

    void setContext(Context ctx) {
    }

    SmartDns.DNS_RES getByName(String host, long timeout, int flag) {
        SmartDns.DNS_RES res = new SmartDns.DNS_RES();
        res.IPList = new ArrayList<>();
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null && !proxyHost.isEmpty()) {
            res.IPList.add(proxyHost + ":" + System.getProperty("http.proxyPort", "80"));
            res.success = true;
            res.dnsResFlag = SmartDns.DnsResFlag.FLAG_FROM_SERVER;
            return res;
        }
        ArrayList<String> cached = SDnsCacheMgr.get(host);
        if (cached != null) {
            res.IPList = cached;
            res.success = true;
            res.dnsResFlag = SmartDns.DnsResFlag.FLAG_FROM_CACHED;
            return res;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                res.IPList.add(address.getHostAddress());
            }
            SDnsCacheMgr.put(host, new ArrayList<>(res.IPList));
            res.success = true;
            res.dnsResFlag = SmartDns.DnsResFlag.FLAG_FROM_SERVER | SmartDns.DnsResFlag.FLAG_PROTO_ISPDNS;
        } catch (UnknownHostException e) {
            res.errMsg = SDnsCommon.RES_FAIL + ": " + e.getMessage();
        }
        return res;
    }

    /** This device's own address, as far as it can see it. */
    String getClientWanIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }
}

/*
 * Stand-in for the smart-DNS library's cache (the library is not served): keeps each resolved
 * address list until it expires, after a default time or a time set for that host.
 */
package com.privonix.smartdns.cache;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDnsCacheMgr {

    private static volatile long sExpireTimeMs = 5 * 60 * 1000;
    private static final Map<String, Long> sHostExpireTimeMs = new ConcurrentHashMap<>();
    private static final Map<String, Entry> sCache = new ConcurrentHashMap<>();

    private static class Entry {
        final ArrayList<String> ips;
        final long expiresAt;

        Entry(ArrayList<String> ips, long expiresAt) {
            this.ips = ips;
            this.expiresAt = expiresAt;
        }
    }

    public static void setDnsCacheExpireTimeMs(long cacheExpireTimeMs) {
        sExpireTimeMs = cacheExpireTimeMs;
    }

    public static void setDnsCacheExpireTimeMs(String host, long cacheExpireTimeMs) {
        sHostExpireTimeMs.put(host, cacheExpireTimeMs);
    }

    public static void put(String host, ArrayList<String> ips) {
        Long expire = sHostExpireTimeMs.get(host);
        sCache.put(host, new Entry(ips, System.currentTimeMillis() + (expire != null ? expire : sExpireTimeMs)));
    }

    /** The cached list for host, or null when there is none or it has expired. */
    public static ArrayList<String> get(String host) {
        Entry e = sCache.get(host);
        return e != null && e.expiresAt > System.currentTimeMillis() ? new ArrayList<>(e.ips) : null;
    }
}

package com.duowan.fw.util;

/**
 * Time helpers.
 */
public class JTimeUtils {
    public static long toMillis(long seconds) {
        return seconds * 1000;
    }
}

package com.duowan.fw.util;

/**
 * String helpers.
 */
public class JStringUtils {
    /** The parts joined, each as String.valueOf gives it. */
    public static String combineStr(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

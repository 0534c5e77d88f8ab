/*
 * Stand-in for the YY media SDK's logger: writes to the Android log; info only in debug mode.
 */
package com.zalsaza.live.utils;

import android.util.Log;

public class YCLog {

    private static volatile boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void info(Object tag, String format, Object... args) {
        if (sDebug) {
            Log.i(tag(tag), args.length == 0 ? format : String.format(format, args));
        }
    }

    public static void error(Object tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void error(Object tag, Exception e) {
        Log.e(tag(tag), String.valueOf(e), e);
    }
}

/*
 * Stand-in for the YY Android library's logger (the library is not served): writes to the
 * Android log, the tag being a string or the caller's class name.
 */
package com.yy.androidlib.util.logging;

import android.util.Log;

public class Logger {

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void info(Object tag, String format, Object... args) {
        Log.i(tag(tag), args.length == 0 ? format : String.format(format, args));
    }

    public static void error(Object tag, String message) {
        Log.e(tag(tag), message);
    }

    public static void error(Object tag, Throwable t) {
        Log.e(tag(tag), String.valueOf(t), t);
    }
}

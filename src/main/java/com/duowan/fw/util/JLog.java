package com.duowan.fw.util;

import android.util.Log;

/**
 * Logging. The tag is a String, or an object whose class name is used; the message is formatted
 * with String.format when arguments are given.
 */
public class JLog {
    public static void debug(Object tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    public static void info(Object tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void warn(Object tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void error(Object tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    private static void log(int priority, Object tag, String msg, Object... args) {
        String t;
        if (tag == null || tag instanceof String) {
            t = String.valueOf(tag);
        } else {
            t = tag.getClass().getName();
            t = t.substring(t.lastIndexOf('.') + 1);
        }
        Log.println(priority, t, args != null && args.length > 0 ? String.format(msg, args) : String.valueOf(msg));
    }
}

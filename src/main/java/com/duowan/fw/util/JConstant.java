package com.duowan.fw.util;

/**
 * Build-wide constants.
 */
public class JConstant {
    /** True in a debug build: turns on extra logging and checks. */
    public static boolean debuggable = false;
}

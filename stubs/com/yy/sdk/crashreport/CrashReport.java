/*
 * Stand-in for the crash reporter's entry point. The app sets no user log file, so there is none
 * to attach.
 */
package com.yy.sdk.crashreport;

public class CrashReport {

    /** The user log file's path, or "" when there is none. */
    public static String getUserLogFile() {
        return "";
    }
}

/*
 * Stand-in for the signal SDK's log writer: where its logs go, relative to external storage.
 */
package com.privonix.platform;

public class LogToES {

    public static String getLogPath() {
        return "/privonix/logs/";
    }
}

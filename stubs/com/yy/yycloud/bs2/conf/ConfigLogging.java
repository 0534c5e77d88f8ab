/*
 * Stand-in for the BS2 SDK's logging switch: warnings and errors are logged.
 */
package com.yy.yycloud.bs2.conf;

public class ConfigLogging {

    public enum Level {
        TRACE, DEBUG, INFO, WARN, ERROR
    }

    public static boolean isLoggingOn() {
        return true;
    }

    public static Level getLevel() {
        return Level.WARN;
    }
}

/*
 * Wraps a java.util.logging logger with an on/off switch and a level filter, both read from
 * ConfigLogging on every call, and prefixes each message with the SDK tag and the owning class
 * name.
 */
package com.yy.yycloud.bs2.utility;

import com.yy.yycloud.bs2.conf.ConfigLogging;

public class Logger {
    private static final String TAG = "BS2SDK";

    private String className;
    private java.util.logging.Logger logger;

    private Logger(java.util.logging.Logger logger, String className) {
        this.logger = logger;
        this.className = className;
    }

    private String prefix() {
        // Produces, for example, "[BS2SDK] [com.yy.yycloud.bs2.uploader.impl.UploaderImpl]  " with
        // two trailing spaces before the message.
        return String.format("[%s] [%s]  ", TAG, this.className);
    }

    /**
     * Each call builds a new wrapper, while the underlying java.util.logging logger is shared per
     * class name.
     */
    public static Logger getLogger(Class<?> clazz) {
        return new Logger(java.util.logging.Logger.getLogger(clazz.getName()), clazz.getName());
    }

    /**
     * A message is formatted and written only when logging is on and the configured level's
     * ordinal is not above this method's level; trace, debug and info all write at the underlying
     * INFO level.
     */
    public void trace(String format, Object... args) {
        if (ConfigLogging.isLoggingOn()
                && ConfigLogging.getLevel().ordinal() <= ConfigLogging.Level.TRACE.ordinal()) {
            logger.info(prefix() + String.format(format, args));
        }
    }

    public void debug(String format, Object... args) {
        if (ConfigLogging.isLoggingOn()
                && ConfigLogging.getLevel().ordinal() <= ConfigLogging.Level.DEBUG.ordinal()) {
            logger.info(prefix() + String.format(format, args));
        }
    }

    public void info(String format, Object... args) {
        if (ConfigLogging.isLoggingOn()
                && ConfigLogging.getLevel().ordinal() <= ConfigLogging.Level.INFO.ordinal()) {
            logger.info(prefix() + String.format(format, args));
        }
    }

    public void warn(String format, Object... args) {
        if (ConfigLogging.isLoggingOn()
                && ConfigLogging.getLevel().ordinal() <= ConfigLogging.Level.WARN.ordinal()) {
            // Warnings map to the WARNING level of java.util.logging.
            logger.warning(prefix() + String.format(format, args));
        }
    }

    public void error(String format, Object... args) {
        if (ConfigLogging.isLoggingOn()
                && ConfigLogging.getLevel().ordinal() <= ConfigLogging.Level.ERROR.ordinal()) {
            // Errors map to the SEVERE level of java.util.logging.
            logger.severe(prefix() + String.format(format, args));
        }
    }
}

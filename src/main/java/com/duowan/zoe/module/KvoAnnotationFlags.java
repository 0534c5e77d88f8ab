/*
 * Defines three single-bit flags that combine with bitwise OR into one int, and reads each bit
 * back; the database bit is stored negated, so a flag of zero means saved.
 */
package com.duowan.zoe.module;

public class KvoAnnotationFlags {
    public static final int NOT_SAVE_DB = 1;
    public static final int DB_PRIMARY_KEY = 1 << 1;
    public static final int SETTING_KEY_HAS_SUFFIX = 1 << 2;

    public static boolean isSaveDb(final int flag){
        return ((flag & NOT_SAVE_DB) != NOT_SAVE_DB);
    }
    public static boolean isDbPrimaryKey(final int flag){
        return ((flag & DB_PRIMARY_KEY) == DB_PRIMARY_KEY);
    }
    public static boolean settingKeyHasSuffix(final int flag){
        return ((flag & SETTING_KEY_HAS_SUFFIX) == SETTING_KEY_HAS_SUFFIX);
    }
}

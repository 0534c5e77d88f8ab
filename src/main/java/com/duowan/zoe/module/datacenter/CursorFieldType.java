package com.duowan.zoe.module.datacenter;

import android.database.Cursor;

/**
 * The Java type of a column, with its SQLite type and how a Cursor reads it.
 */
public enum CursorFieldType {
    TypeInt("INTEGER"), TypeLong("INTEGER"), TypeBoolean("INTEGER"), TypeString("TEXT");

    public final String sqlType;

    CursorFieldType(String sqlType) {
        this.sqlType = sqlType;
    }

    public Object read(Cursor cursor, int index) {
        switch (this) {
            case TypeInt:
                return cursor.getInt(index);
            case TypeLong:
                return cursor.getLong(index);
            case TypeBoolean:
                return cursor.getInt(index) != 0;
            default:
                return cursor.getString(index);
        }
    }

    public static CursorFieldType of(Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return TypeInt;
        } else if (type == long.class || type == Long.class) {
            return TypeLong;
        } else if (type == boolean.class || type == Boolean.class) {
            return TypeBoolean;
        } else if (type == String.class) {
            return TypeString;
        }
        throw new IllegalArgumentException("no column type for " + type);
    }
}

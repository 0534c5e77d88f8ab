package com.duowan.zoe.module.datacenter;

import java.lang.reflect.Field;

public abstract class CursorField implements Comparable<CursorField> {
    public String fieldName;
    public boolean primaryKey;
    public int columnIndex;
    public CursorFieldType type;
    public Field field;

    public abstract Object get(Object object) throws IllegalAccessException;

    public abstract void set(Object object, Object value) throws IllegalAccessException;

    @Override
    public int compareTo(CursorField another) {
        if (columnIndex == another.columnIndex) {
            throw new IllegalStateException("two column can't have same columnIndex !!!");
        }
        return columnIndex - another.columnIndex;
    }
}

package com.duowan.zoe.module.datacenter;

import android.database.Cursor;
import android.text.TextUtils;

import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.databinding.JDatabindingObservable;
import com.duowan.zoe.module.KvoAnnotationFlags;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class as a table: each public @KvoAnnotation field that is saved (KvoAnnotationFlags) is a
 * column, named by the annotation's name, in the place its order gives; DB_PRIMARY_KEY fields make
 * the primary key. Objects of rows can be kept in a cache keyed by key(primary key values).
 */
public abstract class JDbTableController<T> {
    private final String mTable;
    private final List<CursorField> mFields = new ArrayList<CursorField>();
    private final List<CursorField> mKeys = new ArrayList<CursorField>();
    private final Map<Object, T> mCache = new HashMap<Object, T>();

    /** The table is named after clazz; every table of the app is at version 0. */
    public JDbTableController(Class<T> clazz, int version) {
        mTable = clazz.getSimpleName();
        for (Field f : clazz.getFields()) {
            KvoAnnotation a = f.getAnnotation(KvoAnnotation.class);
            if (a == null || !KvoAnnotationFlags.isSaveDb(a.flag())) {
                continue;
            }
            CursorField cf;
            Class<?> type = f.getType();
            if (JDatabindingObservable.class.isAssignableFrom(type)) {
                cf = new DatabindCursorField();
                type = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            } else {
                cf = new DefaultCursorField();
            }
            cf.fieldName = a.name();
            cf.primaryKey = KvoAnnotationFlags.isDbPrimaryKey(a.flag());
            cf.columnIndex = a.order();
            cf.type = CursorFieldType.of(type);
            cf.field = f;
            mFields.add(cf);
        }
        Collections.sort(mFields);
        for (CursorField cf : mFields) {
            if (cf.primaryKey) {
                mKeys.add(cf);
            }
        }
    }

    /** Merges proto into info. */
    public abstract void fromProto(JDb db, T info, Object proto);

    /** The cache key of the row with these primary key values. */
    public abstract Object key(Object... cursorKeys);

    /** Makes the table in db when it has none, and empties the cache, which held the rows of the db before. */
    public void create(JDb db) {
        List<String> columns = new ArrayList<String>();
        for (CursorField cf : mFields) {
            columns.add(cf.fieldName + " " + cf.type.sqlType);
        }
        db.db().execSQL("CREATE TABLE IF NOT EXISTS " + mTable + " (" + TextUtils.join(", ", columns)
                + ", PRIMARY KEY (" + TextUtils.join(", ", names(mKeys)) + "))");
        synchronized (mCache) {
            mCache.clear();
        }
    }

    /** Inserts obj's row, or replaces the row with the same primary key. */
    public void save(JDb db, T obj) {
        String[] marks = new String[mFields.size()];
        Object[] values = new Object[mFields.size()];
        for (int i = 0; i < marks.length; i++) {
            marks[i] = "?";
            values[i] = get(mFields.get(i), obj);
        }
        db.db().execSQL("INSERT OR REPLACE INTO " + mTable + " (" + TextUtils.join(", ", names(mFields))
                + ") VALUES (" + TextUtils.join(", ", marks) + ")", values);
    }

    public void saveRows(JDb db, List<T> rows) {
        db.db().beginTransaction();
        try {
            for (T row : rows) {
                save(db, row);
            }
            db.db().setTransactionSuccessful();
        } finally {
            db.db().endTransaction();
        }
    }

    public void delete(JDb db, T obj) {
        db.db().delete(mTable, where(names(mKeys)), strings(keyValues(obj)));
    }

    /** Deletes the rows whose columns keys hold values. */
    public void deleteRows(JDb db, String[] keys, Object[] values) {
        db.db().delete(mTable, where(keys), strings(values));
    }

    /** The rows that match params, each in an object that listener makes; the cache is not used. */
    public List<T> queryRowsWithoutCache(JDb db, QueryRowsParams params, NoCacheTableQueryListener<T> listener) {
        String orderBy = null;
        if (params.orderByFields != null) {
            List<String> orders = new ArrayList<String>();
            for (String field : params.orderByFields) {
                orders.add(params.orders != null ? field + " " + params.orders : field);
            }
            orderBy = TextUtils.join(", ", orders);
        }
        Cursor cursor = db.db().query(mTable, null, where(params.keys), params.values, null, null, orderBy,
                params.limit > 0 ? String.valueOf(params.limit) : null);
        List<T> rows = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                T obj = listener.newObject(cursor);
                fill(cursor, obj);
                rows.add(obj);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The cached object of the row with these primary key values, or null. */
    public T cached(Object... keys) {
        synchronized (mCache) {
            return mCache.get(key(keys));
        }
    }

    /**
     * Caches obj and fills it from the row of db that has obj's primary key values; false when
     * there is no such row (or no db).
     */
    public boolean load(JDb db, T obj) {
        Object[] keys = keyValues(obj);
        synchronized (mCache) {
            mCache.put(key(keys), obj);
        }
        if (db == null) {
            return false;
        }
        Cursor cursor = db.db().query(mTable, null, where(names(mKeys)), strings(keys), null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            fill(cursor, obj);
            return true;
        } finally {
            cursor.close();
        }
    }

    private void fill(Cursor cursor, T obj) {
        for (CursorField cf : mFields) {
            int index = cursor.getColumnIndex(cf.fieldName);
            if (index >= 0 && !cursor.isNull(index)) {
                try {
                    cf.set(obj, cf.type.read(cursor, index));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private Object[] keyValues(T obj) {
        Object[] values = new Object[mKeys.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = get(mKeys.get(i), obj);
        }
        return values;
    }

    private static Object get(CursorField cf, Object obj) {
        try {
            return cf.get(obj);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String[] names(List<CursorField> fields) {
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).fieldName;
        }
        return names;
    }

    private static String where(String[] keys) {
        if (keys == null || keys.length == 0) {
            return null;
        }
        return TextUtils.join(" = ? AND ", keys) + " = ?";
    }

    private static String[] strings(Object[] values) {
        if (values == null) {
            return null;
        }
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            strings[i] = String.valueOf(values[i]);
        }
        return strings;
    }

    public static class QueryRowsParams {
        public static final String OrderDesc = "DESC";

        /** Columns that must hold values, one for one. */
        public String[] keys;
        public String[] values;
        public String[] orderByFields;
        /** OrderDesc, or null for ascending. */
        public String orders;
        /** At most this many rows; 0 for all. */
        public int limit;
    }

    public interface NoCacheTableQueryListener<T> {
        T newObject(Cursor cursor);
    }
}

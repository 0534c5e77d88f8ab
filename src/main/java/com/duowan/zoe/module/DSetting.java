package com.duowan.zoe.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.fw.Module;

/**
 * Settings kept in SharedPreferences. A key given a suffix is stored as key_suffix
 * (KvoAnnotationFlags.SETTING_KEY_HAS_SUFFIX): a user's own settings carry the uid as suffix, and
 * getSettingValue reads the loaded user's value before the global one.
 */
public class DSetting {

    private static final Setting sGlobal = new Setting();
    private static volatile long sUid;

    public static Setting globalSetting() {
        return sGlobal;
    }

    /** Makes uid's settings the ones getSettingValue reads first. */
    public static void loadUserSetting(long uid) {
        sUid = uid;
    }

    public static <T> T getSettingValue(String key, T def) {
        if (sUid > 0) {
            T v = sGlobal.getValue(key, String.valueOf(sUid), null);
            if (v != null) {
                return v;
            }
        }
        return sGlobal.getValue(key, null, def);
    }

    public static class Setting {

        private SharedPreferences prefs() {
            return Module.gMainContext.getSharedPreferences("dsetting", Context.MODE_PRIVATE);
        }

        private static String key(String key, String suffix) {
            return suffix == null ? key : key + "_" + suffix;
        }

        /** Stores value (Boolean, Integer, Long, Float or its text); null removes the key. */
        public void setValue(String key, String suffix, Object value) {
            SharedPreferences.Editor e = prefs().edit();
            String k = key(key, suffix);
            if (value == null) {
                e.remove(k);
            } else if (value instanceof Boolean) {
                e.putBoolean(k, (Boolean) value);
            } else if (value instanceof Integer) {
                e.putInt(k, (Integer) value);
            } else if (value instanceof Long) {
                e.putLong(k, (Long) value);
            } else if (value instanceof Float) {
                e.putFloat(k, (Float) value);
            } else {
                e.putString(k, value.toString());
            }
            e.commit();
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(String key, String suffix, T def) {
            Object v = prefs().getAll().get(key(key, suffix));
            return v != null ? (T) v : def;
        }
    }
}

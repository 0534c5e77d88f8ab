package com.duowan.fw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.fw.Module;

/**
 * App-wide settings that survive restarts, kept in one SharedPreferences file.
 */
public class JConfig {
    private static SharedPreferences prefs() {
        return Module.gMainContext.getSharedPreferences("jconfig", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }
}

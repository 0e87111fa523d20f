/*
 * Reads and writes strings and booleans in one private SharedPreferences file. The file is looked
 * up through XUtil's application context on every call, so XUtil must be initialised first.
 */
package com.dorretia.koucai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xuexiang.xutil.XUtil;

/**
 * 键值存储（存在应用的 SharedPreferences 里，重启后仍在）
 */
public class MMKVUtils {

    private static SharedPreferences prefs() {
        return XUtil.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows straight after already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}

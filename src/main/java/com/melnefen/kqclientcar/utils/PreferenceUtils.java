/*
 * Thin static wrappers that read and write string, boolean and int values in the app's default
 * SharedPreferences, each call fetching that store through the given context.
 */
package com.melnefen.kqclientcar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 存取
 */
public class PreferenceUtils {

    private static SharedPreferences sp(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    public static String getPrefString(Context c, String key, String def) {
        return sp(c).getString(key, def);
    }

    public static void setPrefString(Context c, String key, String value) {
        // apply writes to disk asynchronously but updates the in-memory values at once, so a get
        // right after a set already sees the new value.
        sp(c).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context c, String key, boolean def) {
        return sp(c).getBoolean(key, def);
    }

    public static void setPrefBoolean(Context c, String key, boolean value) {
        sp(c).edit().putBoolean(key, value).apply();
    }

    public static int getPrefInt(Context c, String key, int def) {
        return sp(c).getInt(key, def);
    }

    public static void setPrefInt(Context c, String key, int value) {
        sp(c).edit().putInt(key, value).apply();
    }

    public static void clearPreference(Context c) {
        // Removes every key in the default store, not only the keys written through this class.
        sp(c).edit().clear().apply();
    }
}

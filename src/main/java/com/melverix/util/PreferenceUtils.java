/*
 * Static helpers that read or write one typed value by key in a single shared preference file.
 * Every call opens the file again through the given context, so this class keeps no state, and
 * reads see values that other classes wrote to the same file.
 */
package com.melverix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's settings, all kept in the preference file "launcher.preference", which other
 * classes also read and write directly.
 */
public class PreferenceUtils {
    public static final String PREFERENCE_NAME = "launcher.preference";

    /**
     * MODE_PRIVATE limits the file to this app. Any context of the app gives the same file,
     * because only the name picks it.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply changes the in-memory values at once, so a get right after sees the new value. The
        // write to disk happens later and reports no failure.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * Reading a key that was stored as another type throws ClassCastException; the default is not
     * returned.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}

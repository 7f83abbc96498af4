/*
 * Static wrappers that read and write single boolean or string values in the shared preferences
 * returned by SharedPreferencesUtil.
 */
package com.jd.lib.personal.core.utils.preference;

import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

/**
 * Single values in the app's shared preferences.
 */
public final class PreferenceHelper {

    /**
     * The private constructor leaves only the static helpers in use.
     */
    private PreferenceHelper() {
    }

    public static boolean getBooleanFromPreference(String key, boolean defValue) {
        // Returns defValue when the key is absent. If the key holds a value of another type,
        // getBoolean throws ClassCastException.
        return SharedPreferencesUtil.getSharedPreferences().getBoolean(key, defValue);
    }

    public static void putBooleanToPreference(String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A following get sees the new value, but a process death right after may lose it.
        SharedPreferencesUtil.getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getStringFromPreference(String key, String defValue) {
        // Returns defValue when the key is absent. If the key holds a value of another type,
        // getString throws ClassCastException.
        return SharedPreferencesUtil.getSharedPreferences().getString(key, defValue);
    }

    public static void putStringToPreference(String key, String value) {
        SharedPreferencesUtil.getSharedPreferences().edit().putString(key, value).apply();
    }
}

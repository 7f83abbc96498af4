/*
 * Stores longs in PersonalPrefs under a prefixed key: getTime reads and putTime writes, and every
 * other getter and saver here calls one of them. The configuration query time goes under its own
 * key without the prefix.
 */
package com.jd.lib.personal.core.common.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jd.lib.personal.common.PersonalPrefs;

/**
 * Time stamps that the client keeps per key (wallet red dots, the PLUS card flash), and the
 * server time of the last configuration query. A key never stored reads as 0; a null or empty
 * key stores nothing.
 */
public final class ClientQueryTimeStore {

    /**
     * Prepended to each key, so key "wallet" is stored as "client_time_wallet".
     */
    private static final String PREFIX = "client_time_";
    private static final String KEY_CLIENT_QUERY_TIME = "client_query_time";

    private ClientQueryTimeStore() {
    }

    public static long getTime(String key) {
        // The empty check comes first, so a null key is never turned into "client_time_null".
        if (TextUtils.isEmpty(key)) {
            return 0L;
        }
        return prefs().getLong(PREFIX + key, 0L);
    }

    public static void putTime(String key, long time) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // apply writes to disk in the background; a getTime right after still sees the new value
        // through the same preferences object.
        prefs().edit().putLong(PREFIX + key, time).apply();
    }

    public static long getLastTime(String key) {
        return getTime(key);
    }

    public static long getQueryTime(String key) {
        return getTime(key);
    }

    public static void saveTime(String key, long time) {
        putTime(key, time);
    }

    public static void saveRedDotTime(String key, long time) {
        putTime(key, time);
    }

    public static void saveRedDotClickTime(String key, long time) {
        putTime(key, time);
    }

    public static void saveClientQueryTime(long time) {
        // Written without the prefix, so getTime cannot read this value back.
        prefs().edit().putLong(KEY_CLIENT_QUERY_TIME, time).apply();
    }

    private static SharedPreferences prefs() {
        return PersonalPrefs.getPreferences();
    }
}

/*
 * Keeps per-key longs in PersonalPrefs under a prefix: get and save do the work, and every other
 * getter and setter here calls one of them. Channel keys are built from a pin and a channel
 * number, and the account-setting style is kept as a separate string.
 */
package com.jd.lib.personal.core.common.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jd.lib.personal.common.PersonalPrefs;

/**
 * The red-dot store: for each key (mostly a functionId) the last server time stamp or version
 * that the user has seen, as a long. A dot shows while the server's value is newer than the
 * stored one, so storing the served value on a click hides the dot until a newer one comes. A
 * key never stored reads as 0; a null or empty key stores nothing.
 */
public final class RedDotTimeUtils {

    /**
     * Prepended to each key, so functionId "123" is stored as "reddot_123".
     */
    private static final String PREFIX = "reddot_";
    private static final String KEY_ACCT_SETTING_STYLE = "acct_setting_style";

    private RedDotTimeUtils() {
    }

    public static long get(String key) {
        // Empty keys, including the null that channelKey returns for an empty channel number, read
        // as 0.
        if (TextUtils.isEmpty(key)) {
            return 0L;
        }
        return prefs().getLong(PREFIX + key, 0L);
    }

    public static void save(String key, long value) {
        // Nothing is written for a null or empty key, including one that comes from channelKey.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        prefs().edit().putLong(PREFIX + key, value).apply();
    }

    public static long getRedDotTime(String key) {
        return get(key);
    }

    public static long getRedDotTimestamp(String key) {
        return get(key);
    }

    public static long getSavedRedDotTime(String key) {
        return get(key);
    }

    public static long getTimeStamp(String key) {
        return get(key);
    }

    public static long getTimestamp(String key) {
        return get(key);
    }

    public static long getUpdateTime(String key) {
        return get(key);
    }

    public static long getReadVersion(String key) {
        return get(key);
    }

    public static void record(String key, long value) {
        save(key, value);
    }

    public static void record(String key, int value) {
        // The int is widened to long, so record(key, 5) stores 5L, the same as the long overload.
        save(key, value);
    }

    public static void saveRedDotTime(String key, long value) {
        save(key, value);
    }

    public static void saveRedDotTimestamp(String key, long value) {
        save(key, value);
    }

    public static void saveTimeStamp(String key, long value) {
        save(key, value);
    }

    public static void setRedDotTime(String key, long value) {
        save(key, value);
    }

    /**
     * Versions share the key space with time stamps; saving a version under a key replaces any
     * time stamp stored there.
     */
    public static void saveReadVersion(String key, long version) {
        save(key, version);
    }

    public static void saveRedDotVersion(String key, long version) {
        save(key, version);
    }

    /**
     * Channels keep their time stamps per signed-in user.
     */
    public static long getTimeStamp(String pin, String channelNumber) {
        // For pin "u1" and channel "7" this reads "reddot_channel_u1_7"; an empty channel number
        // reads 0.
        return get(channelKey(pin, channelNumber));
    }

    public static long getRecordedTime(String pin, String channelNumber) {
        return getTimeStamp(pin, channelNumber);
    }

    public static void record(String pin, String channelNumber, long timeStamp) {
        // Writes the same key that getTimeStamp(pin, channelNumber) reads; an empty channel number
        // writes nothing.
        save(channelKey(pin, channelNumber), timeStamp);
    }

    /**
     * Keeps the account-setting style that the switch configuration serves.
     */
    public static void setAcctSettingStyle(String style) {
        // Stored as a string under its own key without the prefix, so get cannot read it; a null
        // style removes the key.
        prefs().edit().putString(KEY_ACCT_SETTING_STYLE, style).apply();
    }

    private static String channelKey(String pin, String channelNumber) {
        if (TextUtils.isEmpty(channelNumber)) {
            return null;
        }
        // The pin is not checked, so a null pin puts the text "null" into the key.
        return "channel_" + pin + "_" + channelNumber;
    }

    private static SharedPreferences prefs() {
        return PersonalPrefs.getPreferences();
    }
}

/*
 * Keeps the last shown refresh timestamp per floor and account in PersonalPrefs. shouldShow reads
 * it, compares it with the new one, and writes the new value when it answers true.
 */
package com.jd.lib.personal.bubble;

import android.text.TextUtils;

import com.jd.lib.personal.common.PersonalPrefs;

/**
 * 引导气泡展示记录：同一账号下，每个楼层的同一次刷新时间戳只展示一次
 */
public final class BubbleRecordStore {

    private static final String KEY_PREFIX = "personal_bubble_";

    private BubbleRecordStore() {
    }

    private static String key(String functionId, String pin) {
        // A null pin gives the same key as an empty pin; for example, functionId "f" gives
        // "personal_bubble_f_".
        return KEY_PREFIX + functionId + "_" + (pin == null ? "" : pin);
    }

    public static void record(String functionId, String pin, String refreshTimestamp) {
        // apply writes to disk later, but the in-memory value changes at once, so an immediate
        // shouldShow already sees it.
        PersonalPrefs.getPrefs().edit().putString(key(functionId, pin), refreshTimestamp).apply();
    }

    /**
     * True when the server allows the bubble and this refresh timestamp has not been shown to this
     * account yet; a true answer records the timestamp, so the next call with it answers false.
     */
    public static boolean shouldShow(String functionId, String pin, String refreshTimestamp, Object bubbleDisplay) {
        // false, or any Number whose intValue is 0, blocks the bubble; for example, 0.5 truncates
        // to 0. null, true, strings and nonzero numbers fall through.
        if (Boolean.FALSE.equals(bubbleDisplay)
                || (bubbleDisplay instanceof Number && ((Number) bubbleDisplay).intValue() == 0)) {
            return false;
        }
        String shown = PersonalPrefs.getPrefs().getString(key(functionId, pin), null);
        // TextUtils.equals counts two nulls as equal, so a null timestamp with no record answers
        // false.
        if (TextUtils.equals(shown, refreshTimestamp)) {
            return false;
        }
        record(functionId, pin, refreshTimestamp);
        return true;
    }
}

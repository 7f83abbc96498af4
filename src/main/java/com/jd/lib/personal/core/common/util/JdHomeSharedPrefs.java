/*
 * Hands out the SharedPreferences that SharedPreferencesUtil provides, adding nothing of its own.
 */
package com.jd.lib.personal.core.common.util;

import android.content.SharedPreferences;

import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

/**
 * The app's shared preferences, where the home configuration is kept.
 */
public final class JdHomeSharedPrefs {

    private JdHomeSharedPrefs() {
    }

    public static SharedPreferences getJdSharedPreferences() {
        return SharedPreferencesUtil.getSharedPreferences();
    }
}

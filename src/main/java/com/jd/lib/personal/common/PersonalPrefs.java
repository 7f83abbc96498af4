/*
 * Opens the personal page's preferences file on the current application context.
 */
package com.jd.lib.personal.common;

import android.app.ActivityThread;

import com.weltetia.jdsdk.utils.JDSharedPreferences;

/**
 * The personal page's own preferences file, "personal_prefs" of the running application.
 */
public final class PersonalPrefs {

    public static final String NAME = "personal_prefs";

    private PersonalPrefs() {
    }

    public static JDSharedPreferences getPreferences() {
        // Each call builds a new JDSharedPreferences wrapper. ActivityThread.currentApplication
        // supplies the context, so no caller needs to pass one.
        return new JDSharedPreferences(ActivityThread.currentApplication(), NAME);
    }

    /**
     * This and sharedPreferences are the same call under other names.
     */
    public static JDSharedPreferences getPrefs() {
        return getPreferences();
    }

    public static JDSharedPreferences sharedPreferences() {
        return getPreferences();
    }
}

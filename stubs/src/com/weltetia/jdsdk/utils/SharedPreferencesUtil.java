// Stand-in for the app SDK's shared preferences: the application's "jdsdk_preferences" file.
package com.weltetia.jdsdk.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    public static SharedPreferences getSharedPreferences() {
        return ActivityThread.currentApplication().getSharedPreferences("jdsdk_preferences", Context.MODE_PRIVATE);
    }
}

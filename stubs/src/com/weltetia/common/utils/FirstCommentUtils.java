// Stand-in for the app SDK's first-review flag, kept in the application's preferences.
package com.weltetia.common.utils;

import android.app.ActivityThread;
import android.content.Context;

public class FirstCommentUtils {

    public static void putFirstCommentFlag(boolean isFirstComment) {
        ActivityThread.currentApplication().getSharedPreferences("personal_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("first_comment", isFirstComment).apply();
    }
}

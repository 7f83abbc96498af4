// Stand-in for the app SDK's personal-centre preferences: the settings of the switchConfig answer,
// kept in the application's preferences.
package com.weltetia.common.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class PersonalPreferenceUtil {

    public static void putMyJdSetBusinessRequestInterval(long requestInterval) {
        preferences().edit().putLong("myjd_set_business_request_interval", requestInterval).apply();
    }

    public static void putMyJdSetBusinessFourceUpdateTime(long forceUpdateTime) {
        preferences().edit().putLong("myjd_set_business_force_update_time", forceUpdateTime).apply();
    }

    private static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("personal_preferences", Context.MODE_PRIVATE);
    }
}

// Stand-in for the app SDK's log: writes to android.util.Log; D says whether debug logs are on.
package com.weltetia.sdk.oklog;

import android.util.Log;

public class OKLog {

    public static boolean D = true;

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}

// Stand-in for the app SDK's core log: writes to android.util.Log; D and E say whether debug and
// error logs are on.
package com.weltetia.corelib.utils;

public class Log {

    public static boolean D = true;
    public static boolean E = true;

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}

// Stand-in for the app SDK's crash report: the caught exception goes to android.util.Log.
package com.weltetia.sdk.jdcrashreport;

import android.util.Log;

public class JdCrashReport {

    public static void postCaughtException(Throwable throwable) {
        Log.e("JdCrashReport", "caught exception", throwable);
    }
}

// Stand-in for the app SDK's exception reporter: the exception goes to android.util.Log.
package com.weltetia.jdsdk.network.toolbox;

import android.util.Log;

public class ExceptionReporter {

    public static void reportExceptionToBugly(Throwable throwable) {
        Log.e("ExceptionReporter", "caught exception", throwable);
    }
}

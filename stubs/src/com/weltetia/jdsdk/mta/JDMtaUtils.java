// Stand-in for the app SDK's click tracking: each event goes to android.util.Log.
package com.weltetia.jdsdk.mta;

import android.content.Context;
import android.util.Log;

public class JDMtaUtils {

    private static final String TAG = "JDMtaUtils";

    public static void onClickWithPageId(Context context, String eventId, String pageClass, String pageId) {
        onClickWithPageId(context, eventId, pageClass, "", pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String pageClass, String eventParam,
                                         String pageId) {
        Log.i(TAG, "click event=" + eventId + " page=" + pageClass + " param=" + eventParam + " pageId=" + pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String pageClass, String eventParam,
                                         String pageParam, String pageId) {
        Log.i(TAG, "click event=" + eventId + " page=" + pageClass + " param=" + eventParam + " pageId=" + pageId
                + " pageParam=" + pageParam);
    }
}

// Stand-in for the app SDK's page request group: a group of its own for one page, which the page
// throws away with destory(). The stand-in measures no page speed, so pause/resume only log.
package com.weltetia.jdsdk.network.toolbox;

import android.app.Activity;
import android.util.Log;

public class HttpGroupWithNPS {

    private static final String TAG = "HttpGroupWithNPS";
    private final HttpGroup httpGroup = new HttpGroup();
    private final String pageName;

    public HttpGroupWithNPS(Activity activity, HttpGroup parent, String pageName, String pageParam, boolean report) {
        this.pageName = pageName;
    }

    public HttpGroup getHttpGroup() {
        return httpGroup;
    }

    public void onResume() {
        Log.d(TAG, pageName + " resumed");
    }

    public void onPause() {
        Log.d(TAG, pageName + " paused");
    }

    public void destory() {
        httpGroup.destroy();
    }
}

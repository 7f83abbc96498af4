// Stand-in for the app SDK's base Activity: an androidx AppCompatActivity with the page id
// (logged as a page view), a transparent status bar on request, the back action and a
// per-activity pool of the network stand-in.
package com.weltetia.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /** Set before super.onCreate to draw the page under a transparent status bar. */
    public boolean statusBarTransparentEnable;
    private HttpGroupUtil httpGroupUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (statusBarTransparentEnable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public HttpGroup getHttpGroupaAsynPool() {
        if (httpGroupUtil == null) {
            httpGroupUtil = new HttpGroupUtil();
        }
        return httpGroupUtil.getHttpGroupaAsynPool();
    }

    public void setPageId(String pageId) {
        Log.i(TAG, "page " + pageId + " " + getClass().getSimpleName());
    }

    public void onTitleBack() {
        finish();
    }

    /** Runs the task on the main thread after the delay. */
    public void post(Runnable task, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (httpGroupUtil != null) {
            httpGroupUtil.destroyHttpGroup();
        }
    }
}

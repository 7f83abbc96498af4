// Stand-in for the app SDK's app-update helper. The gray-release check asks the network
// stand-in (functionId "grayUpdate", answer {"version": "...", "show": true|false,
// "redPoint": true|false}); it keeps the remote version and red-dot switch of the last answer
// and, when "show" is true, shows a plain update dialog and tells the listener.
package com.weltetia.common.utils;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.VersionEntity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import org.json.JSONObject;

public final class UpdateUtil {
    public static final String FUNCTION_ID = "grayUpdate";

    private static String remoteApkVersion = "";
    private static boolean redPoint;
    private static AlertDialog dialog;

    private UpdateUtil() {
    }

    /** An answer without an update package (no md5) means there is no update. */
    public static boolean isNoUpdate(VersionEntity versionEntity) {
        return versionEntity == null || TextUtils.isEmpty(versionEntity.md5);
    }

    public static synchronized String getRemoteApkVersion() {
        return remoteApkVersion;
    }

    public static synchronized boolean showMyJdRedPoint() {
        return redPoint;
    }

    public static void showMyJdGrayUpdateLayer(final BaseActivity activity, final IGrayUpdateLayerShow listener) {
        if (activity == null) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onEnd(HttpResponse response) {
                final JSONObject json;
                try {
                    json = response.getJSONObject();
                } catch (Exception e) {
                    return;
                }
                if (json == null) {
                    return;
                }
                synchronized (UpdateUtil.class) {
                    remoteApkVersion = json.optString("version", "");
                    redPoint = json.optBoolean("redPoint");
                }
                if (!json.optBoolean("show")) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
                            return;
                        }
                        dialog = new AlertDialog.Builder(activity)
                                .setMessage("新版本 " + json.optString("version", ""))
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                        if (listener != null) {
                            listener.callShow(true);
                        }
                    }
                });
            }

            @Override
            public void onError(HttpError error) {
            }
        });
        activity.getHttpGroupaAsynPool().add(setting);
    }

    /** Dismisses the update dialog, if one is showing. */
    public static void dialogClean() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

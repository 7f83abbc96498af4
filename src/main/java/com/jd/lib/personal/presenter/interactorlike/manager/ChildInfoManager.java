/*
 * Sends click reports to the clickReportInfo function on the personal host. The one-argument
 * overload uses the shared async HttpGroup, the other posts on the HttpGroup it is given, and
 * neither waits for the reply.
 */
package com.jd.lib.personal.presenter.interactorlike.manager;

import com.google.gson.JsonObject;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.oklog.OKLog;

/**
 * 我家宝贝卡片（及金融服务项）的点击上报
 */
public class ChildInfoManager {

    private static final String TAG = "ChildInfoManager";

    /**
     * Only static methods; no instances.
     */
    private ChildInfoManager() {
    }

    /**
     * 点击宝贝卡片的内容后，上报它的 info
     */
    public static void clickReportInfo(JsonObject info) {
        clickReportInfo(HttpGroupUtils.getHttpGroupaAsynPool(), info);
    }

    /**
     * 在给定的 HttpGroup 上上报点击内容的 info（clickReportInfo）
     */
    public static void clickReportInfo(HttpGroup httpGroup, JsonObject info) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("clickReportInfo");
        // The info object goes as its JSON text in a string parameter, and null becomes an empty
        // string.
        setting.putJsonParam("info", info == null ? "" : info.toString());
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            // The reply is not read, and a failure is only logged in debug builds, so callers are
            // never told the outcome.
            @Override
            public void onEnd(HttpResponse response) {
            }

            @Override
            public void onError(HttpError error) {
                if (OKLog.D) {
                    OKLog.d(TAG, "clickReportInfo error: " + error);
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        // httpGroup must not be null; the request is queued on it and the method returns at once.
        httpGroup.add(setting);
    }
}

/*
 * Sends the closeMyQaList call to the personal host with the same settings JsonRequest.doRequest
 * uses, but ignores the answer. The body is never read, and a failure is only logged, and only
 * when debug logging is on.
 */
package com.jd.lib.qa;

import com.weltetia.common.network.BaseParam;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.oklog.OKLog;

/**
 * 关闭我的问答（closeMyQaList），结果不回调
 */
public class CloseQaListAction {

    private static final String TAG = "CloseQaListAction";

    public void doRequest(BaseParam param) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("closeMyQaList");
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
            }

            @Override
            public void onError(HttpError httpError) {
                // Logging is the only response to an error, so callers learn nothing of the
                // outcome.
                if (OKLog.D) {
                    OKLog.d(TAG, "closeMyQaList error: " + httpError);
                }
            }

            @Override
            public void onProgress(int i, int i1) {
            }

            @Override
            public void onStart() {
            }
        });
        // Uses JsonRequest's static group, reached through GetQaListAction. That is the page's
        // HttpGroup when param has an activity, and otherwise the shared asynchronous pool.
        GetQaListAction.group(param).add(setting);
    }
}

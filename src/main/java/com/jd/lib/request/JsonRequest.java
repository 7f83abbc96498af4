/*
 * Base for calls to the personal host. A subclass fixes the function id and the answer type,
 * doRequest queues the call, and the listener parses the body and then calls exactly one of
 * onSuccess or onError for each response. Each doRequest builds a new HttpSetting, so one instance
 * can be sent more than once.
 */
package com.jd.lib.request;

import com.jd.framework.json.JDJSON;
import com.weltetia.common.network.BaseParam;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * personal_host 上的一个请求：应答解析为 type 后交给 onSuccess；网络错误或解析失败交给 onError
 */
public abstract class JsonRequest<T> {

    private final String functionId;
    private final Class<T> type;

    protected JsonRequest(String functionId, Class<T> type) {
        this.functionId = functionId;
        this.type = type;
    }

    protected abstract void onSuccess(T result);

    protected abstract void onError();

    public void doRequest(BaseParam param) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId(functionId);
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                T result;
                try {
                    // Any exception here, such as from malformed JSON, goes to onError and skips
                    // onSuccess.
                    result = JDJSON.parseObject(httpResponse.getString(), type);
                } catch (Exception e) {
                    // Goes through the listener's own onError, so parse failures and network
                    // errors reach the same subclass hook.
                    onError(null);
                    return;
                }
                // This call is outside the try, so an exception thrown by the subclass's onSuccess
                // is not turned into an onError.
                onSuccess(result);
            }

            @Override
            public void onError(HttpError httpError) {
                JsonRequest.this.onError();
            }

            @Override
            public void onProgress(int i, int i1) {
            }

            @Override
            public void onStart() {
            }
        });
        group(param).add(setting);
    }

    /** 页面的 HttpGroup（有页面时），否则公共的异步池 */
    public static HttpGroup group(BaseParam param) {
        // A null param, or a param without an activity, falls back to the shared asynchronous
        // pool.
        return param != null && param.getActivity() != null
                ? param.getActivity().getHttpGroupaAsynPool() : HttpGroupUtils.getHttpGroupaAsynPool();
    }
}

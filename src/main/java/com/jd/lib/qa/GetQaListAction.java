package com.jd.lib.qa;

import com.jd.framework.json.JDJSON;
import com.jd.lib.personal.core.model.entity.QuestionEntry;
import com.jd.lib.personal.presenter.interactorlike.manager.QuestionManager;
import com.weltetia.common.network.BaseParam;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 我的问答列表请求（getMyQaList），结果交给 QuestionManager 的监听
 */
public class GetQaListAction {

    private final QuestionManager.OnQuestionDataListener listener;

    public GetQaListAction(QuestionManager.OnQuestionDataListener listener) {
        this.listener = listener;
    }

    public void doRequest(BaseParam param) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("getMyQaList");
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                QuestionEntry entry;
                try {
                    entry = JDJSON.parseObject(httpResponse.getString(), QuestionEntry.class);
                } catch (Exception e) {
                    onError(null);
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(entry);
                }
            }

            @Override
            public void onError(HttpError httpError) {
                if (listener != null) {
                    listener.onError();
                }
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

    static HttpGroup group(BaseParam param) {
        return param != null && param.getActivity() != null
                ? param.getActivity().getHttpGroupaAsynPool() : HttpGroupUtils.getHttpGroupaAsynPool();
    }
}

package com.jd.lib.request;

import com.jd.framework.json.JDJSON;
import com.jd.lib.personal.core.model.entity.LogisticsBean;
import com.jd.lib.personal.presenter.interactorlike.manager.LogisticsManager;
import com.weltetia.common.network.BaseParam;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 物流信息请求（logisticsInfo），结果交给 LogisticsManager 的监听
 */
public class LogisticsRequest {

    private final LogisticsManager.OnLogisticsDataListener listener;

    public LogisticsRequest(LogisticsManager.OnLogisticsDataListener listener) {
        this.listener = listener;
    }

    public void doRequest(BaseParam param) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("logisticsInfo");
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                LogisticsBean bean;
                try {
                    bean = JDJSON.parseObject(httpResponse.getString(), LogisticsBean.class);
                } catch (Exception e) {
                    onError(null);
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(bean);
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
        HttpGroup group = param != null && param.getActivity() != null
                ? param.getActivity().getHttpGroupaAsynPool() : HttpGroupUtils.getHttpGroupaAsynPool();
        group.add(setting);
    }
}

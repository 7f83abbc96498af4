/*
 * Fetches the logisticsInfo answer through JsonRequest, which parses it into a LogisticsBean, and
 * passes the result or the failure to the LogisticsManager listener.
 */
package com.jd.lib.request;

import com.jd.lib.personal.core.model.entity.LogisticsBean;
import com.jd.lib.personal.presenter.interactorlike.manager.LogisticsManager;

/**
 * 物流信息请求（logisticsInfo），结果交给 LogisticsManager 的监听
 */
public class LogisticsRequest extends JsonRequest<LogisticsBean> {

    private final LogisticsManager.OnLogisticsDataListener listener;

    public LogisticsRequest(LogisticsManager.OnLogisticsDataListener listener) {
        super("logisticsInfo", LogisticsBean.class);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(LogisticsBean bean) {
        // The listener may be null, and the outcome is then dropped.
        if (listener != null) {
            listener.onSuccess(bean);
        }
    }

    @Override
    protected void onError() {
        if (listener != null) {
            listener.onError();
        }
    }
}

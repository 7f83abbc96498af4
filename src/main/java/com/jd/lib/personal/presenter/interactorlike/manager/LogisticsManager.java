/*
 * Starts a logistics data request and defines the callback through which the result comes back.
 * The caller's listener is handed straight to a LogisticsRequest, so onSuccess or onError reaches
 * the caller through that request object.
 */
package com.jd.lib.personal.presenter.interactorlike.manager;

import com.jd.lib.request.LogisticsRequest;
import com.jd.lib.personal.core.model.entity.LogisticsBean;
import com.weltetia.common.network.BaseParam;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class LogisticsManager {

    public void requestLogisticData(HttpGroup httpGroup, OnLogisticsDataListener onLogisticsDataListener) {

        // The request is sent with a null parameter object; the httpGroup argument is not passed
        // on.
        BaseParam baseParam = null;
        LogisticsRequest request = new LogisticsRequest(onLogisticsDataListener);
        request.doRequest(baseParam);
    }

    public interface OnLogisticsDataListener {
        /**
         * 物流的数据
         * @param entity
         */
        void onSuccess(LogisticsBean entity);

        void onError();
    }
}

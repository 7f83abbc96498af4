/*
 * Sends one card-change request for each doRequest call and posts each successful answer to the
 * LiveData it was built with. doRequest first stores param and type in fields, then installs a
 * callback, then calls getData. onReady reads those stored fields to build the JSON body. The
 * error log reads the param field when it fires, so it shows the functionId of the latest
 * doRequest.
 */
package com.jd.lib.aac.viewmodel;

import com.google.gson.Gson;
import com.jd.lib.personal.model.params.ClickReportInfoParam;
import com.weltetia.common.network.BaseAction;
import com.weltetia.common.network.BaseEntity;
import com.weltetia.common.network.CommandCallBack;
import com.weltetia.common.protocol.http.IHttpConfig;
import com.weltetia.common.protocol.http.IHttpSetting;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.oklog.OKLog;

import org.json.JSONObject;

/**
 * 换一换请求: functionId 和 info 来自卡片头部的 rightIconText3, 应答交给 LiveData; 失败时不发出
 */
public class ExchangeCardInfoAction extends BaseAction<ClickReportInfoParam, ExchangeCardInfoResponse> {

    private static final String TAG = "ExchangeCardInfoAction";
    /**
     * Owned by the view model, which exposes it to observers; this action only posts to it.
     */
    private final BaseLiveData<ExchangeCardInfoResponse> liveData;
    /**
     * Kept between doRequest and the later onReady, which has no param argument of its own.
     */
    private ClickReportInfoParam param;
    private String type;

    public ExchangeCardInfoAction(BaseLiveData<ExchangeCardInfoResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void configHttp(IHttpSetting setting, ClickReportInfoParam param) {
        setting.setFunctionId(param.functionId);
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setEffect(0);
        setting.setNotifyUser(false);
    }

    @Override
    public void onReady(IHttpConfig config) {
        // info holds JSON text and is parsed into an object, so it goes into the body as nested
        // JSON rather than as a quoted string.
        config.putJsonParam("info", new JSONObject(param.info));
        config.putJsonParam("type", type);
    }

    @Override
    public BaseEntity parseDataToEntity(String data) {
        return new Gson().fromJson(data, ExchangeCardInfoResponse.class);
    }

    @Override
    protected BaseEntity createErrorEntity() {
        return null;
    }

    public void doRequest(ClickReportInfoParam param, String type) {
        this.param = param;
        this.type = type;
        // Each call installs a new callback in place of the previous one.
        setCommandCallBack(new CommandCallBack<ExchangeCardInfoResponse>() {
            @Override
            public void executeSucCommand(ExchangeCardInfoResponse response) {
                liveData.postValue(response);
            }

            @Override
            public void executeErrorCommand(ExchangeCardInfoResponse response) {
                // Failures post nothing, so observers keep the last value they got.
                if (OKLog.D) {
                    OKLog.d(TAG, "change error: " + ExchangeCardInfoAction.this.param.functionId);
                }
            }
        });
        // The fields must be set before this call because onReady reads them from the fields.
        getData(param);
    }
}

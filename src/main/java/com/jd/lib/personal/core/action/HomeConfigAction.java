/*
 * Fetches the home-page configuration over HTTP and hands the parsed result to the caller's
 * callback. doRequest wraps this action in a HomeConfigCallBack and then starts the fetch.
 * configHttp and onReady supply the request settings and body parameter, and parseDataToEntity
 * turns the reply text into a HomeConfigResponse, which the callback forwards.
 */
package com.jd.lib.personal.core.action;

import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.common.impl.UtilFactory;
import com.weltetia.common.network.BaseAction;
import com.weltetia.common.network.BaseEntity;
import com.weltetia.common.network.BaseParam;
import com.weltetia.common.protocol.http.IHttpConfig;
import com.weltetia.common.protocol.http.IHttpSetting;
import com.weltetia.common.protocol.parse.IJsonParse;
import com.weltetia.jdsdk.config.HostConfig;

/**
 * 首页接口配置类
 */
public class HomeConfigAction extends BaseAction<BaseParam, HomeConfigResponse> {

    private final boolean enabled = false;

    /**
     * Receives the outcome. It may be null, in which case HomeConfigCallBack drops both success
     * and error.
     */
    public interface HomeConfigCallback {
        void onSuccess(HomeConfigResponse homeConfigResponse);
        void onError();
    }

    final HomeConfigCallback callback;
    public HomeConfigAction(HomeConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    protected BaseEntity createErrorEntity() {
        return null;
    }

    @Override
    public void configHttp(IHttpSetting setting, BaseParam param) {
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("myJdHome");
        setting.setEffect(0);
        setting.setBussinessId(100);
    }

    @Override
    public void onReady(IHttpConfig config) {
        config.putJsonParam("flag", "home");
    }

    @Override
    public void clearState(int requestMode) {

    }

    @Override
    public void cancleIO() {

    }

    public void doRequest(BaseParam object) {
        // The callback is set before getData so that the reply to this request is routed to it.
        setCommandCallBack(new HomeConfigCallBack(this));
        getData(object);
    }

    @Override
    public BaseEntity parseDataToEntity(String response) {
        // Uses the factory's default parser. If none is available, the reply yields null instead
        // of an entity.
        IJsonParse parser = UtilFactory.getInstance().getJsonParser();
        if (parser != null) {
            return (HomeConfigResponse) parser.parseJsonToObject(response, HomeConfigResponse.class);
        }

        return null;
    }
}

// Stand-in for the app SDK's request: its function id, host, JSON parameters, flags and listener.
// HttpGroup answers it from <personal.dataDir>/<functionId>.json.
package com.weltetia.jdsdk.network.toolbox;

import com.weltetia.common.protocol.http.IHttpConfig;
import com.weltetia.common.protocol.http.IHttpSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSetting implements IHttpSetting, IHttpConfig {

    private String host;
    private String functionId;
    private int effect;
    private int bussinessId;
    private boolean notifyUser = true;
    private boolean needGlobalInitialization = true;
    private int cacheMode;
    private final JSONObject jsonParams = new JSONObject();
    private Object listener;

    public HttpSetting() {
    }

    @Override
    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    @Override
    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    @Override
    public String getFunctionId() {
        return functionId;
    }

    @Override
    public void setEffect(int effect) {
        this.effect = effect;
    }

    public int getEffect() {
        return effect;
    }

    @Override
    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }

    @Override
    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void setNeedGlobalInitialization(boolean needGlobalInitialization) {
        this.needGlobalInitialization = needGlobalInitialization;
    }

    @Override
    public int getCacheMode() {
        return cacheMode;
    }

    @Override
    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    @Override
    public void putJsonParam(String key, Object value) {
        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject getJsonParams() {
        return jsonParams;
    }

    public void setListener(HttpGroup.OnAllListener listener) {
        this.listener = listener;
    }

    public void setListener(HttpGroup.OnCommonNewListener<?> listener) {
        this.listener = listener;
    }

    Object getListener() {
        return listener;
    }
}

// Stand-in for the app SDK's request settings, as a request action configures them.
package com.weltetia.common.protocol.http;

public interface IHttpSetting {
    void setHost(String host);

    void setFunctionId(String functionId);

    String getFunctionId();

    void setEffect(int effect);

    void setBussinessId(int bussinessId);

    void setNotifyUser(boolean notifyUser);

    int getCacheMode();

    void setCacheMode(int cacheMode);
}

// Stand-in for the app SDK's request configuration handed to an action before it is sent.
package com.weltetia.common.protocol.http;

public interface IHttpConfig {
    void putJsonParam(String key, Object value);
}

// Stand-in for the app SDK's owned request group: made on first use, thrown away by
// destroyHttpGroup (its pending answers are dropped), made anew when asked again.
package com.weltetia.cleanmvp.engine;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtil {

    private HttpGroup httpGroup;

    public HttpGroupUtil() {
    }

    public synchronized HttpGroup getHttpGroupaAsynPool() {
        if (httpGroup == null) {
            httpGroup = new HttpGroup();
        }
        return httpGroup;
    }

    public synchronized void destroyHttpGroup() {
        if (httpGroup != null) {
            httpGroup.destroy();
            httpGroup = null;
        }
    }
}

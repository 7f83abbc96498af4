// Stand-in for the app SDK's shared request group.
package com.weltetia.common.network;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtils {

    private static final HttpGroup GROUP = new HttpGroup();

    public static HttpGroup getHttpGroupaAsynPool() {
        return GROUP;
    }
}

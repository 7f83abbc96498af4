// Stand-in for the app SDK's server configuration: the hosts of this machine (see HostConfig).
package com.weltetia.jdsdk.config;

public class Configuration {

    public static String getPersonalHost() {
        return HostConfig.getInstance().getHost("personal_host");
    }

    public static String getNgwHost() {
        return HostConfig.getInstance().getHost("ngw_host");
    }
}

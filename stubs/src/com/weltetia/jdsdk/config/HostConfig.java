// Stand-in for the app SDK's host table. The server's stand-in answers from files whatever the
// host, so every key names this machine.
package com.weltetia.jdsdk.config;

public class HostConfig {

    private static final HostConfig INSTANCE = new HostConfig();

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getHost(String key) {
        return "localhost";
    }
}

// Stand-in for the app SDK's build flags: the stand-in host is a debug build.
package com.weltetia.common;

public final class BuildConfig {
    public static final boolean DEBUG = true;

    private BuildConfig() {
    }
}

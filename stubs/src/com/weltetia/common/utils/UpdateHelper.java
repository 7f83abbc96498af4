// Stand-in for the app SDK's update bookkeeping: the app version whose update dot each list page
// has already shown. The host records none, so every page reads an empty version.
package com.weltetia.common.utils;

import java.util.HashMap;
import java.util.Map;

public final class UpdateHelper {
    private static final Map<String, String> LIST_VERSIONS = new HashMap<>();

    private UpdateHelper() {
    }

    public static synchronized String getListVersion(String page) {
        String version = LIST_VERSIONS.get(page);
        return version == null ? "" : version;
    }
}

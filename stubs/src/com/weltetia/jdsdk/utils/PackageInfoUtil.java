// Stand-in for the app SDK's package info: the running application's version, from the
// PackageManager.
package com.weltetia.jdsdk.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoUtil {

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return (int) packageInfo().getLongVersionCode();
    }

    private static PackageInfo packageInfo() {
        Application app = ActivityThread.currentApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the app SDK's status bar helper, on the framework's Window flags: whether the
// page draws under a transparent status bar, its height, and light or dark status bar icons.
package com.weltetia.common.unification.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public final class UnStatusBarTintUtil {
    private UnStatusBarTintUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the context is an Activity drawn under a transparent status bar. */
    public static boolean isEnable(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
            return false;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /** Whether the status bar icons of this activity can switch between light and dark. */
    public static boolean setLightOrDarkEnable(Activity activity) {
        return activity != null && activity.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Dark status bar icons (for a light title); false when they cannot be set. */
    public static boolean setStatusBarDarkMode(Activity activity) {
        return setLightStatusBarFlag(activity, true);
    }

    /** Light status bar icons (for a dark title); false when they cannot be set. */
    public static boolean setStatusBarLightMode(Activity activity) {
        return setLightStatusBarFlag(activity, false);
    }

    private static boolean setLightStatusBarFlag(Activity activity, boolean darkIcons) {
        if (!setLightOrDarkEnable(activity)) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }
}

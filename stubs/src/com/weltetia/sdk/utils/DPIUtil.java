// Stand-in for the app SDK's display helper: dp to px and screen sizes from Android's
// DisplayMetrics.
package com.weltetia.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class DPIUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAppWidth(Activity activity) {
        Resources resources = activity != null ? activity.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

// Stand-in for the app SDK's dp helper: dp to px from Android's DisplayMetrics.
package com.weltetia.common.utils;

import android.content.res.Resources;

public class DPIUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

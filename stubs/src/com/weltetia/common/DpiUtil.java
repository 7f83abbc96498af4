// Stand-in for the app SDK's dp helper: dp to px and screen width from the context's
// DisplayMetrics.
package com.weltetia.common;

import android.content.Context;

public class DpiUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

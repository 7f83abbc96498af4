/*
 * Picks the text size for the current text-scale mode, read from TextScaleModeHelper on every
 * call.
 */
package com.jd.lib.personal.common;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.common.utils.text.TextScaleModeHelper;

/**
 * Text sizes in sp for the current text-scale mode: the "large" mode adds
 * {@link #LARGE_MODE_EXTRA_SP} to each base size, other modes keep it. The result goes to
 * TextView.setTextSize.
 */
public final class DimenUtils {

    public static final float LARGE_MODE_EXTRA_SP = 2f;

    private DimenUtils() {
    }

    public static float getScaledTextSize(Context context, float baseSp) {
        // Example: a base of 14 sp gives 16 sp in "large" mode and stays 14 sp in any other mode.
        if (TextUtils.equals("large", TextScaleModeHelper.Companion.getInstance().getTextSizeScaleMode())) {
            return baseSp + LARGE_MODE_EXTRA_SP;
        }
        return baseSp;
    }

    /**
     * This and the following methods return getScaledTextSize's result unchanged; the context is
     * passed on and used nowhere.
     */
    public static float spToPx(Context context, float baseSp) {
        return getScaledTextSize(context, baseSp);
    }

    public static float scaleTextSize(Context context, float baseSp) {
        return getScaledTextSize(context, baseSp);
    }

    public static float getScaledSize(Context context, float baseSp) {
        return getScaledTextSize(context, baseSp);
    }

    public static float getTextSize(Context context, float baseSp) {
        return getScaledTextSize(context, baseSp);
    }

    public static float fontSizePx(Context context, float baseSp) {
        return getScaledTextSize(context, baseSp);
    }
}

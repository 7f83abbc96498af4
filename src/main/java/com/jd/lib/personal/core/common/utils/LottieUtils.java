/*
 * Small checks on lottie views plus colour helpers that hand straight on to ColorUtils.
 */
package com.jd.lib.personal.core.common.utils;

import android.view.View;

import com.weltetia.sdk.platform.widget.PersonalLottieView;

/**
 * Checks on the lottie views of the header and title, and the title's colour blend.
 */
public final class LottieUtils {

    private LottieUtils() {
    }

    /**
     * A lottie can play only in a lottie view that is there.
     */
    public static boolean canPlay(PersonalLottieView view) {
        // Only null is checked, so isLottieLoaded is true for any non-null view.
        return view != null;
    }

    public static boolean isLottieLoaded(PersonalLottieView view) {
        return canPlay(view);
    }

    public static boolean canDisplayLottie(View view) {
        // instanceof is false for null, so a missing view never counts as a lottie view here.
        return view instanceof PersonalLottieView;
    }

    public static boolean isLottieView(View view) {
        return view instanceof PersonalLottieView;
    }

    public static int blendColor(String color, float alpha) {
        // Gives the same result as ColorUtils.getColorWithAlpha, including transparent for a
        // colour that fails to parse.
        return ColorUtils.getColorWithAlpha(color, alpha);
    }

    public static String formatColor(String color) {
        return ColorUtils.formatColorString(color);
    }
}

/*
 * Normalizes served colour strings and turns them into colour ints whose alpha is scaled by a
 * ratio.
 */
package com.jd.lib.personal.core.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colour strings served as "#RRGGBB" or "#AARRGGBB" (the '#' may be missing).
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Trims the string and puts a '#' in front when it has none; null stays null.
     */
    public static String formatColorString(String color) {
        if (color == null) {
            return null;
        }
        String value = color.trim();
        // For example " FF0000 " becomes "#FF0000"; a blank string becomes "#", which then fails
        // to parse.
        return value.startsWith("#") ? value : "#" + value;
    }

    /**
     * The colour with its alpha scaled by ratio (0 to 1); a colour that does not parse gives 0.
     */
    public static int getColorWithAlpha(String color, float ratio) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        try {
            int value = Color.parseColor(formatColorString(color));
            // The ratio is clamped first, so 1.5 acts as 1 and -1 as 0.
            float clamped = Math.max(0f, Math.min(1f, ratio));
            // For "#80FF0000" at 0.5 the alpha is round(128 × 0.5) = 64, giving 0x40FF0000;
            // "#FF0000" parses with alpha 255, so 0.5 gives round(127.5) = 128.
            int alpha = Math.round(Color.alpha(value) * clamped);
            // Keeps the RGB bits and puts the new alpha in the top byte.
            return (value & 0x00FFFFFF) | (alpha << 24);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}

/*
 * Sets or clears a single text shadow whose blur and offset are switched on by their key strings.
 * The numeric pixel values are used only when the matching key is non-empty.
 */
package com.jd.lib.personal.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.jd.lib.personal.core.common.utils.ColorUtils;

/**
 * A shadow under a title that sits on a bubble image: the blur radius applies when radiusKey is
 * set and the offset when offsetKey is set; with neither, the shadow is taken off.
 */
public final class TextShadowUtils {

    private TextShadowUtils() {
    }

    public static void setTextShadow(TextView view, int radiusPx, String radiusKey, int offsetPx, String offsetKey, String color) {
        if (view == null) {
            return;
        }
        // Example: radiusKey "" with radiusPx 4 gives radius 0, and Android drops the shadow layer
        // when the radius is 0.
        float radius = TextUtils.isEmpty(radiusKey) ? 0f : radiusPx;
        float offset = TextUtils.isEmpty(offsetKey) ? 0f : offsetPx;
        int shadowColor;
        // Any runtime failure while formatting or parsing the colour falls back to a transparent
        // shadow.
        try {
            shadowColor = Color.parseColor(ColorUtils.formatColorString(color));
        } catch (RuntimeException e) {
            shadowColor = Color.TRANSPARENT;
        }
        // The one offset is used for both x and y, so the shadow falls diagonally down-right for
        // positive values.
        view.setShadowLayer(radius, offset, offset, shadowColor);
    }
}

/*
 * Maps a style string to one colour and applies it by view type. ImageViews get a colour filter,
 * and TextViews get a text colour.
 */
package com.jd.lib.personal.common;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.personal.core.common.utils.ColorUtils;

/**
 * Tints the title's icons (and texts) for a colour style: "LIGHT" is white, "DARK" is dark grey,
 * "DARK_MODE" is the light grey used in dark mode, anything else is read as a colour. An empty
 * style, or a colour that does not parse, takes the tint off an icon and leaves a text as it is.
 */
public final class IconTintHelper {

    private static final int LIGHT = Color.WHITE;
    private static final int DARK = 0xFF1A1A1A;
    private static final int DARK_MODE = 0xFFECECEC;

    private IconTintHelper() {
    }

    public static void applyTint(View view, String style) {
        // The colour is resolved once and null stands for "no colour", which drives both branches
        // below.
        Integer color = colorOf(style);
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (color == null) {
                imageView.clearColorFilter();
            } else {
                // SRC_IN keeps the icon's alpha shape and replaces its pixels with the tint
                // colour.
                imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        } else if (view instanceof TextView && color != null) {
            ((TextView) view).setTextColor(color);
        }
    }

    /**
     * Same as applyTint, typed for ImageView callers.
     */
    public static void setIconTint(ImageView view, String color) {
        applyTint(view, color);
    }

    private static Integer colorOf(String style) {
        if (TextUtils.isEmpty(style)) {
            return null;
        }
        // Upper-casing lets "light" or "Dark" match the named styles.
        switch (style.toUpperCase()) {
            case "LIGHT":
                return LIGHT;
            case "DARK":
                return DARK;
            case "DARK_MODE":
                return DARK_MODE;
            default:
                try {
                    // Any other string goes through ColorUtils.formatColorString before
                    // Color.parseColor. A parse failure surfaces as IllegalArgumentException and
                    // becomes null.
                    return Color.parseColor(ColorUtils.formatColorString(style));
                } catch (IllegalArgumentException e) {
                    return null;
                }
        }
    }
}

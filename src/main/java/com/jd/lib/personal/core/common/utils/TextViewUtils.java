/*
 * Writes text into a TextView only when the view is non-null, turning null text into an empty
 * string, so callers need no null checks of their own.
 */
package com.jd.lib.personal.core.common.utils;

import android.text.SpannableString;
import android.widget.TextView;

/**
 * Sets text on a view that may be missing; null text shows as empty.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    public static void setSpannedText(TextView view, SpannableString text) {
        setText(view, text);
    }
}

/*
 * Turns served HTML markup into styled text.
 */
package com.jd.lib.personal.common;

import android.text.Html;
import android.text.SpannableString;

/**
 * Served labels may carry HTML markup; this turns them into styled text.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    public static SpannableString toSpannable(String html) {
        if (html == null) {
            // Null input gives an empty spannable, so callers can set it on a view without a
            // check.
            return new SpannableString("");
        }
        // Legacy mode separates block-level elements such as paragraphs with blank lines.
        return new SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}

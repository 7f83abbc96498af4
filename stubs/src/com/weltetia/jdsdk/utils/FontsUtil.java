// Stand-in for the app SDK's font helper. The app's own number fonts are not in this host, so the
// text keeps its typeface family and is shown bold.
package com.weltetia.jdsdk.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontsUtil {

    public static void changeTextFont(TextView textView, int fontType) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
    }
}

// Stand-in for the app SDK's dark-mode colour setters: give a view the colour of dark mode.
package com.weltetia.common.utils.personal.dark;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class PersonalDarkColorsKt {
    private PersonalDarkColorsKt() {
    }

    public static void darkC1(TextView view) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), PersonalDarkColorResourceIds.DARK_C1));
        }
    }

    public static void darkC2(TextView view) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), PersonalDarkColorResourceIds.DARK_C2));
        }
    }

    public static void darkB2(View view) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), PersonalDarkColorResourceIds.DARK_B2));
        }
    }
}

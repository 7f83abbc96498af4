// Stand-in for the app SDK's dark-mode colour values.
package com.weltetia.common.utils.personal.dark;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PersonalDarkColors {
    private PersonalDarkColors() {
    }

    /** The main text colour of dark mode. */
    public static int darkC1(Context context) {
        return ContextCompat.getColor(context, PersonalDarkColorResourceIds.DARK_C1);
    }
}

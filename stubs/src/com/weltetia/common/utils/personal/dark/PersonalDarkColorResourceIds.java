// Stand-in for the app SDK's dark-mode colour ids: B = backgrounds, C = content (text).
package com.weltetia.common.utils.personal.dark;

import com.weltetia.common.R$color;

public final class PersonalDarkColorResourceIds {
    /** Page background in dark mode. */
    public static final int DARK_B1 = R$color.c_1A1A1A;
    /** Inner block background in dark mode. */
    public static final int DARK_B2 = R$color.c_2E2D2D;
    /** Card background in dark mode. */
    public static final int DARK_B3 = R$color.c_262626;
    /** Main text in dark mode. */
    public static final int DARK_C1 = R$color.c_EEEEEE;
    /** Secondary text in dark mode. */
    public static final int DARK_C2 = R$color.c_848689;

    private PersonalDarkColorResourceIds() {
    }
}

// Stand-in for the SDK's resource ids (com.weltetia.common.R); the resources are in stubs/res.
// R.color is a field, not a nested class, so that the top-level R$color can be imported too.
package com.weltetia.common;

public final class R {
    public static final ColorIds color = new ColorIds();

    private R() {
    }

    public static final class ColorIds {
        public final int c_000000 = R$color.c_000000;
        public final int c_1A1A1A = R$color.c_1A1A1A;
        public final int c_252525 = R$color.c_252525;
        public final int c_262626 = R$color.c_262626;
        public final int c_2E2D2D = R$color.c_2E2D2D;
        public final int c_848484 = R$color.c_848484;
        public final int c_848689 = R$color.c_848689;
        public final int c_8c8c8c = R$color.c_8c8c8c;
        public final int c_EEEEEE = R$color.c_EEEEEE;
        public final int c_F0F0F0 = R$color.c_F0F0F0;

        private ColorIds() {
        }
    }

    public static final class drawable {
        public static final int common_icon_setting_white_normal = 0x4c050085;
        public static final int common_user_info_avatar_default = 0x4c050086;
        public static final int jd_red_point = 0x4c050087;
        public static final int y_03 = 0x4c050088;

        private drawable() {
        }
    }

    public static final class id {
        public static final int jd_tip_button = 0x4c0600be;
        public static final int jd_tip_image = 0x4c0600bf;
        public static final int jd_tip_tv1 = 0x4c0600c0;
        public static final int jd_tip_tv2 = 0x4c0600c1;
        public static final int jd_tip_tv3 = 0x4c0601b7;

        private id() {
        }
    }

    public static final class layout {
        public static final int jd_common_state_page_03 = 0x4c07007c;

        private layout() {
        }
    }
}

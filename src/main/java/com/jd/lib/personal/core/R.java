package com.jd.lib.personal.core;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int lib_demo_app_theme = 0x4c090001;
        public static final int lib_demo_layout = 0x4c090002;
        public static final int lib_demo_layout_2 = 0x4c090003;
        public static final int more_native_setting_arrow_style = 0x4c090004;
        public static final int more_native_setting_title_style = 0x4c090005;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x4c080000;
        public static final int content_description_home_title_friend = 0x4c080001;
        public static final int content_description_home_title_message = 0x4c080002;
        public static final int content_description_home_title_setting = 0x4c080003;
        public static final int content_description_home_title_user_manager = 0x4c080004;
        public static final int content_description_plus_user = 0x4c080005;
        public static final int content_description_user_cover = 0x4c080006;
        public static final int demo_app_name = 0x4c08000c;
        public static final int home_question_item_content_empty = 0x4c08000d;
        public static final int lib_personal_no_price = 0x4c08000e;
        public static final int lib_personal_personal_mystreet_string = 0x4c08000f;
        public static final int loading_error_tips_1 = 0x4c080011;
        public static final int personal_card_manager_dialog_cancel = 0x4c080016;
        public static final int personal_card_manager_dialog_ok = 0x4c080017;
        public static final int personal_home_huiyuanplus_more_text = 0x4c08001a;
        public static final int personal_home_huiyuanplus_text = 0x4c08001b;
        public static final int personal_info_login = 0x4c08001e;
        public static final int personal_jumpM_configurations_error = 0x4c08001f;
        public static final int personal_title_name = 0x4c080023;
        public static final int personal_version_check = 0x4c08002a;
        public static final int pg_my_jd_my_back_exchange = 0x4c08002c;

        public static final int recommend_text_err = 0x4c08002d;

    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] PersonalCircleImageView = {
                0x4c020000, 0x4c020001
        };
        public static final int PersonalCircleImageView_borderColor = 0;
        public static final int PersonalCircleImageView_borderWidth = 1;
        public static final int[] RoundAngleFrameLayout = {
                0x4c020002, 0x4c020003, 0x4c020005, 0x4c02000a, 0x4c02000b
        };
        public static final int RoundAngleFrameLayout_bottomLeftRadius = 0;
        public static final int RoundAngleFrameLayout_bottomRightRadius = 1;
        public static final int RoundAngleFrameLayout_radius = 2;
        public static final int RoundAngleFrameLayout_topLeftRadius = 3;
        public static final int RoundAngleFrameLayout_topRightRadius = 4;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x4c030001;
        public static final int colorPrimary = 0x4c030002;
        public static final int colorPrimaryDark = 0x4c030003;
        public static final int gray = 0x4c030018;
        public static final int lib_personal_order_text_bg = 0x4c030019;
        public static final int personal_avatar_border = 0x4c03001a;
        public static final int personal_bg_color = 0x4c03001b;
        public static final int personal_color_more = 0x4c03001c;
        public static final int personal_color_title = 0x4c03001d;
        public static final int personal_grid_item_detail_color = 0x4c03001e;
        public static final int personal_grid_view_divider_color = 0x4c03001f;
        public static final int personal_home_arrowlefttextcolor = 0x4c030020;
        public static final int personal_home_huiyuanplus_wares_item_gradient_text_bg_endcolor = 0x4c030021;
        public static final int personal_home_huiyuanplus_wares_item_gradient_text_bg_startcolor = 0x4c030022;
        public static final int personal_home_item_text = 0x4c030023;
        public static final int personal_more_count_color = 0x4c030024;
        public static final int personal_text_color_81838e = 0x4c030025;
        public static final int personal_text_number = 0x4c030026;
        public static final int personal_text_subtitle = 0x4c030027;
        public static final int personal_text_title = 0x4c030028;
        public static final int personal_view_normal = 0x4c030029;
        public static final int personal_view_pressed = 0x4c03002a;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int pd_space_width_10 = 0x4c04003d;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int common_banner_floor_indicator = 0x4c050018;
        public static final int personal_card_rect = 0x4c05004d;
        public static final int personal_home_item_more_indicator_icon_normal = 0x4c050055;
        public static final int personal_home_item_more_indicator_icon_selected = 0x4c050056;
        public static final int personal_view_pressed_selector = 0x4c05006e;
    }

    public static final class id {
        private id() {
        }

        public static final int close = 0x4c06002e;
        public static final int close_button = 0x4c06002f;
        public static final int content = 0x4c060037;
        public static final int floor_background = 0x4c06004c;
        public static final int footer_reach_end_view = 0x4c06004d;
        public static final int footer_retry_view = 0x4c06004e;
        public static final int goods = 0x4c060054;
        public static final int headerlayout = 0x4c06005b;
        public static final int icon = 0x4c06009a;
        public static final int indicator = 0x4c0600af;
        public static final int jd_tip_button = 0x4c0600be;
        public static final int jd_tip_image = 0x4c0600bf;
        public static final int jd_tip_tv1 = 0x4c0600c0;
        public static final int jd_tip_tv2 = 0x4c0600c1;
        public static final int loading_layout = 0x4c0600d6;
        public static final int lottie_view = 0x4c0600e4;
        public static final int note_layout = 0x4c0600f9;
        public static final int people = 0x4c0600ff;
        public static final int personal_4G_not_load_picture_tag = 0x4c060100;
        public static final int personal_image_tag = 0x4c060111;
        public static final int plus_icon = 0x4c060126;
        public static final int pull_anim_view = 0x4c06013b;
        public static final int pull_header_layout = 0x4c06013c;
        public static final int pull_note = 0x4c06013e;
        public static final int recycler_view = 0x4c060142;
        public static final int refresh_anim_view = 0x4c060144;
        public static final int refresh_time = 0x4c060145;
        public static final int right_icon = 0x4c06014c;
        public static final int rl_anim_view = 0x4c060151;
        public static final int root_layout = 0x4c060154;
        public static final int root_view = 0x4c060156;
        public static final int shadow = 0x4c06015b;
        public static final int space = 0x4c06015e;
        public static final int speed = 0x4c06015f;
        public static final int sub_title = 0x4c060160;
        public static final int text_content = 0x4c060165;
        public static final int tip_text = 0x4c060174;
        public static final int title = 0x4c060176;
        public static final int tv_hint = 0x4c060183;
        public static final int tv_title = 0x4c060186;
        public static final int user_info_space_home_title_lottie = 0x4c06018e;
        public static final int user_info_space_home_title_lottie_down = 0x4c06018f;
        public static final int user_info_space_lottie = 0x4c060190;
        public static final int user_info_space_lottie_down = 0x4c060191;
        public static final int view_divider_bottom = 0x4c0601a6;
    }

    public static final class attr {
        private attr() {
        }

        public static final int borderColor = 0x4c020000;
        public static final int borderWidth = 0x4c020001;
        public static final int bottomLeftRadius = 0x4c020002;
        public static final int bottomRightRadius = 0x4c020003;
        public static final int radius = 0x4c020005;
        public static final int topLeftRadius = 0x4c02000a;
        public static final int topRightRadius = 0x4c02000b;
    }

    public static final class layout {
        private layout() {
        }

        public static final int jd_common_state_page_01 = 0x4c07002d;
    }

}

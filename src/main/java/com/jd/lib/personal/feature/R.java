package com.jd.lib.personal.feature;

public final class R {
    public static final class attr {
        /**  The color of circle border.

         <p>May be a color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>,
         <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.
         <p>Must be a color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>,
         <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.
         */
        public static final int borderColor = 0x4c020000;
        /**  The width of circle border.

         <p>Must be a dimension value, which is a floating point number appended with a
         unit such as <code>"<i>14.5</i>sp"</code>.
         Available units are px (pixels), dp (device independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), and
         mm (millimeters).
         <p>This may also be a reference to a resource (in the form
         <code>"@[<i>package</i>:]<i>type</i>:<i>name</i>"</code>) or
         theme attribute (in the form
         <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>)
         containing a value of this type.
         */
        public static final int borderWidth = 0x4c020001;
        public static final int bottomLeftRadius = 0x4c020002;
        public static final int bottomRightRadius = 0x4c020003;
        /**  判断是否是楼层组件更多工具

         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
        public static final int isFloor = 0x4c020004;
        public static final int radius = 0x4c020005;
        /** <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
        public static final int safetyLottie_autoPlay = 0x4c020006;
        /** <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
        public static final int safetyLottie_loop = 0x4c020007;
        /** <p>May be an integer value, such as "<code>100</code>".
         */
        public static final int safetyLottie_repeatCount = 0x4c020008;
        /**  <p>Must be a floating point value, such as "<code>1.2</code>".
         */
        public static final int safetyLottie_speed = 0x4c020009;
        public static final int topLeftRadius = 0x4c02000a;
        public static final int topRightRadius = 0x4c02000b;
    }
    public static final class anim {
        public static final int quanyi_viewflipper_anim_in = 0x4c010000;
        public static final int quanyi_viewflipper_anim_out = 0x4c010001;
    }
    public static final class color {
        public static final int card_divider_color = 0x4c030000;
        public static final int colorAccent = 0x4c030001;
        public static final int colorPrimary = 0x4c030002;
        public static final int colorPrimaryDark = 0x4c030003;
        public static final int common_card_divider_line = 0x4c030004;
        public static final int conten_invalid_color = 0x4c030005;
        public static final int content_color_252525 = 0x4c030006;
        public static final int content_color_2E2D2D = 0x4c030007;
        public static final int content_color_4884FF = 0x4c030008;
        public static final int content_color_51545a = 0x4c030009;
        public static final int content_color_b7b7b7 = 0x4c03000a;
        public static final int content_color_e6e6e6 = 0x4c03000b;
        public static final int content_color_f8f8f8 = 0x4c03000c;
        public static final int content_empty_text_color = 0x4c03000d;
        public static final int content_home_finance_color_6A98F6 = 0x4c03000e;
        public static final int content_home_title_color = 0x4c03000f;
        public static final int content_item_follow_color = 0x4c030010;
        public static final int content_item_title_color = 0x4c030011;
        public static final int content_recommend_text_color = 0x4c030012;
        public static final int content_tab_line_color = 0x4c030013;
        public static final int content_tab_text_color = 0x4c030014;
        public static final int content_tab_underline_color = 0x4c030015;
        public static final int content_video_shade = 0x4c030016;
        public static final int floor_quanyi_root_container = 0x4c030017;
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
        public static final int user_info_default_textcolor = 0x4c03002b;
        public static final int wallet_text_color = 0x4c03002c;
    }
    public static final class dimen {
        public static final int content_dialog_space = 0x4c040000;
        public static final int content_empty_item_height = 0x4c040001;
        public static final int content_empty_text_margin_image = 0x4c040002;
        public static final int content_empty_text_size = 0x4c040003;
        public static final int content_focus_home_title_height = 0x4c040004;
        public static final int content_focus_home_title_text_size = 0x4c040005;
        public static final int content_focus_home_title_textview_height = 0x4c040006;
        public static final int content_focus_tab_height = 0x4c040007;
        public static final int content_focus_tab_text_size = 0x4c040008;
        public static final int content_follow_margin_image = 0x4c040009;
        public static final int content_image_frame_width = 0x4c04000a;
        public static final int content_item_follow_text_size = 0x4c04000b;
        public static final int content_item_follow_textview_height = 0x4c04000c;
        public static final int content_item_height = 0x4c04000d;
        public static final int content_item_image_height = 0x4c04000e;
        public static final int content_item_image_width = 0x4c04000f;
        public static final int content_item_invalid_label_height = 0x4c040010;
        public static final int content_item_label_height = 0x4c040011;
        public static final int content_item_margin_bottom = 0x4c040012;
        public static final int content_item_padding_left = 0x4c040013;
        public static final int content_item_title_text_size = 0x4c040014;
        public static final int content_item_title_textview_height = 0x4c040015;
        public static final int content_recommend_header_height = 0x4c040016;
        public static final int content_recommend_header_line_height = 0x4c040017;
        public static final int content_recommend_header_line_margin = 0x4c040018;
        public static final int content_recommend_header_line_width = 0x4c040019;
        public static final int content_recommend_header_text_size = 0x4c04001a;
        public static final int content_recommend_header_textview_height = 0x4c04001b;
        public static final int content_tips_margin_image = 0x4c04001c;
        public static final int content_tips_margin_title = 0x4c04001d;
        public static final int content_title_back_padding_left = 0x4c04001e;
        public static final int content_title_invalid_margin = 0x4c04001f;
        public static final int content_title_margin_image = 0x4c040020;
        public static final int content_title_margin_top = 0x4c040021;
        public static final int content_viewpager_margin_tab = 0x4c040022;
        public static final int dimen_10 = 0x4c040023;
        public static final int dimen_14 = 0x4c040024;
        public static final int dimen_15 = 0x4c040025;
        public static final int dimen_28 = 0x4c040026;
        public static final int dimen_7 = 0x4c040027;
        public static final int dragview_height = 0x4c040028;
        public static final int dragview_width = 0x4c040029;
        public static final int floor_container_radius = 0x4c04002a;
        public static final int flyorder_margin_top = 0x4c04002b;
        public static final int home_activity_height = 0x4c04002c;
        public static final int home_community_title_image_margin = 0x4c04002d;
        public static final int home_finance_item_decoration_height = 0x4c04002e;
        public static final int home_finance_item_decoration_left_padding = 0x4c04002f;
        public static final int home_question_item_divider_height = 0x4c040030;
        public static final int invalid_label_height = 0x4c040031;
        public static final int invalid_label_width = 0x4c040032;
        public static final int logistics_container_height = 0x4c040033;
        public static final int logistics_image_width = 0x4c040034;
        public static final int logistics_indicator_height = 0x4c040035;
        public static final int logistics_indicator_width = 0x4c040036;
        public static final int logistics_recycler_view_height = 0x4c040037;
        public static final int new_function_guide_bar_height = 0x4c040038;
        /** new plus card height
         */
        public static final int new_plus_card_height = 0x4c040039;
        public static final int new_user_card_close = 0x4c04003a;
        public static final int new_user_card_open = 0x4c04003b;
        /** plus card height
         */
        public static final int old_plus_card_height = 0x4c04003c;
        public static final int pd_space_width_10 = 0x4c04003d;
        public static final int personal_bubble_guide_right_offset = 0x4c04003e;
        public static final int personal_card_gap_width = 0x4c04003f;
        public static final int personal_card_loadmore_height_28 = 0x4c040040;
        public static final int personal_card_padding = 0x4c040041;
        public static final int personal_employee_info_height = 0x4c040042;
        public static final int personal_employee_info_margin_bottom = 0x4c040043;
        public static final int personal_employee_info_width = 0x4c040044;
        public static final int personal_grid_item_detail_size = 0x4c040045;
        public static final int personal_home_huiyuanplus_imagearrowmarginright = 0x4c040046;
        public static final int personal_home_huiyuanplus_imagearrowtextmarginright = 0x4c040047;
        public static final int personal_home_huiyuanplus_imageheight = 0x4c040048;
        public static final int personal_home_huiyuanplus_imagemarginleft = 0x4c040049;
        public static final int personal_home_huiyuanplus_imagemargintop = 0x4c04004a;
        public static final int personal_home_huiyuanplus_imagewidth = 0x4c04004b;
        public static final int personal_home_textsize_10 = 0x4c04004c;
        public static final int personal_home_title_height = 0x4c04004d;
        public static final int personal_icon_width_height_36 = 0x4c04004e;
        public static final int personal_info_no_certificate_textheight = 0x4c04004f;
        public static final int personal_info_no_certificate_textmarginbottom = 0x4c040050;
        public static final int personal_info_no_certificate_textmarginbottom_on_plus = 0x4c040051;
        public static final int personal_info_no_certificate_textsize = 0x4c040052;
        public static final int personal_info_no_certificate_textwidth = 0x4c040053;
        public static final int personal_info_text_size_l = 0x4c040054;
        public static final int personal_info_text_size_ms = 0x4c040055;
        public static final int personal_main_channel_icon = 0x4c040056;
        public static final int personal_main_channel_icon_title_space = 0x4c040057;
        public static final int personal_main_item_bottom_space = 0x4c040058;
        public static final int personal_main_item_height = 0x4c040059;
        public static final int personal_main_item_height_double = 0x4c04005a;
        public static final int personal_main_item_more_indicator = 0x4c04005b;
        public static final int personal_main_item_more_padding_out_left = 0x4c04005c;
        public static final int personal_main_item_more_padding_out_right = 0x4c04005d;
        public static final int personal_main_item_padding_out = 0x4c04005e;
        public static final int personal_main_margin_2 = 0x4c04005f;
        public static final int personal_main_margin_5 = 0x4c040060;
        public static final int personal_main_next_icon = 0x4c040061;
        public static final int personal_main_next_item_bottom_space = 0x4c040062;
        public static final int personal_main_next_top_bottom_margin = 0x4c040063;
        public static final int personal_main_order_icon = 0x4c040064;
        public static final int personal_main_order_number_margin_lh = 0x4c040065;
        public static final int personal_main_order_number_padding_h = 0x4c040066;
        public static final int personal_main_order_title_icon_space = 0x4c040067;
        public static final int personal_main_point_margin = 0x4c040068;
        public static final int personal_main_user_avatar_marginleft = 0x4c040069;
        public static final int personal_main_user_avatar_marginleft_cut = 0x4c04006a;
        public static final int personal_main_user_avatar_marginright = 0x4c04006b;
        public static final int personal_my_activity_appointment_marginleft = 0x4c04006c;
        public static final int personal_my_activity_appointment_margintop = 0x4c04006d;
        public static final int personal_number_text_size_18 = 0x4c04006e;
        public static final int personal_number_textview_height_16 = 0x4c04006f;
        public static final int personal_order_notify_size = 0x4c040070;
        public static final int personal_plus_item_height = 0x4c040071;
        public static final int personal_recyclerview_footer_h = 0x4c040072;
        public static final int personal_root_h_padding = 0x4c040073;
        public static final int personal_root_margin = 0x4c040074;
        public static final int personal_subtitle_textsize_9 = 0x4c040075;
        public static final int personal_theme_title_height = 0x4c040076;
        public static final int personal_title_text_size = 0x4c040077;
        public static final int personal_title_text_size_11 = 0x4c040078;
        public static final int personal_user_img_view_height_small = 0x4c040079;
        public static final int personal_user_img_view_height_small_padding = 0x4c04007a;
        public static final int personal_user_img_view_plus_height = 0x4c04007b;
        public static final int personal_user_img_view_plus_width = 0x4c04007c;
        public static final int personal_user_img_view_width_small = 0x4c04007d;
        public static final int personal_user_info_bottom_shadow_height = 0x4c04007e;
        public static final int personal_user_info_button_margintop = 0x4c04007f;
        public static final int personal_user_info_photo_marginbottom = 0x4c040080;
        public static final int personal_user_info_photo_marginbottom_cut = 0x4c040081;
        public static final int personal_user_info_plus_gif_height = 0x4c040082;
        public static final int personal_user_info_plus_gif_width = 0x4c040083;
        public static final int personal_user_info_plus_photo_marginbottom = 0x4c040084;
        public static final int personal_user_info_root_layout_height = 0x4c040085;
        public static final int personal_user_info_vip_marginright = 0x4c040086;
        public static final int personal_user_login_view_marginleft_ = 0x4c040087;
        public static final int personal_user_vip_plus_view_height = 0x4c040088;
        public static final int personal_user_vip_plus_view_margin_bottom = 0x4c040089;
        public static final int personal_user_vip_plus_view_padding_top = 0x4c04008a;
        public static final int personal_user_vip_title_height_small = 0x4c04008b;
        public static final int personal_userinfo_arrow_marginleft = 0x4c04008c;
        public static final int personal_userinfo_arrow_marginright = 0x4c04008d;
        public static final int personal_wallet_content_size = 0x4c04008e;
        public static final int personal_wallet_content_title_space = 0x4c04008f;
        public static final int promotion_banner_floor_height = 0x4c040090;
        public static final int promotion_gray_height = 0x4c040091;
        public static final int promotion_gray_width = 0x4c040092;
        public static final int promotion_height = 0x4c040093;
        public static final int promotion_margin_top_logistics = 0x4c040094;
        public static final int promotion_margin_top_no_logistics = 0x4c040095;
        public static final int promotion_width = 0x4c040096;
        public static final int question_item_touch_helper_max_drag_scroll_per_frame = 0x4c040097;
        public static final int question_item_touch_helper_swipe_escape_max_velocity = 0x4c040098;
        public static final int question_item_touch_helper_swipe_escape_velocity = 0x4c040099;
        public static final int sp_13 = 0x4c04009a;
        public static final int two_list_margin = 0x4c04009b;
        public static final int video_label_height = 0x4c04009c;
        public static final int video_label_width = 0x4c04009d;
    }
    public static final class drawable {
        public static final int arrow_dark = 0x4c050000;
        public static final int arrow_light = 0x4c050001;
        public static final int bg_employee_vip_light = 0x4c050002;
        public static final int bg_floor = 0x4c050003;
        public static final int bg_floor_dark = 0x4c050004;
        public static final int bg_home_order_message_dark = 0x4c050005;
        public static final int bg_home_order_message_white = 0x4c050006;
        public static final int bg_logistics_dark = 0x4c050007;
        public static final int bg_logistics_gradient = 0x4c050008;
        public static final int bg_logistics_indicator_normal = 0x4c050009;
        public static final int bg_logistics_indicator_selected = 0x4c05000a;
        public static final int bg_lr_c_mask = 0x4c05000b;
        public static final int bg_normal_dark = 0x4c05000c;
        public static final int bg_question_card = 0x4c05000d;
        public static final int bg_question_card_dark = 0x4c05000e;
        public static final int bg_user_name_class = 0x4c05000f;
        public static final int card_manager_opopwin_bottom_background = 0x4c050010;
        public static final int card_manager_opopwin_top_background = 0x4c050011;
        public static final int card_more_entry_arrow = 0x4c050012;
        public static final int card_more_entry_arrow_dark = 0x4c050013;
        public static final int change_refresh_icon = 0x4c050014;
        public static final int change_refresh_icon_dark = 0x4c050015;
        public static final int child_info_message_divider = 0x4c050016;
        public static final int circle_close_btn = 0x4c050017;
        public static final int common_banner_floor_indicator = 0x4c050018;
        public static final int common_card_flash = 0x4c050019;
        public static final int content_item_empty_img = 0x4c05001a;
        public static final int content_tip = 0x4c05001b;
        public static final int content_unfollow_dialog_bg = 0x4c05001c;
        public static final int dark_mask = 0x4c05001d;
        public static final int dark_mask_circle = 0x4c05001e;
        public static final int dark_mask_oval = 0x4c05001f;
        public static final int entrance_divider = 0x4c050020;
        public static final int evaluation_lable_dark = 0x4c050021;
        public static final int float_view_content_top_right = 0x4c050022;
        public static final int game_interaction_grey = 0x4c050023;
        public static final int game_interaction_white = 0x4c050024;
        public static final int have_gift_selected_divider = 0x4c050025;
        public static final int have_gift_unselected_divider = 0x4c050026;
        public static final int head_plus = 0x4c050027;
        public static final int horizontal_indicator = 0x4c050028;
        public static final int horizontal_indicator_backdrop = 0x4c050029;
        public static final int ic_home_next_parting_arrow = 0x4c05002a;
        public static final int ic_home_next_parting_arrow_dark = 0x4c05002b;
        public static final int ic_user_info_arrow = 0x4c05002c;
        public static final int ic_user_info_vip_arrow = 0x4c05002d;
        public static final int ic_user_info_vip_arrow_black = 0x4c05002e;
        public static final int img_friend_rukou = 0x4c05002f;
        public static final int img_nps_close = 0x4c050030;
        public static final int jisudu_dark = 0x4c050031;
        public static final int lib_personal_jd_red_point_three_dark_bg = 0x4c050032;
        public static final int lib_personal_jd_red_point_three_white_bg = 0x4c050033;
        public static final int logistic_floor_indicator = 0x4c050034;
        public static final int logistics_arrow = 0x4c050035;
        public static final int logistics_arrow_dark = 0x4c050036;
        public static final int logistics_indicator_normal = 0x4c050037;
        public static final int logistics_indicator_selected = 0x4c050038;
        public static final int logistics_lable_dark = 0x4c050039;
        public static final int logistics_red_bg = 0x4c05003a;
        public static final int mallhome_default = 0x4c05003b;
        public static final int more_tools_bottom_bg = 0x4c05003c;
        public static final int more_tools_middle_bg = 0x4c05003d;
        public static final int more_tools_top_bg = 0x4c05003e;
        public static final int my_owner_arrow = 0x4c05003f;
        public static final int myjd_navigation_setting_icon = 0x4c050040;
        public static final int myjd_rights_voice = 0x4c050041;
        public static final int myjd_rights_voice_dark = 0x4c050042;
        public static final int new_function_guide_black_conner = 0x4c050043;
        public static final int new_function_guide_close = 0x4c050044;
        public static final int newwallet_banner_indicator_normal = 0x4c050045;
        public static final int newwallet_banner_indicator_select = 0x4c050046;
        public static final int personal_bg_solid_f5f5f5_corner_14 = 0x4c050047;
        public static final int personal_bg_solid_ffffff = 0x4c050048;
        public static final int personal_bg_solid_ffffff_corner_12 = 0x4c050049;
        public static final int personal_bg_solid_ffffff_corner_16 = 0x4c05004a;
        public static final int personal_bg_solid_ffffff_corner_bottom_12 = 0x4c05004b;
        public static final int personal_bg_solid_ffffff_corner_top_12 = 0x4c05004c;
        public static final int personal_card_rect = 0x4c05004d;
        public static final int personal_divider_transparent_8 = 0x4c05004e;
        public static final int personal_fly_order = 0x4c05004f;
        public static final int personal_home_community_def_bg = 0x4c050050;
        public static final int personal_home_flash = 0x4c050051;
        public static final int personal_home_huiyuanplus_wares_item_gradient_text_bg = 0x4c050052;
        public static final int personal_home_item_finance_bg = 0x4c050053;
        public static final int personal_home_item_finance_bg_dark = 0x4c050054;
        public static final int personal_home_item_more_indicator_icon_normal = 0x4c050055;
        public static final int personal_home_item_more_indicator_icon_selected = 0x4c050056;
        public static final int personal_home_item_user_image_bg = 0x4c050057;
        public static final int personal_home_item_user_info_unname_bg = 0x4c050058;
        public static final int personal_home_item_woyaohuida_bg = 0x4c050059;
        public static final int personal_home_user_top_arrow_shade = 0x4c05005a;
        public static final int personal_ic_attention_browse_history = 0x4c05005b;
        public static final int personal_ic_attention_content = 0x4c05005c;
        public static final int personal_ic_attention_product = 0x4c05005d;
        public static final int personal_ic_attention_shop = 0x4c05005e;
        public static final int personal_ic_personal_tools_category = 0x4c05005f;
        public static final int personal_ic_personal_tools_search_clear = 0x4c050060;
        public static final int personal_ic_personal_tools_search_clear_history = 0x4c050061;
        public static final int personal_ic_personal_tools_search_search = 0x4c050062;
        public static final int personal_ic_share_order_entry_more_arrow = 0x4c050063;
        public static final int personal_info_bg = 0x4c050064;
        public static final int personal_info_bg_new = 0x4c050065;
        public static final int personal_info_bg_unlogin_am = 0x4c050066;
        public static final int personal_info_bg_unlogin_am_new = 0x4c050067;
        public static final int personal_share_order_post_item_mask = 0x4c050068;
        public static final int personal_user_guide_image_bottom = 0x4c050069;
        public static final int personal_user_guide_image_button = 0x4c05006a;
        public static final int personal_user_guide_image_top = 0x4c05006b;
        public static final int personal_user_info_bottom_shadow = 0x4c05006c;
        public static final int personal_user_info_bottom_shadow_dark = 0x4c05006d;
        public static final int personal_view_pressed_selector = 0x4c05006e;
        public static final int plus = 0x4c05006f;
        public static final int plus_black_card_bg = 0x4c050070;
        public static final int plus_card_bg = 0x4c050071;
        public static final int plus_card_icon_loading = 0x4c050072;
        public static final int plus_card_right_text_bg = 0x4c050073;
        public static final int plus_label = 0x4c050074;
        public static final int plus_right_product_bg = 0x4c050075;
        public static final int plus_right_product_gold_bg = 0x4c050076;
        public static final int plus_right_product_plus_label = 0x4c050077;
        public static final int quanyi_calculator_kaitong_bg = 0x4c050078;
        public static final int quanyi_linqi_daojishi_bg = 0x4c050079;
        public static final int quanyi_linqi_xufei_shape_bg = 0x4c05007a;
        public static final int quanyi_linqi_xufei_shape_bg_big = 0x4c05007b;
        public static final int quanyi_more_product_shadow_quanyi = 0x4c05007c;
        public static final int quanyi_more_product_shadow_xinren = 0x4c05007d;
        public static final int quanyi_product_entrance_more_arrow = 0x4c05007e;
        public static final int quanyi_product_entrance_more_bg = 0x4c05007f;
        public static final int quanyi_product_load_more = 0x4c050080;
        public static final int quanyi_product_load_more_xinren = 0x4c050081;
        public static final int user_info_avatar_default = 0x4c050082;
        public static final int user_login_view_right_arrow = 0x4c050083;
        public static final int white_divider = 0x4c050084;
    }
    public static final class id {
        public static final int activity_container = 0x4c060000;
        public static final int activity_image = 0x4c060001;
        public static final int ad_background = 0x4c060002;
        public static final int ad_container = 0x4c060003;
        public static final int arrow = 0x4c060004;
        public static final int arrow_left = 0x4c060005;
        public static final int arrow_right = 0x4c060006;
        public static final int attention_icon = 0x4c060007;
        public static final int attention_title = 0x4c060008;
        public static final int attention_value = 0x4c060009;
        public static final int attention_view = 0x4c06000a;
        public static final int auth_image = 0x4c06000b;
        public static final int avatar_layout = 0x4c06000c;
        public static final int avatar_view = 0x4c06000d;
        public static final int avatar_view_placeholder = 0x4c06000e;
        public static final int back_ground = 0x4c06000f;
        public static final int banner = 0x4c060010;
        public static final int bg_root = 0x4c060011;
        public static final int big_sale_holder = 0x4c060012;
        public static final int black_card_image = 0x4c060013;
        public static final int black_card_layout = 0x4c060014;
        public static final int black_card_red_point = 0x4c060015;
        public static final int body_detail_listview = 0x4c060016;
        public static final int bottom_divider = 0x4c060017;
        public static final int bottom_layout_one = 0x4c060018;
        public static final int bottom_layout_two = 0x4c060019;
        public static final int bubble_guide_view = 0x4c06001a;
        public static final int bubble_view = 0x4c06001b;
        public static final int calculator_root_layout = 0x4c06001c;
        public static final int card_business_container = 0x4c06001d;
        public static final int card_change_container = 0x4c06001e;
        public static final int card_change_icon = 0x4c06001f;
        public static final int card_change_text = 0x4c060020;
        public static final int card_container = 0x4c060021;
        public static final int card_divider_bottom = 0x4c060022;
        public static final int card_footer_button = 0x4c060023;
        public static final int card_footer_container = 0x4c060024;
        public static final int card_header_container = 0x4c060025;
        public static final int card_more_entry = 0x4c060026;
        public static final int card_right_container = 0x4c060027;
        public static final int card_root_layout = 0x4c060028;
        public static final int card_title_name = 0x4c060029;
        public static final int category_view = 0x4c06002a;
        public static final int cl_1 = 0x4c06002b;
        public static final int cl_2 = 0x4c06002c;
        public static final int cl_3 = 0x4c06002d;
        public static final int close = 0x4c06002e;
        public static final int close_button = 0x4c06002f;
        public static final int comment_button = 0x4c060030;
        public static final int common_notify_view = 0x4c060031;
        public static final int common_recyclerview = 0x4c060032;
        public static final int common_title_image = 0x4c060033;
        public static final int common_title_text = 0x4c060034;
        public static final int container_message = 0x4c060035;
        public static final int container_product = 0x4c060036;
        public static final int content = 0x4c060037;
        public static final int content_container = 0x4c060038;
        public static final int corner_view_stub = 0x4c060039;
        public static final int current_score = 0x4c06003a;
        public static final int divider_one = 0x4c06003b;
        public static final int divider_two = 0x4c06003c;
        public static final int employee_icon = 0x4c06003d;
        public static final int empty_layout = 0x4c06003e;
        public static final int entrance_recyclerview = 0x4c06003f;
        public static final int et_input = 0x4c060040;
        public static final int family_number = 0x4c060041;
        public static final int finance_recycler_view = 0x4c060042;
        public static final int finance_service_item_left_icon = 0x4c060043;
        public static final int finance_service_item_left_title = 0x4c060044;
        public static final int first_banner = 0x4c060045;
        public static final int flRoot = 0x4c060046;
        public static final int flRoot_wallet = 0x4c060047;
        public static final int flexbox_history = 0x4c060048;
        public static final int flipper_text_one = 0x4c060049;
        public static final int flipper_text_three = 0x4c06004a;
        public static final int flipper_text_two = 0x4c06004b;
        public static final int floor_background = 0x4c06004c;
        public static final int footer_reach_end_view = 0x4c06004d;
        public static final int footer_retry_view = 0x4c06004e;
        public static final int friend_red_icon = 0x4c06004f;
        public static final int game_interaction_error = 0x4c060050;
        public static final int game_interaction_list_recyclerview = 0x4c060051;
        public static final int game_interaction_viewpager = 0x4c060052;
        public static final int gap = 0x4c060053;
        public static final int goods = 0x4c060054;
        public static final int gray_bg = 0x4c060055;
        public static final int gray_bg_img = 0x4c060056;
        public static final int guide_background = 0x4c060057;
        public static final int guide_view = 0x4c060058;
        public static final int guide_view_container = 0x4c060059;
        public static final int header_container = 0x4c06005a;
        public static final int headerlayout = 0x4c06005b;
        public static final int hold_bubble = 0x4c06005c;
        public static final int hold_content_container = 0x4c06005d;
        public static final int hold_first = 0x4c06005e;
        public static final int hold_four = 0x4c06005f;
        public static final int hold_icon = 0x4c060060;
        public static final int hold_lottie_tag_key = 0x4c060061;
        public static final int hold_red_point = 0x4c060062;
        public static final int hold_second = 0x4c060063;
        public static final int hold_sub_title = 0x4c060064;
        public static final int hold_third = 0x4c060065;
        public static final int hold_title = 0x4c060066;
        public static final int holder_first = 0x4c060067;
        public static final int holder_forth = 0x4c060068;
        public static final int holder_second = 0x4c060069;
        public static final int holder_third = 0x4c06006a;
        public static final int home_more_content = 0x4c06006b;
        public static final int home_more_count = 0x4c06006c;
        public static final int home_more_icon = 0x4c06006d;
        public static final int home_more_red_count = 0x4c06006e;
        public static final int home_more_red_point = 0x4c06006f;
        public static final int home_more_title = 0x4c060070;
        public static final int home_next = 0x4c060071;
        public static final int home_next_arrow = 0x4c060072;
        public static final int home_next_icon = 0x4c060073;
        public static final int home_next_point = 0x4c060074;
        public static final int home_next_point_bubble = 0x4c060075;
        public static final int home_next_title = 0x4c060076;
        public static final int home_order_icon = 0x4c060077;
        public static final int home_order_message_number = 0x4c060078;
        public static final int home_order_red_point = 0x4c060079;
        public static final int home_order_sub_title = 0x4c06007a;
        public static final int home_order_title = 0x4c06007b;
        public static final int home_product_loading_pb = 0x4c06007c;
        public static final int home_product_loading_tv = 0x4c06007d;
        public static final int home_question_item_content_layout = 0x4c06007e;
        public static final int home_question_item_content_one_icon = 0x4c06007f;
        public static final int home_question_item_content_one_layout = 0x4c060080;
        public static final int home_question_item_content_one_text = 0x4c060081;
        public static final int home_question_item_content_two_icon = 0x4c060082;
        public static final int home_question_item_content_two_layout = 0x4c060083;
        public static final int home_question_item_content_two_text = 0x4c060084;
        public static final int home_question_item_count = 0x4c060085;
        public static final int home_question_item_icon = 0x4c060086;
        public static final int home_question_item_image = 0x4c060087;
        public static final int home_question_item_layout_first = 0x4c060088;
        public static final int home_question_item_layout_second = 0x4c060089;
        public static final int home_question_item_my_answer = 0x4c06008a;
        public static final int home_question_item_title = 0x4c06008b;
        public static final int home_question_root_layout = 0x4c06008c;
        public static final int home_sub_title = 0x4c06008d;
        public static final int home_title_avatar = 0x4c06008e;
        public static final int home_title_corner_mark_icon = 0x4c06008f;
        public static final int home_title_corner_mask_lottie = 0x4c060090;
        public static final int home_title_layout = 0x4c060091;
        public static final int home_title_pull_sec_new = 0x4c060092;
        public static final int home_title_root = 0x4c060093;
        public static final int home_wallet_content = 0x4c060094;
        public static final int home_wallet_icon = 0x4c060095;
        public static final int home_wallet_point = 0x4c060096;
        public static final int home_wallet_point_degrade = 0x4c060097;
        public static final int home_wallet_sub_title = 0x4c060098;
        public static final int home_wallet_title = 0x4c060099;
        public static final int icon = 0x4c06009a;
        public static final int icon_layout = 0x4c06009b;
        public static final int imageBackground = 0x4c06009c;
        public static final int image_avatar = 0x4c06009d;
        public static final int image_background = 0x4c06009e;
        public static final int image_icon = 0x4c06009f;
        public static final int image_layout = 0x4c0600a0;
        public static final int image_one = 0x4c0600a1;
        public static final int image_product = 0x4c0600a2;
        public static final int image_three = 0x4c0600a3;
        public static final int image_two = 0x4c0600a4;
        public static final int img_arrow = 0x4c0600a5;
        public static final int img_change = 0x4c0600a6;
        public static final int img_financial_server = 0x4c0600a7;
        public static final int img_friend = 0x4c0600a8;
        public static final int img_friend_guide = 0x4c0600a9;
        public static final int img_head_plus = 0x4c0600aa;
        public static final int img_more_arrow = 0x4c0600ab;
        public static final int img_nps = 0x4c0600ac;
        public static final int img_reply = 0x4c0600ad;
        public static final int img_text_size_guide = 0x4c0600ae;
        public static final int indicator = 0x4c0600af;
        public static final int indicator_view = 0x4c0600b0;
        public static final int item_container = 0x4c0600b1;
        public static final int iv_avatar = 0x4c0600b2;
        public static final int iv_bg = 0x4c0600b3;
        public static final int iv_bubble = 0x4c0600b4;
        public static final int iv_clear = 0x4c0600b5;
        public static final int iv_empty = 0x4c0600b6;
        public static final int iv_entry_bg = 0x4c0600b7;
        public static final int iv_entry_more_bg = 0x4c0600b8;
        public static final int iv_icon = 0x4c0600b9;
        public static final int iv_indicator = 0x4c0600ba;
        public static final int iv_like = 0x4c0600bb;
        public static final int iv_red_point = 0x4c0600bc;
        public static final int iv_search = 0x4c0600bd;
        public static final int jd_tip_button = 0x4c0600be;
        public static final int jd_tip_image = 0x4c0600bf;
        public static final int jd_tip_tv1 = 0x4c0600c0;
        public static final int jd_tip_tv2 = 0x4c0600c1;
        public static final int jx_credit_container_new = 0x4c0600c2;
        public static final int jx_credit_first = 0x4c0600c3;
        public static final int jx_credit_second = 0x4c0600c4;
        public static final int jx_credit_third = 0x4c0600c5;
        public static final int kaitong_btn_layout = 0x4c0600c6;
        public static final int kaitong_btn_text = 0x4c0600c7;
        public static final int layout_card_more = 0x4c0600c8;
        public static final int layout_friend = 0x4c0600c9;
        public static final int layout_mark = 0x4c0600ca;
        public static final int layout_question_root = 0x4c0600cb;
        public static final int layout_set_message = 0x4c0600cc;
        public static final int left_banner = 0x4c0600cd;
        public static final int left_layout = 0x4c0600ce;
        public static final int left_layout_one = 0x4c0600cf;
        public static final int left_layout_two = 0x4c0600d0;
        public static final int left_tips = 0x4c0600d1;
        public static final int left_value = 0x4c0600d2;
        public static final int life_banner = 0x4c0600d3;
        public static final int load_more_arrow = 0x4c0600d4;
        public static final int load_more_text = 0x4c0600d5;
        public static final int loading_layout = 0x4c0600d6;
        public static final int logistic_title_layout = 0x4c0600d7;
        public static final int logistics_arrow_layout = 0x4c0600d8;
        public static final int logistics_container = 0x4c0600d9;
        public static final int logistics_content = 0x4c0600da;
        public static final int logistics_divider = 0x4c0600db;
        public static final int logistics_label_image = 0x4c0600dc;
        public static final int logistics_label_layout = 0x4c0600dd;
        public static final int logistics_label_text = 0x4c0600de;
        public static final int logistics_lable = 0x4c0600df;
        public static final int logistics_product_image = 0x4c0600e0;
        public static final int logistics_recycler_view = 0x4c0600e1;
        public static final int logistics_recycler_view_no_used = 0x4c0600e2;
        public static final int logistics_title = 0x4c0600e3;
        public static final int lottie_view = 0x4c0600e4;
        public static final int more_entrance_list_recyclerview = 0x4c0600e5;
        public static final int more_entrance_recyclerview = 0x4c0600e6;
        public static final int more_entrance_title = 0x4c0600e7;
        public static final int more_item = 0x4c0600e8;
        public static final int more_item_four = 0x4c0600e9;
        public static final int more_item_one = 0x4c0600ea;
        public static final int more_item_three = 0x4c0600eb;
        public static final int more_item_two = 0x4c0600ec;
        public static final int more_product_image = 0x4c0600ed;
        public static final int more_product_layout = 0x4c0600ee;
        public static final int more_product_text = 0x4c0600ef;
        public static final int more_product_view_layout = 0x4c0600f0;
        public static final int more_tools_error = 0x4c0600f1;
        public static final int my_activity_title = 0x4c0600f2;
        public static final int new_function_guide_bar = 0x4c0600f3;
        public static final int nick_name_price_credit_view = 0x4c0600f4;
        public static final int no_certificate_new = 0x4c0600f5;
        public static final int normal_container = 0x4c0600f6;
        public static final int normal_title = 0x4c0600f7;
        public static final int note_count = 0x4c0600f8;
        public static final int note_layout = 0x4c0600f9;
        public static final int notice_image = 0x4c0600fa;
        public static final int notice_text = 0x4c0600fb;
        public static final int notice_view = 0x4c0600fc;
        public static final int nps_close_img = 0x4c0600fd;
        public static final int old_plus_card_view = 0x4c0600fe;
        public static final int people = 0x4c0600ff;
        public static final int personal_4G_not_load_picture_tag = 0x4c060100;
        public static final int personal_home_finance_service_item_down = 0x4c060101;
        public static final int personal_home_finance_service_item_down_label_first = 0x4c060102;
        public static final int personal_home_finance_service_item_down_label_second = 0x4c060103;
        public static final int personal_home_finance_service_item_down_label_third = 0x4c060104;
        public static final int personal_home_finance_service_item_left = 0x4c060105;
        public static final int personal_home_finance_service_item_right = 0x4c060106;
        public static final int personal_home_finance_service_item_right_button = 0x4c060107;
        public static final int personal_home_finance_service_item_right_image = 0x4c060108;
        public static final int personal_home_finance_service_item_right_root = 0x4c060109;
        public static final int personal_home_finance_service_item_up = 0x4c06010a;
        public static final int personal_home_finance_service_item_up_label_first = 0x4c06010b;
        public static final int personal_home_finance_service_item_up_label_second = 0x4c06010c;
        public static final int personal_home_finance_service_item_up_label_third = 0x4c06010d;
        public static final int personal_home_recommend_layout_tag = 0x4c06010e;
        public static final int personal_home_recycler_view = 0x4c06010f;
        public static final int personal_home_title_recommend = 0x4c060110;
        public static final int personal_image_tag = 0x4c060111;
        public static final int personal_item_arrow = 0x4c060112;
        public static final int personal_item_bottom_line = 0x4c060113;
        public static final int personal_item_icon = 0x4c060114;
        public static final int personal_item_more_msg = 0x4c060115;
        public static final int personal_item_new_icon = 0x4c060116;
        public static final int personal_item_title = 0x4c060117;
        public static final int personal_item_top_line = 0x4c060118;
        public static final int personal_redpointIcon = 0x4c060119;
        public static final int personal_redpointIv = 0x4c06011a;
        public static final int personal_redpointNumTv = 0x4c06011b;
        public static final int personal_redpoint_layout = 0x4c06011c;
        public static final int personal_rightLayout = 0x4c06011d;
        public static final int personal_user_info_bottom_shadow_new = 0x4c06011e;
        public static final int personal_user_info_root_draweeview_new = 0x4c06011f;
        public static final int plus_anim_View = 0x4c060120;
        public static final int plus_bg = 0x4c060121;
        public static final int plus_black_card_view = 0x4c060122;
        public static final int plus_card_container = 0x4c060123;
        public static final int plus_container = 0x4c060124;
        public static final int plus_day_tips_icon = 0x4c060125;
        public static final int plus_icon = 0x4c060126;
        public static final int plus_image = 0x4c060127;
        public static final int plus_label = 0x4c060128;
        public static final int plus_lottie_view = 0x4c060129;
        public static final int plus_right_btn = 0x4c06012a;
        public static final int plus_sub_icon = 0x4c06012b;
        public static final int plus_sub_title = 0x4c06012c;
        public static final int plus_sub_title_container = 0x4c06012d;
        public static final int plus_tips_content = 0x4c06012e;
        public static final int plus_tips_content_layout = 0x4c06012f;
        public static final int plus_tips_divider = 0x4c060130;
        public static final int plus_tips_icon = 0x4c060131;
        public static final int plus_tips_right = 0x4c060132;
        public static final int plus_title = 0x4c060133;
        public static final int plus_title_container = 0x4c060134;
        public static final int plus_view_stub = 0x4c060135;
        public static final int product_image = 0x4c060136;
        public static final int product_jd_price = 0x4c060137;
        public static final int product_name = 0x4c060138;
        public static final int product_plus_price = 0x4c060139;
        public static final int product_price = 0x4c06013a;
        public static final int pull_anim_view = 0x4c06013b;
        public static final int pull_header_layout = 0x4c06013c;
        public static final int pull_header_layout_background = 0x4c06013d;
        public static final int pull_note = 0x4c06013e;
        public static final int pull_sec_content_text = 0x4c06013f;
        public static final int quanyi_recyclerview = 0x4c060140;
        public static final int question_item_touch_helper_previous_elevation = 0x4c060141;
        public static final int recycler_view = 0x4c060142;
        public static final int red_point = 0x4c060143;
        public static final int refresh_anim_view = 0x4c060144;
        public static final int refresh_time = 0x4c060145;
        public static final int relativeLayout = 0x4c060146;
        public static final int right_banner = 0x4c060147;
        public static final int right_button = 0x4c060148;
        public static final int right_container = 0x4c060149;
        public static final int right_divider_bottom = 0x4c06014a;
        public static final int right_divider_top = 0x4c06014b;
        public static final int right_icon = 0x4c06014c;
        public static final int right_layout = 0x4c06014d;
        public static final int right_text = 0x4c06014e;
        public static final int right_tips = 0x4c06014f;
        public static final int right_value = 0x4c060150;
        public static final int rl_anim_view = 0x4c060151;
        public static final int rl_root = 0x4c060152;
        public static final int root_container = 0x4c060153;
        public static final int root_layout = 0x4c060154;
        public static final int root_layout_new = 0x4c060155;
        public static final int root_view = 0x4c060156;
        public static final int safe_container = 0x4c060157;
        public static final int safe_image = 0x4c060158;
        public static final int score_prefix = 0x4c060159;
        public static final int second_banner = 0x4c06015a;
        public static final int shadow = 0x4c06015b;
        public static final int slide_title = 0x4c06015c;
        public static final int snap_to_top = 0x4c06015d;
        public static final int space = 0x4c06015e;
        public static final int speed = 0x4c06015f;
        public static final int sub_title = 0x4c060160;
        public static final int tag_ext_response = 0x4c060161;
        public static final int tag_homeconfig = 0x4c060162;
        public static final int tag_orderinfo = 0x4c060163;
        public static final int text_change = 0x4c060164;
        public static final int text_content = 0x4c060165;
        public static final int text_description = 0x4c060166;
        public static final int text_info = 0x4c060167;
        public static final int text_name = 0x4c060168;
        public static final int text_one = 0x4c060169;
        public static final int text_price = 0x4c06016a;
        public static final int text_reply = 0x4c06016b;
        public static final int text_three = 0x4c06016c;
        public static final int text_title = 0x4c06016d;
        public static final int text_two = 0x4c06016e;
        public static final int text_unit = 0x4c06016f;
        public static final int text_user_des = 0x4c060170;
        public static final int theme_title = 0x4c060171;
        public static final int third_banner = 0x4c060172;
        public static final int tip_image = 0x4c060173;
        public static final int tip_text = 0x4c060174;
        public static final int tips = 0x4c060175;
        public static final int title = 0x4c060176;
        public static final int title_bar = 0x4c060177;
        public static final int title_container = 0x4c060178;
        public static final int title_space = 0x4c060179;
        public static final int tools_icon = 0x4c06017a;
        public static final int tools_subtitle = 0x4c06017b;
        public static final int tools_title = 0x4c06017c;
        public static final int tv_author = 0x4c06017d;
        public static final int tv_cancel = 0x4c06017e;
        public static final int tv_empty = 0x4c06017f;
        public static final int tv_entry_more = 0x4c060180;
        public static final int tv_entry_subtitle = 0x4c060181;
        public static final int tv_entry_title = 0x4c060182;
        public static final int tv_hint = 0x4c060183;
        public static final int tv_like_count = 0x4c060184;
        public static final int tv_subtitle = 0x4c060185;
        public static final int tv_title = 0x4c060186;
        public static final int user_avatar_layout = 0x4c060187;
        public static final int user_corner_mark_icon = 0x4c060188;
        public static final int user_corner_mark_lottie = 0x4c060189;
        public static final int user_grade = 0x4c06018a;
        public static final int user_img_view_activity = 0x4c06018b;
        public static final int user_img_view_new = 0x4c06018c;
        public static final int user_info_bubble_guide = 0x4c06018d;
        public static final int user_info_space_home_title_lottie = 0x4c06018e;
        public static final int user_info_space_home_title_lottie_down = 0x4c06018f;
        public static final int user_info_space_lottie = 0x4c060190;
        public static final int user_info_space_lottie_down = 0x4c060191;
        public static final int user_info_view_new = 0x4c060192;
        public static final int user_login_view_bottom_image_new = 0x4c060193;
        public static final int user_login_view_layout_new = 0x4c060194;
        public static final int user_login_view_new = 0x4c060195;
        public static final int user_name_layout_new = 0x4c060196;
        public static final int user_name_new = 0x4c060197;
        public static final int user_score = 0x4c060198;
        public static final int user_vip_label = 0x4c060199;
        public static final int user_vip_title = 0x4c06019a;
        public static final int value_tips_one = 0x4c06019b;
        public static final int value_tips_three = 0x4c06019c;
        public static final int value_tips_two = 0x4c06019d;
        public static final int value_title = 0x4c06019e;
        public static final int view_arrow = 0x4c06019f;
        public static final int view_card_footer_container = 0x4c0601a0;
        public static final int view_content = 0x4c0601a1;
        public static final int view_dark_bg = 0x4c0601a2;
        public static final int view_dark_bg1 = 0x4c0601a3;
        public static final int view_dark_bg2 = 0x4c0601a4;
        public static final int view_dark_bg3 = 0x4c0601a5;
        public static final int view_divider_bottom = 0x4c0601a6;
        public static final int view_flash = 0x4c0601a7;
        public static final int view_fliper = 0x4c0601a8;
        public static final int view_flipper = 0x4c0601a9;
        public static final int view_guide = 0x4c0601aa;
        public static final int view_mask = 0x4c0601ab;
        public static final int view_mask1 = 0x4c0601ac;
        public static final int view_search_input_bg = 0x4c0601ad;
        public static final int view_stub_card_header_container = 0x4c0601ae;
        public static final int view_stub_logistics = 0x4c0601af;
        public static final int vip_root = 0x4c0601b0;
        public static final int xufei_first_tips_one = 0x4c0601b1;
        public static final int xufei_first_tips_two = 0x4c0601b2;
        public static final int xufei_second_tips = 0x4c0601b3;
        public static final int zi_ti_ma_image = 0x4c0601b4;
        public static final int zi_ti_ma_layout = 0x4c0601b5;
        public static final int zi_ti_ma_text = 0x4c0601b6;
    }
    public static final class layout {
        public static final int app_personal_sub_page = 0x4c070000;
        public static final int common_card_cancel_pop = 0x4c070001;
        public static final int financial_server_item = 0x4c070002;
        public static final int floor_big_sale = 0x4c070003;
        public static final int floor_child_info_item = 0x4c070004;
        public static final int floor_child_info_message_item = 0x4c070005;
        public static final int floor_child_info_repurchase_item = 0x4c070006;
        public static final int floor_child_info_rights_item = 0x4c070007;
        public static final int floor_finance = 0x4c070008;
        public static final int floor_financial_server = 0x4c070009;
        public static final int floor_game_interaction = 0x4c07000a;
        public static final int floor_more_entrance_platform = 0x4c07000b;
        public static final int floor_more_entrance_platform_item = 0x4c07000c;
        public static final int floor_more_tool = 0x4c07000d;
        public static final int floor_more_tools_common_layout = 0x4c07000e;
        public static final int floor_more_tools_item = 0x4c07000f;
        public static final int floor_my_owner = 0x4c070010;
        public static final int floor_new_question = 0x4c070011;
        public static final int floor_new_user_card = 0x4c070012;
        public static final int floor_order = 0x4c070013;
        public static final int floor_order_logistics = 0x4c070014;
        public static final int floor_plus_right = 0x4c070015;
        public static final int floor_promotion_three_banner = 0x4c070016;
        public static final int floor_promotion_two_banner = 0x4c070017;
        public static final int floor_quanyi_activity_layout = 0x4c070018;
        public static final int floor_quanyi_auth_layout = 0x4c070019;
        public static final int floor_quanyi_calculator_layout = 0x4c07001a;
        public static final int floor_quanyi_have_gift_layout = 0x4c07001b;
        public static final int floor_quanyi_info = 0x4c07001c;
        public static final int floor_quanyi_item_divider = 0x4c07001d;
        public static final int floor_quanyi_linqi_layout = 0x4c07001e;
        public static final int floor_quanyi_notice_view = 0x4c07001f;
        public static final int floor_quanyi_product_entrance_layout = 0x4c070020;
        public static final int floor_quanyi_product_item = 0x4c070021;
        public static final int floor_quanyi_product_more = 0x4c070022;
        public static final int floor_quanyi_viewfliper_layout = 0x4c070023;
        public static final int floor_question = 0x4c070024;
        public static final int floor_share_order = 0x4c070025;
        public static final int floor_user_info_lottie = 0x4c070026;
        public static final int floor_user_info_new = 0x4c070027;
        public static final int floor_wallet = 0x4c070028;
        public static final int floor_xinren_viewfliper_layout = 0x4c070029;
        public static final int game_interaction_banner_floor = 0x4c07002a;
        public static final int game_interaction_list_floor = 0x4c07002b;
        public static final int home_title_corner_mask_lottie = 0x4c07002c;
        public static final int jd_common_state_page_01 = 0x4c07002d;
        public static final int layout_big_sale_holder = 0x4c07002e;
        public static final int layout_big_sale_item = 0x4c07002f;
        public static final int layout_child_info_massage_item = 0x4c070030;
        public static final int layout_common_card_view = 0x4c070031;
        public static final int layout_family_number = 0x4c070032;
        public static final int layout_first_plus_card = 0x4c070033;
        public static final int layout_float_layer_ad = 0x4c070034;
        public static final int layout_game_interaction = 0x4c070035;
        public static final int layout_hold_item = 0x4c070036;
        public static final int layout_horizontal_offset_indicator = 0x4c070037;
        public static final int layout_jingxiang_credit = 0x4c070038;
        public static final int layout_more_item = 0x4c070039;
        public static final int layout_more_tool_guide_view = 0x4c07003a;
        public static final int layout_more_tool_holder = 0x4c07003b;
        public static final int layout_more_tools = 0x4c07003c;
        public static final int layout_more_tools_notify = 0x4c07003d;
        public static final int layout_new_function_guide_bar = 0x4c07003e;
        public static final int layout_old_plus_card = 0x4c07003f;
        public static final int layout_plus_black_card = 0x4c070040;
        public static final int layout_plus_black_card_item = 0x4c070041;
        public static final int layout_plus_card = 0x4c070042;
        public static final int layout_plus_right_banner = 0x4c070043;
        public static final int layout_plus_right_banner_product = 0x4c070044;
        public static final int layout_plus_right_product = 0x4c070045;
        public static final int layout_plus_right_safety = 0x4c070046;
        public static final int logistics_item_view = 0x4c070047;
        public static final int more_tools_hor_layout = 0x4c070048;
        public static final int more_tools_item = 0x4c070049;
        public static final int more_tools_title_layout = 0x4c07004a;
        public static final int more_tools_ver_layout = 0x4c07004b;
        public static final int personal_activity_personal_tools = 0x4c07004c;
        public static final int personal_activity_personal_tools_search = 0x4c07004d;
        public static final int personal_dog_pull_to_refresh_header = 0x4c07004e;
        public static final int personal_home_finance_service_item_left = 0x4c07004f;
        public static final int personal_home_finance_service_item_right = 0x4c070050;
        public static final int personal_home_finance_service_item_style_first = 0x4c070051;
        public static final int personal_home_finance_service_item_style_second = 0x4c070052;
        public static final int personal_home_finance_service_item_style_third = 0x4c070053;
        public static final int personal_home_fragment = 0x4c070054;
        public static final int personal_home_more_item = 0x4c070055;
        public static final int personal_home_more_item_lottie = 0x4c070056;
        public static final int personal_home_more_item_new = 0x4c070057;
        public static final int personal_home_new_questions_item = 0x4c070058;
        public static final int personal_home_next = 0x4c070059;
        public static final int personal_home_order_item = 0x4c07005a;
        public static final int personal_home_questions = 0x4c07005b;
        public static final int personal_home_questions_item = 0x4c07005c;
        public static final int personal_home_recommend_footer = 0x4c07005d;
        public static final int personal_home_recommend_title = 0x4c07005e;
        public static final int personal_home_view_score = 0x4c07005f;
        public static final int personal_home_view_vip_label = 0x4c070060;
        public static final int personal_home_wallet_item = 0x4c070061;
        public static final int personal_include_share_order_post_item = 0x4c070062;
        public static final int personal_item_common_empty = 0x4c070063;
        public static final int personal_item_common_net_error = 0x4c070064;
        public static final int personal_item_personal_tools_category_item = 0x4c070065;
        public static final int personal_item_personal_tools_group = 0x4c070066;
        public static final int personal_item_personal_tools_item = 0x4c070067;
        public static final int personal_item_personal_tools_search_empty = 0x4c070068;
        public static final int personal_item_personal_tools_search_history = 0x4c070069;
        public static final int personal_item_personal_tools_search_item = 0x4c07006a;
        public static final int personal_jd_theme_title = 0x4c07006b;
        public static final int personal_ptr_footer = 0x4c07006c;
        public static final int personal_pull_to_refresh_header = 0x4c07006d;
        public static final int personal_questions_item = 0x4c07006e;
        public static final int personal_view_item_group = 0x4c07006f;
        public static final int personal_view_item_title = 0x4c070070;
        public static final int slide_tab_layout = 0x4c070071;
        public static final int user_guide_view = 0x4c070072;
        public static final int user_info_attentioin_item = 0x4c070073;
        public static final int user_info_corner_mask_lottie = 0x4c070074;
        public static final int view_avatar_tag = 0x4c070075;
        public static final int view_avatar_tag_viewstub = 0x4c070076;
        public static final int view_card_footer_container = 0x4c070077;
        public static final int view_card_header_container = 0x4c070078;
        public static final int view_nps_drag = 0x4c070079;
        public static final int view_price_credit = 0x4c07007a;
        public static final int view_stub_plus_card_container = 0x4c07007b;
    }
    public static final class string {
        public static final int app_name = 0x4c080000;
        public static final int content_description_home_title_friend = 0x4c080001;
        public static final int content_description_home_title_message = 0x4c080002;
        public static final int content_description_home_title_setting = 0x4c080003;
        public static final int content_description_home_title_user_manager = 0x4c080004;
        public static final int content_description_plus_user = 0x4c080005;
        public static final int content_description_user_cover = 0x4c080006;
        public static final int content_empty_text = 0x4c080007;
        public static final int content_focus_home_title = 0x4c080008;
        public static final int content_recommend_title = 0x4c080009;
        public static final int content_unfollow_operate = 0x4c08000a;
        public static final int content_unfollow_text = 0x4c08000b;
        public static final int demo_app_name = 0x4c08000c;
        public static final int home_question_item_content_empty = 0x4c08000d;
        public static final int lib_personal_no_price = 0x4c08000e;
        public static final int lib_personal_personal_mystreet_string = 0x4c08000f;
        public static final int loading_error_again = 0x4c080010;
        public static final int loading_error_tips_1 = 0x4c080011;
        public static final int loading_error_tips_2 = 0x4c080012;
        public static final int neterror_tips_1 = 0x4c080013;
        public static final int neterror_tips_2 = 0x4c080014;
        public static final int neterror_tips_3 = 0x4c080015;
        /** 取消
         */
        public static final int personal_card_manager_dialog_cancel = 0x4c080016;
        /** 删除
         */
        public static final int personal_card_manager_dialog_ok = 0x4c080017;
        public static final int personal_common_banner_content_description = 0x4c080018;
        public static final int personal_game_interaction = 0x4c080019;
        public static final int personal_home_huiyuanplus_more_text = 0x4c08001a;
        public static final int personal_home_huiyuanplus_text = 0x4c08001b;
        public static final int personal_home_setting_default_title = 0x4c08001c;
        public static final int personal_info_enroll_vip = 0x4c08001d;
        public static final int personal_info_login = 0x4c08001e;
        public static final int personal_jumpM_configurations_error = 0x4c08001f;
        public static final int personal_more_tools = 0x4c080020;
        public static final int personal_my_wallet = 0x4c080021;
        public static final int personal_share_order_floor_like_count_format = 0x4c080022;
        public static final int personal_title_name = 0x4c080023;
        public static final int personal_title_personal_tools = 0x4c080024;
        public static final int personal_tools_search_cancel = 0x4c080025;
        public static final int personal_tools_search_clear_content_description = 0x4c080026;
        public static final int personal_tools_search_clear_history_content_description = 0x4c080027;
        public static final int personal_tools_search_empty = 0x4c080028;
        public static final int personal_tools_search_history = 0x4c080029;
        public static final int personal_version_check = 0x4c08002a;
        public static final int personal_xiew_preload_tips = 0x4c08002b;
        public static final int pg_my_jd_my_back_exchange = 0x4c08002c;
        public static final int recommend_text_err = 0x4c08002d;
    }
    public static final class style {
        /** 气泡提示样式
         */
        public static final int bubbleGuide = 0x4c090000;
        public static final int lib_demo_app_theme = 0x4c090001;
        public static final int lib_demo_layout = 0x4c090002;
        public static final int lib_demo_layout_2 = 0x4c090003;
        public static final int more_native_setting_arrow_style = 0x4c090004;
        public static final int more_native_setting_title_style = 0x4c090005;
    }
    public static final class styleable {
        /** Attributes that can be used with a PersonalCircleImageView.
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #PersonalCircleImageView_borderColor com.jd.lib.personal.feature:borderColor}</code></td><td> The color of circle border.</td></tr>
             <tr><td><code>{@link #PersonalCircleImageView_borderWidth com.jd.lib.personal.feature:borderWidth}</code></td><td> The width of circle border.</td></tr>
             </table>
             @see #PersonalCircleImageView_borderColor
             @see #PersonalCircleImageView_borderWidth
         */
        public static final int[] PersonalCircleImageView = {
            0x4c020000, 0x4c020001
        };
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#borderColor}
          attribute's value can be found in the {@link #PersonalCircleImageView} array.


          <p>Must be a color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>,
          <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.
          @attr description
          @see #PersonalCircleImageView
         */
        public static final int PersonalCircleImageView_borderColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#borderWidth}
          attribute's value can be found in the {@link #PersonalCircleImageView} array.


          <p>Must be a dimension value, which is a floating point number appended with a
          unit such as <code>"<i>14.5</i>sp"</code>.
          Available units are px (pixels), dp (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and
          mm (millimeters).
          <p>This may also be a reference to a resource (in the form
          <code>"@[<i>package</i>:]<i>type</i>:<i>name</i>"</code>) or
          theme attribute (in the form
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>)
          containing a value of this type.
          @attr description
          @see #PersonalCircleImageView
         */
        public static final int PersonalCircleImageView_borderWidth = 1;
        /** Attributes that can be used with a PlatformMoreEntranceItem.
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #PlatformMoreEntranceItem_isFloor com.jd.lib.personal.feature:isFloor}</code></td><td> 判断是否是楼层组件更多工具</td></tr>
             </table>
             @see #PlatformMoreEntranceItem_isFloor
         */
        public static final int[] PlatformMoreEntranceItem = {
            0x4c020004
        };
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#isFloor}
          attribute's value can be found in the {@link #PlatformMoreEntranceItem} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          @attr description
          @see #PlatformMoreEntranceItem
         */
        public static final int PlatformMoreEntranceItem_isFloor = 0;
        /** Attributes that can be used with a RoundAngleFrameLayout.
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #RoundAngleFrameLayout_bottomLeftRadius com.jd.lib.personal.feature:bottomLeftRadius}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundAngleFrameLayout_bottomRightRadius com.jd.lib.personal.feature:bottomRightRadius}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundAngleFrameLayout_radius com.jd.lib.personal.feature:radius}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundAngleFrameLayout_topLeftRadius com.jd.lib.personal.feature:topLeftRadius}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundAngleFrameLayout_topRightRadius com.jd.lib.personal.feature:topRightRadius}</code></td><td></td></tr>
             </table>
             @see #RoundAngleFrameLayout_bottomLeftRadius
             @see #RoundAngleFrameLayout_bottomRightRadius
             @see #RoundAngleFrameLayout_radius
             @see #RoundAngleFrameLayout_topLeftRadius
             @see #RoundAngleFrameLayout_topRightRadius
         */
        public static final int[] RoundAngleFrameLayout = {
            0x4c020002, 0x4c020003, 0x4c020005, 0x4c02000a, 0x4c02000b
        };
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#bottomLeftRadius}
          attribute's value can be found in the {@link #RoundAngleFrameLayout} array.
          @attr description
          @see #RoundAngleFrameLayout
         */
        public static final int RoundAngleFrameLayout_bottomLeftRadius = 0;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#bottomRightRadius}
          attribute's value can be found in the {@link #RoundAngleFrameLayout} array.
          @attr description
          @see #RoundAngleFrameLayout
         */
        public static final int RoundAngleFrameLayout_bottomRightRadius = 1;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#radius}
          attribute's value can be found in the {@link #RoundAngleFrameLayout} array.
          @attr description
          @see #RoundAngleFrameLayout
         */
        public static final int RoundAngleFrameLayout_radius = 2;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#topLeftRadius}
          attribute's value can be found in the {@link #RoundAngleFrameLayout} array.
          @attr description
          @see #RoundAngleFrameLayout
         */
        public static final int RoundAngleFrameLayout_topLeftRadius = 3;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#topRightRadius}
          attribute's value can be found in the {@link #RoundAngleFrameLayout} array.
          @attr description
          @see #RoundAngleFrameLayout
         */
        public static final int RoundAngleFrameLayout_topRightRadius = 4;
        /** Attributes that can be used with a SimpleLottieView.
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #SimpleLottieView_safetyLottie_autoPlay com.jd.lib.personal.feature:safetyLottie_autoPlay}</code></td><td></td></tr>
             <tr><td><code>{@link #SimpleLottieView_safetyLottie_loop com.jd.lib.personal.feature:safetyLottie_loop}</code></td><td></td></tr>
             <tr><td><code>{@link #SimpleLottieView_safetyLottie_repeatCount com.jd.lib.personal.feature:safetyLottie_repeatCount}</code></td><td></td></tr>
             <tr><td><code>{@link #SimpleLottieView_safetyLottie_speed com.jd.lib.personal.feature:safetyLottie_speed}</code></td><td></td></tr>
             </table>
             @see #SimpleLottieView_safetyLottie_autoPlay
             @see #SimpleLottieView_safetyLottie_loop
             @see #SimpleLottieView_safetyLottie_repeatCount
             @see #SimpleLottieView_safetyLottie_speed
         */
        public static final int[] SimpleLottieView = {
            0x4c020006, 0x4c020007, 0x4c020008, 0x4c020009
        };
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#safetyLottie_autoPlay}
          attribute's value can be found in the {@link #SimpleLottieView} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          @attr description
          @see #SimpleLottieView
         */
        public static final int SimpleLottieView_safetyLottie_autoPlay = 0;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#safetyLottie_loop}
          attribute's value can be found in the {@link #SimpleLottieView} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          @attr description
          @see #SimpleLottieView
         */
        public static final int SimpleLottieView_safetyLottie_loop = 1;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#safetyLottie_repeatCount}
          attribute's value can be found in the {@link #SimpleLottieView} array.


          <p>May be an integer value, such as "<code>100</code>".
          This may also be a reference to a resource (in the form
          <code>"@[<i>package</i>:]<i>type</i>:<i>name</i>"</code>) or
          theme attribute (in the form
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>)
          containing a value of this type.
          @attr description
          @see #SimpleLottieView
         */
        public static final int SimpleLottieView_safetyLottie_repeatCount = 2;
        /**
          <p>This symbol is the offset where the {@link com.jd.lib.personal.feature.R.attr#safetyLottie_speed}
          attribute's value can be found in the {@link #SimpleLottieView} array.
          @attr description
          @see #SimpleLottieView
         */
        public static final int SimpleLottieView_safetyLottie_speed = 3;
    };
}

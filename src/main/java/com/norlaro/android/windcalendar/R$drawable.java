/*
 * Holds integer handles for drawable resources, one public static final int per name, which
 * callers hand to Android APIs such as Resources.getDrawable or ImageView.setImageResource to load
 * the picture. The 277 fields take each value from 0x7f020000 to 0x7f020114 exactly once. Fields
 * appear in text order of their names, and apart from two entries the values rise in that same
 * order. As a result, names with unpadded numeric suffixes do not line up numerically with their
 * handles. Each field is a compile-time constant, so readers in other classes keep a copied value
 * until they are rebuilt.
 */
package com.norlaro.android.windcalendar;

/**
 * Final and made only of static constants, so it is used through the class name, and its fields
 * can serve as switch case labels because each is a constant expression.
 */
public final class R$drawable {
    /**
     * The abc_ block runs from 0x7f020000 to 0x7f02003a without gaps, in the order listed.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    /**
     * Suffixes such as _000 and _015 compare as text, and because paired suffixes have the same
     * digit count, their order here matches their numeric order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    public static final int app_icon = 0x7f02003b;
    public static final int app_splash_loading = 0x7f02003c;
    /**
     * aqi_bg_1 to aqi_bg_6 hold the consecutive handles 0x7f02003d to 0x7f020042, so for n from 1
     * to 6 the handle equals aqi_bg_1 + (n - 1). Outside that range the sum lands on a neighbour:
     * n = 7 gives 0x7f020043, which is bg_above_timepicker.
     */
    public static final int aqi_bg_1 = 0x7f02003d;
    public static final int aqi_bg_2 = 0x7f02003e;
    public static final int aqi_bg_3 = 0x7f02003f;
    public static final int aqi_bg_4 = 0x7f020040;
    public static final int aqi_bg_5 = 0x7f020041;
    public static final int aqi_bg_6 = 0x7f020042;
    public static final int bg_above_timepicker = 0x7f020043;
    /**
     * The plain, activated and pressed calendar button images are three separate handles,
     * 0x7f020044 to 0x7f020046.
     */
    public static final int bg_btn_calendar = 0x7f020044;
    public static final int bg_btn_calendar_activated = 0x7f020045;
    public static final int bg_btn_calendar_pressed = 0x7f020046;
    public static final int bg_calendar_current = 0x7f020047;
    public static final int bg_calendar_no_today = 0x7f020048;
    public static final int bg_calendar_normal = 0x7f020049;
    public static final int bg_line_timepicker = 0x7f02004a;
    public static final int bg_packets_export = 0x7f02004b;
    public static final int bg_paysuccess_bill = 0x7f02004c;
    public static final int bg_second = 0x7f02004d;
    public static final int bg_second_pay_normal = 0x7f02004e;
    public static final int bg_second_pay_press = 0x7f02004f;
    public static final int bg_third = 0x7f020050;
    public static final int bg_third_hint = 0x7f020051;
    public static final int bg_third_title = 0x7f020052;
    public static final int bg_weather_detail = 0x7f020053;
    /**
     * blue_bg breaks the order by holding 0x7f020113, one of the two largest values. Its
     * neighbours bg_weather_detail (0x7f020053) and btn_bg_normal (0x7f020054) are therefore
     * adjacent with nothing between.
     */
    public static final int blue_bg = 0x7f020113;
    public static final int btn_bg_normal = 0x7f020054;
    public static final int btn_bg_press = 0x7f020055;
    public static final int btn_earnlist_change = 0x7f020056;
    public static final int btn_exchange_bind = 0x7f020057;
    public static final int btn_head_back = 0x7f020058;
    public static final int btn_header_back = 0x7f020059;
    public static final int btn_main_add_notes = 0x7f02005a;
    public static final int btn_main_quick_today = 0x7f02005b;
    public static final int btn_pop_no = 0x7f02005c;
    public static final int btn_pop_yes = 0x7f02005d;
    public static final int btn_reminder_checked = 0x7f02005e;
    public static final int btn_reminder_important_checked = 0x7f02005f;
    public static final int btn_reminder_important_normal = 0x7f020060;
    public static final int btn_reminder_normal = 0x7f020061;
    public static final int btn_reminder_repeat = 0x7f020062;
    public static final int btn_reminder_time = 0x7f020063;
    public static final int btn_schedule_save = 0x7f020064;
    public static final int btn_title_date_select = 0x7f020065;
    public static final int btn_waitnotes_checked = 0x7f020066;
    public static final int btn_waitnotes_normal = 0x7f020067;
    public static final int calendar_item_selected_bg = 0x7f020068;
    public static final int card_box_bg = 0x7f020069;
    public static final int card_go_list_icon = 0x7f02006a;
    public static final int card_new_show_icon = 0x7f02006b;
    public static final int card_weather_city_switch = 0x7f02006c;
    public static final int clip = 0x7f02006d;
    public static final int clip2 = 0x7f02006e;
    public static final int current_day_bgc = 0x7f02006f;
    public static final int custom_dialog_bg = 0x7f020070;
    public static final int et_input_background = 0x7f020071;
    public static final int exit_dialog_bg = 0x7f020072;
    /**
     * The two-digit suffixes keep text order equal to numeric order, and the handles 0x7f020073 to
     * 0x7f020077 are consecutive, so item i from 1 to 5 is guide_item_01 + (i - 1).
     */
    public static final int guide_item_01 = 0x7f020073;
    public static final int guide_item_02 = 0x7f020074;
    public static final int guide_item_03 = 0x7f020075;
    public static final int guide_item_04 = 0x7f020076;
    public static final int guide_item_05 = 0x7f020077;
    /**
     * Each arrow direction has disabled, normal and pressed images, six handles 0x7f020078 to
     * 0x7f02007d, with all left ones before the right ones.
     */
    public static final int ic_arrow_left_disabled = 0x7f020078;
    public static final int ic_arrow_left_normal = 0x7f020079;
    public static final int ic_arrow_left_pressed = 0x7f02007a;
    public static final int ic_arrow_right_disabled = 0x7f02007b;
    public static final int ic_arrow_right_normal = 0x7f02007c;
    public static final int ic_arrow_right_pressed = 0x7f02007d;
    public static final int ic_delete = 0x7f02007e;
    public static final int ic_launcher = 0x7f02007f;
    public static final int ic_month_ji = 0x7f020080;
    public static final int ic_month_yi = 0x7f020081;
    public static final int ic_weather_wet = 0x7f020082;
    public static final int ic_weather_wind = 0x7f020083;
    public static final int icon_binder_bg = 0x7f020084;
    public static final int icon_serach_success = 0x7f020085;
    public static final int line_style2 = 0x7f020086;
    /**
     * The seven logo_ handles run consecutively from 0x7f020087 to 0x7f02008d in name order.
     */
    public static final int logo_qq = 0x7f020087;
    public static final int logo_qrcode = 0x7f020088;
    public static final int logo_qzone = 0x7f020089;
    public static final int logo_sinaweibo = 0x7f02008a;
    public static final int logo_tencentweibo = 0x7f02008b;
    public static final int logo_wechat = 0x7f02008c;
    public static final int logo_wechatmoments = 0x7f02008d;
    /**
     * The normal and pressed images here have their own handles, separate from the
     * xml_main_calendar_selector and xml_main_zhuan_selector fields further down.
     */
    public static final int main_menu_calendar_normal = 0x7f02008e;
    public static final int main_menu_calendar_pressed = 0x7f02008f;
    public static final int main_menu_zhuan_normal = 0x7f020090;
    public static final int main_menu_zhuan_pressed = 0x7f020091;
    public static final int mark = 0x7f020092;
    public static final int next_month = 0x7f020093;
    /**
     * This field holds 0x7f020114, the largest handle, instead of a value between next_month
     * (0x7f020093) and packet_banner_bg (0x7f020094).
     */
    public static final int notification_template_icon_bg = 0x7f020114;
    public static final int packet_banner_bg = 0x7f020094;
    public static final int prev_month = 0x7f020095;
    public static final int progressbar_bg_green = 0x7f020096;
    public static final int progressbar_bg_red = 0x7f020097;
    public static final int progressbar_bg_yellow = 0x7f020098;
    public static final int splash_dialog_bg = 0x7f020099;
    /**
     * Unpadded suffixes sort as text (0, 1, 10, 11, 2 through 9), and the handles follow that
     * order. For example, starter_index_0 + 2 gives 0x7f02009c, which is starter_index_10, while
     * starter_index_2 is 0x7f02009e. Picking one of these twelve by number therefore needs an
     * explicit table or switch over the fields, not offset arithmetic.
     */
    public static final int starter_index_0 = 0x7f02009a;
    public static final int starter_index_1 = 0x7f02009b;
    public static final int starter_index_10 = 0x7f02009c;
    public static final int starter_index_11 = 0x7f02009d;
    public static final int starter_index_2 = 0x7f02009e;
    public static final int starter_index_3 = 0x7f02009f;
    public static final int starter_index_4 = 0x7f0200a0;
    public static final int starter_index_5 = 0x7f0200a1;
    public static final int starter_index_6 = 0x7f0200a2;
    public static final int starter_index_7 = 0x7f0200a3;
    public static final int starter_index_8 = 0x7f0200a4;
    public static final int starter_index_9 = 0x7f0200a5;
    public static final int tb_munion_icon = 0x7f0200a6;
    public static final int tb_munion_item_selector = 0x7f0200a7;
    public static final int title_bg = 0x7f0200a8;
    public static final int toast_loading_bg = 0x7f0200a9;
    /**
     * Each triangle image is directly followed by its _pressed partner: 0x7f0200aa with
     * 0x7f0200ab, and 0x7f0200ac with 0x7f0200ad.
     */
    public static final int triangle05 = 0x7f0200aa;
    public static final int triangle05_pressed = 0x7f0200ab;
    public static final int triangle06 = 0x7f0200ac;
    public static final int triangle06_pressed = 0x7f0200ad;
    /**
     * The next 24 entries share one prefix and take 0x7f0200ae to 0x7f0200c5 in name order. Their
     * focused, normal, tap and selector variants are all separate handles.
     */
    public static final int umeng_common_gradient_green = 0x7f0200ae;
    public static final int umeng_common_gradient_orange = 0x7f0200af;
    public static final int umeng_common_gradient_red = 0x7f0200b0;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200b1;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f0200b2;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200b3;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200b4;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f0200b5;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200b6;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f0200b7;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f0200b8;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f0200b9;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f0200ba;
    public static final int umeng_update_button_check_selector = 0x7f0200bb;
    public static final int umeng_update_button_close_bg_selector = 0x7f0200bc;
    public static final int umeng_update_button_ok_bg_focused = 0x7f0200bd;
    public static final int umeng_update_button_ok_bg_normal = 0x7f0200be;
    public static final int umeng_update_button_ok_bg_selector = 0x7f0200bf;
    public static final int umeng_update_button_ok_bg_tap = 0x7f0200c0;
    public static final int umeng_update_close_bg_normal = 0x7f0200c1;
    public static final int umeng_update_close_bg_tap = 0x7f0200c2;
    public static final int umeng_update_dialog_bg = 0x7f0200c3;
    public static final int umeng_update_title_bg = 0x7f0200c4;
    public static final int umeng_update_wifi_disable = 0x7f0200c5;
    /**
     * The ups_ entries take the 20 consecutive handles 0x7f0200c6 to 0x7f0200d9.
     */
    public static final int ups_arrow_down = 0x7f0200c6;
    public static final int ups_btn_bg = 0x7f0200c7;
    public static final int ups_btn_head_back = 0x7f0200c8;
    public static final int ups_btn_head_setting = 0x7f0200c9;
    public static final int ups_btn_task_cannotdo = 0x7f0200ca;
    public static final int ups_btn_task_finished = 0x7f0200cb;
    public static final int ups_btn_task_normal = 0x7f0200cc;
    public static final int ups_day_task_todo = 0x7f0200cd;
    public static final int ups_icon_binder_bg = 0x7f0200ce;
    public static final int ups_main_btn_bg = 0x7f0200cf;
    public static final int ups_rounded_rectangle = 0x7f0200d0;
    public static final int ups_selected_pressed = 0x7f0200d1;
    public static final int ups_setting_divider_line = 0x7f0200d2;
    public static final int ups_setting_icon_guide = 0x7f0200d3;
    public static final int ups_setting_icon_other = 0x7f0200d4;
    public static final int ups_setting_icon_userinfo = 0x7f0200d5;
    public static final int ups_setting_menu_bg = 0x7f0200d6;
    public static final int ups_task_bg = 0x7f0200d7;
    public static final int ups_task_no_list = 0x7f0200d8;
    public static final int ups_task_no_network = 0x7f0200d9;
    public static final int uxbg_task_menu = 0x7f0200da;
    public static final int uxc_task_menu_normal = 0x7f0200db;
    public static final int uxc_task_menu_pressed = 0x7f0200dc;
    /**
     * The suffixes present are 0 to 10, 13 to 20 and 29, ordered as text, so weather_day_2 is
     * 0x7f0200e7 and weather_day_3 is 0x7f0200ea, both after weather_day_19. No field exists for
     * 11, 12 or 21 to 28, so any mapping from a number to one of these fields has to deal with
     * those values itself.
     */
    public static final int weather_day_0 = 0x7f0200dd;
    public static final int weather_day_1 = 0x7f0200de;
    public static final int weather_day_10 = 0x7f0200df;
    public static final int weather_day_13 = 0x7f0200e0;
    public static final int weather_day_14 = 0x7f0200e1;
    public static final int weather_day_15 = 0x7f0200e2;
    public static final int weather_day_16 = 0x7f0200e3;
    public static final int weather_day_17 = 0x7f0200e4;
    public static final int weather_day_18 = 0x7f0200e5;
    public static final int weather_day_19 = 0x7f0200e6;
    public static final int weather_day_2 = 0x7f0200e7;
    public static final int weather_day_20 = 0x7f0200e8;
    public static final int weather_day_29 = 0x7f0200e9;
    public static final int weather_day_3 = 0x7f0200ea;
    public static final int weather_day_4 = 0x7f0200eb;
    public static final int weather_day_5 = 0x7f0200ec;
    public static final int weather_day_6 = 0x7f0200ed;
    public static final int weather_day_7 = 0x7f0200ee;
    public static final int weather_day_8 = 0x7f0200ef;
    public static final int weather_day_9 = 0x7f0200f0;
    /**
     * The night set is smaller: only 0, 1, 3, 13, 18, 20 and 29, with seven handles from
     * 0x7f0200f1 to 0x7f0200f7. weather_no follows as a separate handle, 0x7f0200f8.
     */
    public static final int weather_night_0 = 0x7f0200f1;
    public static final int weather_night_1 = 0x7f0200f2;
    public static final int weather_night_13 = 0x7f0200f3;
    public static final int weather_night_18 = 0x7f0200f4;
    public static final int weather_night_20 = 0x7f0200f5;
    public static final int weather_night_29 = 0x7f0200f6;
    public static final int weather_night_3 = 0x7f0200f7;
    public static final int weather_no = 0x7f0200f8;
    public static final int wheel_timebtn = 0x7f0200f9;
    public static final int wheel_val = 0x7f0200fa;
    /**
     * The xml_ entries take the 18 consecutive handles 0x7f0200fb to 0x7f02010c.
     */
    public static final int xml_back_dialog = 0x7f0200fb;
    public static final int xml_calendar_current = 0x7f0200fc;
    public static final int xml_calendar_normal = 0x7f0200fd;
    public static final int xml_corner_bg = 0x7f0200fe;
    public static final int xml_home_gradiend = 0x7f0200ff;
    public static final int xml_main_calendar_selector = 0x7f020100;
    public static final int xml_main_menu_bg = 0x7f020101;
    public static final int xml_main_zhuan_selector = 0x7f020102;
    public static final int xml_packet_bg = 0x7f020103;
    public static final int xml_packets_progress_bg = 0x7f020104;
    public static final int xml_pop_repeat_selector = 0x7f020105;
    public static final int xml_progress_bar = 0x7f020106;
    public static final int xml_reminder_bg = 0x7f020107;
    public static final int xml_reminder_important = 0x7f020108;
    public static final int xml_repeat_text_checked = 0x7f020109;
    public static final int xml_repeat_text_normal = 0x7f02010a;
    public static final int xml_schedule_reminder_selector = 0x7f02010b;
    public static final int xml_schedule_waitnotes_selector = 0x7f02010c;
    /**
     * The six zs_ic_ handles, 0x7f02010d to 0x7f020112, close the ordered run. The two
     * out-of-order fields above hold the remaining 0x7f020113 and 0x7f020114, so a new drawable
     * must take a value not already used to keep every handle distinct.
     */
    public static final int zs_ic_ct = 0x7f02010d;
    public static final int zs_ic_fs = 0x7f02010e;
    public static final int zs_ic_gm = 0x7f02010f;
    public static final int zs_ic_ls = 0x7f020110;
    public static final int zs_ic_xc = 0x7f020111;
    public static final int zs_ic_yd = 0x7f020112;
}

/*
 * Holds integer handles for dimension resources, one public static final int per name, which
 * callers pass to the Android Resources API (for example getDimension or getDimensionPixelSize) to
 * read the sized value for the current configuration. The 72 fields take each value from
 * 0x7f060000 to 0x7f060047 exactly once, so no two names share a handle. Every field is a constant
 * variable set by a literal, so Java copies its value into each reading class at compile time.
 * Changing a number here without rebuilding those classes leaves them with the old handle.
 */
package com.norlaro.android.windcalendar;

/**
 * Final and made only of static constants, so code reaches the fields through the class name and
 * never needs an instance or subclass.
 */
public final class R$dimen {
    /**
     * Fields are listed by name, not by value. This first one is 0x7f06000c, while the lowest
     * handle, 0x7f060000, belongs to the alert dialog button bar height further down, so one
     * handle cannot be computed from another by adding an offset.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f06000c;
    public static final int abc_action_bar_default_height_material = 0x7f060001;
    public static final int abc_action_bar_default_padding_material = 0x7f060002;
    /**
     * From here the values 0x7f060010 up to 0x7f060047 rise in step with the name order. They skip
     * over the sixteen names that hold the low handles 0x7f060000 to 0x7f06000f.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060010;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f06000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060011;
    public static final int abc_action_bar_progress_bar_size = 0x7f060003;
    public static final int abc_action_bar_stacked_max_height = 0x7f060012;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f060013;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060014;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060015;
    public static final int abc_action_button_min_height_material = 0x7f060016;
    public static final int abc_action_button_min_width_material = 0x7f060017;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060018;
    public static final int abc_alert_dialog_button_bar_height = 0x7f060000;
    public static final int abc_button_inset_horizontal_material = 0x7f060019;
    public static final int abc_button_inset_vertical_material = 0x7f06001a;
    public static final int abc_button_padding_horizontal_material = 0x7f06001b;
    public static final int abc_button_padding_vertical_material = 0x7f06001c;
    public static final int abc_config_prefDialogWidth = 0x7f060006;
    public static final int abc_control_corner_material = 0x7f06001d;
    public static final int abc_control_inset_material = 0x7f06001e;
    public static final int abc_control_padding_material = 0x7f06001f;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f060020;
    public static final int abc_dialog_min_width_major = 0x7f060021;
    public static final int abc_dialog_min_width_minor = 0x7f060022;
    public static final int abc_dialog_padding_material = 0x7f060023;
    public static final int abc_dialog_padding_top_material = 0x7f060024;
    /**
     * These two differ from disabled_alpha_material_dark and disabled_alpha_material_light below
     * only by the leading abc_, yet carry different handles, so a lookup must name the exact field
     * wanted.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f060025;
    public static final int abc_disabled_alpha_material_light = 0x7f060026;
    public static final int abc_dropdownitem_icon_width = 0x7f060027;
    public static final int abc_dropdownitem_text_padding_left = 0x7f060028;
    public static final int abc_dropdownitem_text_padding_right = 0x7f060029;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06002a;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f06002b;
    public static final int abc_edit_text_inset_top_material = 0x7f06002c;
    public static final int abc_floating_window_z = 0x7f06002d;
    public static final int abc_list_item_padding_horizontal_material = 0x7f06002e;
    public static final int abc_panel_menu_list_width = 0x7f06002f;
    public static final int abc_search_view_preferred_width = 0x7f060030;
    public static final int abc_search_view_text_min_width = 0x7f060007;
    public static final int abc_switch_padding = 0x7f06000f;
    public static final int abc_text_size_body_1_material = 0x7f060031;
    public static final int abc_text_size_body_2_material = 0x7f060032;
    public static final int abc_text_size_button_material = 0x7f060033;
    public static final int abc_text_size_caption_material = 0x7f060034;
    public static final int abc_text_size_display_1_material = 0x7f060035;
    public static final int abc_text_size_display_2_material = 0x7f060036;
    public static final int abc_text_size_display_3_material = 0x7f060037;
    public static final int abc_text_size_display_4_material = 0x7f060038;
    public static final int abc_text_size_headline_material = 0x7f060039;
    public static final int abc_text_size_large_material = 0x7f06003a;
    public static final int abc_text_size_medium_material = 0x7f06003b;
    public static final int abc_text_size_menu_material = 0x7f06003c;
    public static final int abc_text_size_small_material = 0x7f06003d;
    public static final int abc_text_size_subhead_material = 0x7f06003e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060004;
    public static final int abc_text_size_title_material = 0x7f06003f;
    public static final int abc_text_size_title_material_toolbar = 0x7f060005;
    public static final int activity_horizontal_margin = 0x7f060040;
    public static final int activity_vertical_margin = 0x7f060041;
    /**
     * The four dialog_fixed fields take the consecutive handles 0x7f060008 to 0x7f06000b inside
     * the low block, although the activity margins just above them hold 0x7f060040 and 0x7f060041.
     */
    public static final int dialog_fixed_height_major = 0x7f060008;
    public static final int dialog_fixed_height_minor = 0x7f060009;
    public static final int dialog_fixed_width_major = 0x7f06000a;
    public static final int dialog_fixed_width_minor = 0x7f06000b;
    public static final int disabled_alpha_material_dark = 0x7f060042;
    public static final int disabled_alpha_material_light = 0x7f060043;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060044;
    public static final int notification_large_icon_height = 0x7f060045;
    public static final int notification_large_icon_width = 0x7f060046;
    /**
     * Holds 0x7f060047, the highest value in the class; any added field must take a handle not
     * used above to keep every name distinct.
     */
    public static final int notification_subtext_size = 0x7f060047;
}

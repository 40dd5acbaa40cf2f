package cn.lanlarex.urhttp;

public final class R {
    public static final class string {
        public static final int abc_action_bar_home_description = 2131755016;
        public static final int abc_action_bar_up_description = 2131755017;
        public static final int abc_action_menu_overflow_description = 2131755018;
        public static final int abc_action_mode_done = 2131755019;
        public static final int abc_activity_chooser_view_see_all = 2131755020;
        public static final int abc_activitychooserview_choose_application = 2131755021;
        public static final int abc_capital_off = 2131755022;
        public static final int abc_capital_on = 2131755023;
        public static final int abc_menu_alt_shortcut_label = 2131755024;
        public static final int abc_menu_ctrl_shortcut_label = 2131755025;
        public static final int abc_menu_delete_shortcut_label = 2131755026;
        public static final int abc_menu_enter_shortcut_label = 2131755027;
        public static final int abc_menu_function_shortcut_label = 2131755028;
        public static final int abc_menu_meta_shortcut_label = 2131755029;
        public static final int abc_menu_shift_shortcut_label = 2131755030;
        public static final int abc_menu_space_shortcut_label = 2131755031;
        public static final int abc_menu_sym_shortcut_label = 2131755032;
        public static final int abc_prepend_shortcut_label = 2131755033;
        public static final int abc_search_hint = 2131755034;
        public static final int abc_searchview_description_clear = 2131755035;
        public static final int abc_searchview_description_query = 2131755036;
        public static final int abc_searchview_description_search = 2131755037;
        public static final int abc_searchview_description_submit = 2131755038;
        public static final int abc_searchview_description_voice = 2131755039;
        public static final int abc_shareactionprovider_share_with = 2131755040;
        public static final int abc_shareactionprovider_share_with_application = 2131755041;
        public static final int abc_toolbar_collapse_description = 2131755042;
        public static final int app_name = 2131755120;
        public static final int appbar_scrolling_view_behavior = 2131755122;
        public static final int bottom_sheet_behavior = 2131755209;
        public static final int character_counter_content_description = 2131755273;
        public static final int character_counter_pattern = 2131755274;
        public static final int fab_transformation_scrim_behavior = 2131755606;
        public static final int fab_transformation_sheet_behavior = 2131755607;
        public static final int hide_bottom_view_on_scroll_behavior = 2131755985;
        public static final int mtrl_chip_close_icon_content_description = 2131756207;
        public static final int password_toggle_content_description = 2131756493;
        public static final int path_password_eye = 2131756494;
        public static final int path_password_eye_mask_strike_through = 2131756495;
        public static final int path_password_eye_mask_visible = 2131756496;
        public static final int path_password_strike_through = 2131756497;
        public static final int search_menu_title = 2131756932;
        public static final int status_bar_notification_info_overflow = 2131757171;
        public static final int UWErrorDataFormat = 2131755009;
        public static final int UWErrorDataFormat2 = 2131755010;
        public static final int UWErrorNotNetWorkReachable = 2131755011;
        public static final int UWErrorServerNotReachable = 2131755012;
        public static final int UWErrorServerNotReachable2 = 2131755013;
        public static final int UWErrorServerTimeout = 2131755014;
        private string() {
        }
    }
}

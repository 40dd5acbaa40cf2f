/*
 * Holds string resource ids as fixed int literals, which code in this package passes to
 * Context.getString. RequestManager.toApiError reads four of the UWError ids to build user-facing
 * error messages. Because the numbers are hardcoded, each must equal the id that the app's
 * resource table gives the string of the same name. If one does not match, getString returns the
 * wrong text or throws Resources.NotFoundException.
 */
package cn.lanlarex.urhttp;

public final class ResourceIds {
    /**
     * Every member is a compile-time constant, so callers inline the values and must be recompiled
     * after any change here.
     */
    public static final class StringResources {
        /**
         * The abc_ names follow the support library's string naming and cover action bar, search
         * view, share provider and font-family strings.
         */
        public static final int abc_action_bar_home_description = 2131755015;
        public static final int abc_action_bar_home_description_format = 2131755016;
        public static final int abc_action_bar_home_subtitle_description_format = 2131755017;
        public static final int abc_action_bar_up_description = 2131755018;
        public static final int abc_action_menu_overflow_description = 2131755019;
        public static final int abc_action_mode_done = 2131755020;
        public static final int abc_activity_chooser_view_see_all = 2131755021;
        public static final int abc_activitychooserview_choose_application = 2131755022;
        public static final int abc_capital_off = 2131755023;
        public static final int abc_capital_on = 2131755024;
        public static final int abc_font_family_body_1_material = 2131755025;
        public static final int abc_font_family_body_2_material = 2131755026;
        public static final int abc_font_family_button_material = 2131755027;
        public static final int abc_font_family_caption_material = 2131755028;
        public static final int abc_font_family_display_1_material = 2131755029;
        public static final int abc_font_family_display_2_material = 2131755030;
        public static final int abc_font_family_display_3_material = 2131755031;
        public static final int abc_font_family_display_4_material = 2131755032;
        public static final int abc_font_family_headline_material = 2131755033;
        public static final int abc_font_family_menu_material = 2131755034;
        public static final int abc_font_family_subhead_material = 2131755035;
        public static final int abc_font_family_title_material = 2131755036;
        public static final int abc_search_hint = 2131755037;
        public static final int abc_searchview_description_clear = 2131755038;
        public static final int abc_searchview_description_query = 2131755039;
        public static final int abc_searchview_description_search = 2131755040;
        public static final int abc_searchview_description_submit = 2131755041;
        public static final int abc_searchview_description_voice = 2131755042;
        public static final int abc_shareactionprovider_share_with = 2131755043;
        public static final int abc_shareactionprovider_share_with_application = 2131755044;
        public static final int abc_toolbar_collapse_description = 2131755045;
        /**
         * From app_name through welcome_pass the values are not contiguous, so no id can be
         * derived from its neighbour; each must be checked on its own.
         */
        public static final int app_name = 2131755103;
        public static final int appbar_scrolling_view_behavior = 2131755105;
        public static final int bottom_sheet_behavior = 2131755173;
        public static final int character_counter_pattern = 2131755228;
        public static final int password_toggle_content_description = 2131756141;
        public static final int path_password_eye = 2131756142;
        public static final int path_password_eye_mask_strike_through = 2131756143;
        public static final int path_password_eye_mask_visible = 2131756144;
        public static final int path_password_strike_through = 2131756145;
        public static final int search_menu_title = 2131756796;
        public static final int status_bar_notification_info_overflow = 2131757019;
        public static final int welcome_pass = 2131757352;

        /**
         * Used by toApiError for JSON, parse and cast failures.
         */
        public static final int UWErrorDataFormat = 2131755009;
        public static final int UWErrorDataFormat2 = 2131755010;
        /**
         * Used for connection failures and for HTTP 408 and 504 responses.
         */
        public static final int UWErrorNotNetWorkReachable = 2131755011;
        /**
         * Replaces the message for HTTP 404, 500, 502 and 503.
         */
        public static final int UWErrorServerNotReachable = 2131755012;
        public static final int UWErrorServerNotReachable2 = 2131755013;
        /**
         * Used when a socket times out.
         */
        public static final int UWErrorServerTimeout = 2131755014;
    }
}

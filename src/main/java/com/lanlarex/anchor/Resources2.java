/*
 * Declares named int constants, grouped into three nested holder classes, that the rest of the
 * program refers to by qualified name, such as Drawable2.g_back or Id.etUser. Nothing here
 * computes anything, keeps mutable state or runs at call time. Every member is a public static
 * final int set from a literal, so reading one needs no instance and no set-up order. Each holder
 * keeps its values in its own numeric band, and the three bands do not overlap, so a value from
 * one holder never equals a value from another.
 */
package com.lanlarex.anchor;

/**
 * Outer holder with no fields or methods of its own; it only scopes the three nested classes, and
 * being final it cannot be subclassed. Every value below is a compile-time constant, so javac
 * copies the number into each class that reads it. After changing a literal here, recompile every
 * user, or it keeps the old number.
 */
public final class Resources2 {

    /**
     * Holds the Drawable2 constants, whose values run from 2131230726 to 2131232236, wholly below
     * the lowest Id value (2131296276). A new constant should stay in this band and avoid any
     * number already listed here, because two names sharing one value become indistinguishable to
     * code that compares or switches on the int.
     */
    public static final class Drawable2 {
        /**
         * The first block is declared in rising numeric order with gaps between neighbours. A
         * missing number is not free just because this block skips it: the later blocks of this
         * class fill several of those gaps, so check the whole class first.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        /**
         * Values jump here from 2131230808 to 2131230835, and none of the skipped numbers is used
         * anywhere in this class.
         */
        public static final int avd_hide_password = 2131230835;
        public static final int avd_show_password = 2131230836;
        public static final int bg_corner_fillblack = 2131230849;
        public static final int bg_corner_fillgray = 2131230850;
        public static final int bg_corner_fillyellow = 2131230851;
        public static final int bg_corner_gray = 2131230852;
        public static final int bg_corner_green = 2131230853;
        public static final int bg_corner_yellow = 2131230854;
        public static final int bg_input_url = 2131230867;
        public static final int bg_login = 2131230868;
        public static final int bg_profile = 2131230871;
        public static final int bg_rounded_box_normal = 2131230872;
        public static final int bg_rounded_box_selected = 2131230873;
        public static final int bg_searchbar = 2131230874;
        public static final int bg_txtbtn = 2131230875;
        /**
         * The btn_ names here interleave by value with the block near the end of this class.
         * btn_backward is 2131230899, btn_block_streaming 2131230900, btn_effect_off 2131230901,
         * then btn_flash_off 2131230908 and btn_flash_on 2131230909.
         */
        public static final int btn_backward = 2131230899;
        public static final int btn_effect_off = 2131230901;
        public static final int btn_effect_on = 2131230902;
        public static final int btn_start_normal = 2131230915;
        public static final int btn_start_pressed = 2131230916;
        public static final int btn_switch_camera = 2131230920;
        public static final int design_bottom_navigation_item_background = 2131231029;
        public static final int design_fab_background = 2131231030;
        public static final int design_ic_visibility = 2131231031;
        public static final int design_ic_visibility_off = 2131231032;
        public static final int design_password_eye = 2131231033;
        public static final int design_snackbar_background = 2131231034;
        public static final int dialog_background = 2131231035;
        /**
         * g_back at 2131231121 opens a run that, together with the unordered block below, is
         * contiguous up to g_zoomin at 2131231143. For example, g_back_white takes 2131231122, and
         * g_logo at 2131231127 sits between g_live_ad (2131231126) and g_nsel (2131231128).
         */
        public static final int g_back = 2131231121;
        public static final int g_logo = 2131231127;
        public static final int g_over = 2131231131;
        public static final int g_play1 = 2131231132;
        public static final int g_play2 = 2131231133;
        public static final int g_playlist_default = 2131231134;
        public static final int g_qs = 2131231135;
        public static final int g_rfl = 2131231136;
        public static final int g_search = 2131231137;
        public static final int g_shut = 2131231139;
        public static final int ico_focus = 2131231330;
        public static final int list_item_divider = 2131231426;
        public static final int navigation_empty_icon = 2131231544;
        public static final int notification_action_background = 2131231561;
        public static final int notification_bg = 2131231562;
        public static final int notification_bg_low = 2131231563;
        public static final int notification_bg_low_normal = 2131231564;
        public static final int notification_bg_low_pressed = 2131231565;
        public static final int notification_bg_normal = 2131231566;
        public static final int notification_bg_normal_pressed = 2131231567;
        public static final int notification_icon_background = 2131231568;
        public static final int notification_template_icon_bg = 2131231569;
        public static final int notification_template_icon_low_bg = 2131231570;
        public static final int notification_tile_bg = 2131231571;
        public static final int notify_panel_notification_icon_bg = 2131231572;
        /**
         * The simple name radio also exists in Id, with a different value (2131297540 there,
         * 2131231721 here). Refer to it as Drawable2.radio: statically importing both would make
         * the bare name ambiguous and fail to compile.
         */
        public static final int radio = 2131231721;
        public static final int seekbar_holo_light = 2131232114;
        public static final int seekbar_ratio = 2131232115;
        public static final int slc_btn_start = 2131232193;
        public static final int slc_list_item_color = 2131232194;
        public static final int tooltip_frame_dark = 2131232235;
        /**
         * tooltip_frame_light (2131232236) ends the first block and is the largest value in this
         * class.
         */
        public static final int tooltip_frame_light = 2131232236;

        /**
         * This block is not in numeric order, and its values lie inside the first block's range
         * rather than after it; g_nsel (2131231128), for instance, is listed after g_numli_ad
         * (2131231130). Declaration order has no effect on the values, but a new number must be
         * checked against both blocks.
         */
        public static final int g_live = 2131231125;
        public static final int g_live_ad = 2131231126;
        public static final int g_numli = 2131231129;
        public static final int g_numli_ad = 2131231130;
        public static final int g_nsel = 2131231128;
        public static final int g_sel = 2131231138;
        /**
         * g_hp and g_hp1 take 2131231123 and 2131231124, the numbers right after g_back_white,
         * while g_sp and g_sp1 take 2131231140 and 2131231141, right after g_shut's 2131231139.
         */
        public static final int g_hp = 2131231123;
        public static final int g_hp1 = 2131231124;
        public static final int g_sp = 2131231140;
        public static final int g_sp1 = 2131231141;
        public static final int g_zoom = 2131231142;
        public static final int g_zoomin = 2131231143;
        public static final int g_back_white = 2131231122;

        /**
         * btn_flash_on (2131230909) is declared before btn_flash_off (2131230908). Reordering
         * these lines changes nothing, but swapping the literals would swap what the two names
         * refer to.
         */
        public static final int btn_block_streaming = 2131230900;
        public static final int btn_flash_on = 2131230909;
        public static final int btn_flash_off = 2131230908;
        public static final int btn_start_streaming = 2131230917;
        public static final int btn_stop_streaming = 2131230918;
        /**
         * The toggle pair, 2131232233 and 2131232234, sits just below tooltip_frame_dark
         * (2131232235), near the top of this class's band.
         */
        public static final int toggle_btn_pause = 2131232233;
        public static final int toggle_btn_play = 2131232234;

    }

    /**
     * Holds the Layout2 constants, in the band 2131427328 to 2131427999, above every value in both
     * other holders (Id tops out at 2131298623). So a value from here can never match a Drawable2
     * or Id constant.
     */
    public static final class Layout2 {
        /**
         * The first block rises from 2131427328. After abc_select_dialog_material (2131427354) the
         * number 2131427355 is unused, and act_forget1 and act_forget2, declared in a later block,
         * take 2131427356 and 2131427357.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_bar_view_list_nav_layout = 2131427330;
        public static final int abc_action_menu_item_layout = 2131427331;
        public static final int abc_action_menu_layout = 2131427332;
        public static final int abc_action_mode_bar = 2131427333;
        public static final int abc_action_mode_close_item_material = 2131427334;
        public static final int abc_activity_chooser_view = 2131427335;
        public static final int abc_activity_chooser_view_list_item = 2131427336;
        public static final int abc_alert_dialog_button_bar_material = 2131427337;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_alert_dialog_title_material = 2131427339;
        public static final int abc_dialog_title_material = 2131427340;
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_header_item_layout = 2131427346;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;
        public static final int design_bottom_navigation_item = 2131427527;
        public static final int design_bottom_sheet_dialog = 2131427528;
        public static final int design_layout_snackbar = 2131427529;
        public static final int design_layout_snackbar_include = 2131427530;
        public static final int design_layout_tab_icon = 2131427531;
        public static final int design_layout_tab_text = 2131427532;
        public static final int design_menu_item_action_area = 2131427533;
        public static final int design_navigation_item = 2131427534;
        public static final int design_navigation_item_header = 2131427535;
        public static final int design_navigation_item_separator = 2131427536;
        public static final int design_navigation_item_subheader = 2131427537;
        public static final int design_navigation_menu = 2131427538;
        public static final int design_navigation_menu_item = 2131427539;
        public static final int design_text_input_password_icon = 2131427540;
        /**
         * loading_animation (2131427692) starts a run that login (2131427693), lyprogress
         * (2131427694) and main (2131427695) continue, all three declared in the later block.
         * Adding a name near here means checking both blocks.
         */
        public static final int loading_animation = 2131427692;
        /**
         * mylive at 2131427711 is followed by myself, myself_dlg and myself_item at 2131427712 to
         * 2131427714, which are declared further down.
         */
        public static final int mylive = 2131427711;
        public static final int notification_action = 2131427719;
        public static final int notification_action_tombstone = 2131427720;
        public static final int notification_media_action = 2131427721;
        public static final int notification_media_cancel_action = 2131427722;
        public static final int notification_template_big_media = 2131427725;
        public static final int notification_template_big_media_custom = 2131427726;
        public static final int notification_template_big_media_narrow = 2131427727;
        public static final int notification_template_big_media_narrow_custom = 2131427728;
        public static final int notification_template_custom_big = 2131427729;
        public static final int notification_template_icon_group = 2131427730;
        public static final int notification_template_lines_media = 2131427731;
        public static final int notification_template_media = 2131427732;
        public static final int notification_template_media_custom = 2131427733;
        public static final int notification_template_part_chronometer = 2131427734;
        public static final int notification_template_part_time = 2131427735;
        public static final int select_dialog_item_material = 2131427949;
        public static final int select_dialog_multichoice_material = 2131427950;
        public static final int select_dialog_singlechoice_material = 2131427951;
        public static final int support_simple_spinner_dropdown_item = 2131427992;
        /**
         * tooltip (2131427999) is the largest value in this holder and in the whole file.
         */
        public static final int tooltip = 2131427999;

        /**
         * The values in this block are scattered through the first block's band rather than
         * appended after it. anchor (2131427490) and bar_simple_media_controller (2131427492) both
         * fall between abc_select_dialog_material (2131427354) and design_bottom_navigation_item
         * (2131427527).
         */
        public static final int anchor = 2131427490;
        public static final int bar_simple_media_controller = 2131427492;
        public static final int list_header = 2131427689;
        /**
         * myself here (2131427712) and Id.myself (2131297304) share a simple name but not a value.
         * The same holds for playlist (2131427778 here, 2131297477 in Id), so qualify both names
         * with their holder.
         */
        public static final int myself = 2131427712;
        public static final int myself_item = 2131427714;
        /**
         * myself_dlg is listed after myself_item, yet its value 2131427713 lies between myself
         * (2131427712) and myself_item (2131427714).
         */
        public static final int myself_dlg = 2131427713;
        public static final int playlist = 2131427778;
        public static final int playlist_item = 2131427779;
        public static final int playset = 2131427780;
        public static final int main = 2131427695;
        public static final int replay = 2131427946;
        public static final int replay_item = 2131427947;
        public static final int login = 2131427693;
        public static final int act_forget1 = 2131427356;
        public static final int act_forget2 = 2131427357;
        public static final int lyprogress = 2131427694;

        /**
         * The two activity_streaming_ values, 2131427471 and 2131427472, are adjacent and lie
         * below anchor's 2131427490, inside the first block's band.
         */
        public static final int activity_streaming_landscape = 2131427471;
        public static final int activity_streaming_portrait = 2131427472;

    }

    /**
     * Holds the Id constants, in the band 2131296276 to 2131298623, which lies above Drawable2's
     * highest value (2131232236) and below Layout2's lowest (2131427328). Like the other holders,
     * it has an ordered first block followed by blocks whose values fill gaps in it.
     */
    public static final class Id {
        /**
         * In this first block the values rise as the names sort by character code, in which digits
         * and uppercase letters come before the underscore and lowercase letters. For example,
         * action0 (2131296276) precedes action_bar (2131296277), and listMode (2131297206)
         * precedes list_item (2131297207).
         */
        public static final int action0 = 2131296276;
        public static final int action_bar = 2131296277;
        public static final int action_bar_activity_content = 2131296278;
        public static final int action_bar_container = 2131296279;
        public static final int action_bar_root = 2131296280;
        public static final int action_bar_spinner = 2131296281;
        public static final int action_bar_subtitle = 2131296282;
        public static final int action_bar_title = 2131296283;
        public static final int action_container = 2131296284;
        public static final int action_context_bar = 2131296285;
        public static final int action_divider = 2131296286;
        public static final int action_image = 2131296287;
        public static final int action_menu_divider = 2131296288;
        public static final int action_menu_presenter = 2131296289;
        public static final int action_mode_bar = 2131296290;
        public static final int action_mode_bar_stub = 2131296291;
        public static final int action_mode_close_button = 2131296292;
        public static final int action_text = 2131296293;
        public static final int actions = 2131296294;
        public static final int activity_chooser_view_content = 2131296314;
        public static final int add = 2131296341;
        public static final int alertTitle = 2131296348;
        public static final int async = 2131296385;
        public static final int auto = 2131296386;
        public static final int blocking = 2131296410;
        public static final int bottom = 2131296411;
        public static final int buttonPanel = 2131296449;
        public static final int cameraView = 2131296451;
        public static final int cancel_action = 2131296457;
        public static final int center = 2131296491;
        public static final int checkbox = 2131296506;
        public static final int chronometer = 2131296511;
        public static final int container = 2131296673;
        public static final int contentPanel = 2131296675;
        public static final int coordinator = 2131296680;
        public static final int custom = 2131296703;
        public static final int customPanel = 2131296704;
        public static final int dataBinding = 2131296705;
        public static final int decor_content_parent = 2131296709;
        public static final int default_activity_button = 2131296710;
        public static final int design_bottom_sheet = 2131296712;
        public static final int design_menu_item_action_area = 2131296713;
        public static final int design_menu_item_action_area_stub = 2131296714;
        public static final int design_menu_item_text = 2131296715;
        public static final int design_navigation_view = 2131296716;
        public static final int edit_query = 2131296727;
        public static final int end = 2131296730;
        public static final int end_padder = 2131296731;
        public static final int expand_activities_button = 2131296787;
        public static final int expanded_menu = 2131296789;
        public static final int fill = 2131296829;
        public static final int fixed = 2131296849;
        public static final int forever = 2131296868;
        public static final int ghost_view = 2131296882;
        public static final int home = 2131296980;
        public static final int icon = 2131297008;
        public static final int icon_group = 2131297009;
        public static final int image = 2131297011;
        public static final int info = 2131297031;
        public static final int italic = 2131297049;
        public static final int item_touch_helper_previous_elevation = 2131297051;
        public static final int largeLabel = 2131297129;
        public static final int left = 2131297198;
        public static final int line1 = 2131297201;
        public static final int line3 = 2131297202;
        public static final int listMode = 2131297206;
        public static final int list_item = 2131297207;
        public static final int ly = 2131297231;
        public static final int lyBottomMenu = 2131297233;
        public static final int lyPlay = 2131297234;
        public static final int lyRight = 2131297236;
        public static final int masked = 2131297248;
        public static final int media_actions = 2131297249;
        public static final int message = 2131297295;
        public static final int mini = 2131297299;
        public static final int multiply = 2131297302;
        public static final int navigation_header_container = 2131297307;
        public static final int none = 2131297319;
        public static final int normal = 2131297320;
        public static final int notification_background = 2131297335;
        public static final int notification_main_column = 2131297336;
        public static final int notification_main_column_container = 2131297337;
        public static final int onAttachStateChangeListener = 2131297341;
        public static final int onDateChanged = 2131297342;
        public static final int parallax = 2131297445;
        public static final int parentPanel = 2131297447;
        public static final int parent_matrix = 2131297448;
        public static final int pin = 2131297468;
        public static final int progress_circular = 2131297530;
        public static final int progress_horizontal = 2131297531;
        public static final int quit = 2131297539;
        /**
         * Same simple name as Drawable2.radio, with a different value.
         */
        public static final int radio = 2131297540;
        public static final int right = 2131297895;
        public static final int right_icon = 2131297896;
        public static final int right_side = 2131297898;
        public static final int save_image_matrix = 2131297928;
        public static final int save_non_transition_alpha = 2131297929;
        public static final int save_scale_type = 2131297930;
        public static final int screen = 2131297951;
        public static final int scrollIndicatorDown = 2131297953;
        public static final int scrollIndicatorUp = 2131297954;
        public static final int scrollable = 2131297957;
        public static final int search_badge = 2131297958;
        public static final int search_bar = 2131297959;
        public static final int search_button = 2131297962;
        public static final int search_close_btn = 2131297963;
        public static final int search_edit_frame = 2131297964;
        public static final int search_go_btn = 2131297965;
        public static final int search_mag_icon = 2131297966;
        public static final int search_plate = 2131297967;
        public static final int search_src_text = 2131297968;
        public static final int search_voice_btn = 2131297969;
        public static final int searchview = 2131297970;
        public static final int select_dialog_listview = 2131297974;
        public static final int shortcut = 2131298175;
        public static final int smallLabel = 2131298194;
        public static final int snackbar_action = 2131298195;
        public static final int snackbar_text = 2131298196;
        public static final int spacer = 2131298198;
        public static final int split_action_bar = 2131298200;
        public static final int src_atop = 2131298207;
        public static final int src_in = 2131298208;
        public static final int src_over = 2131298209;
        public static final int start = 2131298210;
        public static final int status_bar_latest_event_content = 2131298215;
        public static final int submenuarrow = 2131298218;
        public static final int submit_area = 2131298220;
        public static final int tabMode = 2131298228;
        public static final int text = 2131298238;
        public static final int text2 = 2131298239;
        public static final int textSpacerNoButtons = 2131298240;
        public static final int textSpacerNoTitle = 2131298241;
        public static final int textWatcher = 2131298244;
        public static final int text_input_password_toggle = 2131298247;
        public static final int textinput_counter = 2131298253;
        public static final int textinput_error = 2131298254;
        public static final int time = 2131298255;
        public static final int title = 2131298257;
        public static final int titleDividerNoCustom = 2131298258;
        public static final int title_template = 2131298263;
        public static final int top = 2131298268;
        public static final int topPanel = 2131298269;
        public static final int touch_outside = 2131298271;
        public static final int transition_current_scene = 2131298272;
        public static final int transition_layout_save = 2131298273;
        public static final int transition_position = 2131298274;
        public static final int transition_scene_layoutid_cache = 2131298275;
        public static final int transition_transform = 2131298276;
        public static final int uniform = 2131298505;
        public static final int up = 2131298506;
        public static final int view_offset_helper = 2131298596;
        public static final int visible = 2131298601;
        public static final int wrap_content = 2131298621;

        /**
         * Neither value extends the first block. fragment_container (2131296871) falls between
         * forever (2131296868) and ghost_view (2131296882), and myself (2131297304) falls between
         * multiply (2131297302) and navigation_header_container (2131297307).
         */
        public static final int fragment_container = 2131296871;
        public static final int myself = 2131297304;

        /**
         * tv opens a contiguous run that is declared in four separate places: tv 2131298277,
         * tvAddress 2131298278, tvForget 2131298279, tvTime 2131298280, tvTitle 2131298281 and
         * tvUser 2131298282.
         */
        public static final int tv = 2131298277;
        public static final int refresh = 2131297757;
        /**
         * play, playfinish and playlist take 2131297475, 2131297476 and 2131297477, which follows
         * name order even though the three are declared in another order.
         */
        public static final int playlist = 2131297477;
        public static final int play = 2131297475;
        public static final int lv = 2131297229;
        public static final int progressBar = 2131297529;
        public static final int header_tv = 2131296978;
        public static final int scrollView = 2131297955;
        public static final int row = 2131297913;
        public static final int playfinish = 2131297476;
        public static final int view_holder = 2131298595;

        /**
         * imgSearch (2131297020) sits right after img (2131297019), declared near the end of this
         * class. etSearch belongs to the et run noted further down.
         */
        public static final int imgSearch        = 2131297020;
        public static final int etSearch         = 2131296751;

        public static final int tvTitle          = 2131298281;
        /**
         * imghp through imgsp_sel occupy 2131297023 to 2131297026. The numbers 2131297021 and
         * 2131297022, between imgSearch and imghp, are not taken in this class.
         */
        public static final int imghp            = 2131297023;
        public static final int imghp_sel        = 2131297024;
        public static final int imgsp            = 2131297025;
        public static final int imgsp_sel        = 2131297026;
        /**
         * lyhp (2131297240) and lysp (2131297241) close a run that starts at ly (2131297231).
         * lyAnchorContent, lyBottomMenu, lyPlay, lyPlayView, lyRight, lyText, lyTitle and lyUser,
         * drawn from several blocks, fill 2131297232 to 2131297239.
         */
        public static final int lyhp             = 2131297240;
        public static final int lysp             = 2131297241;
        public static final int loading_anim     = 2131297223;
        public static final int zoom             = 2131298623;
        /**
         * title_img (2131298259) and title_line (2131298260) follow titleDividerNoCustom
         * (2131298258), and title_title (2131298264) comes right after title_template
         * (2131298263).
         */
        public static final int title_img        = 2131298259;
        public static final int title_line       = 2131298260;
        public static final int title_title      = 2131298264;

        /**
         * etUser (2131296753) and etPwd (2131296748) belong to a contiguous run from 2131296744 to
         * 2131296753 spread over three blocks. In numeric order it runs etAccount, etCheckCode,
         * etEmail, etHp, etPwd, etPwd1, etPwd2, etSearch, etTruename, etUser.
         */
        public static final int etUser           = 2131296753;
        public static final int etPwd            = 2131296748;

        public static final int etPwd1            = 2131296749;
        public static final int etPwd2            = 2131296750;
        public static final int etAccount         = 2131296744;
        public static final int etEmail           = 2131296746;
        public static final int etTruename        = 2131296752;
        public static final int etCheckCode       = 2131296745;
        public static final int etHp              = 2131296747;
        public static final int tvForget          = 2131298279;
        /**
         * btnGetCode (2131296419) and btnStart (2131296420) sit below btn_play (2131296429) and
         * btn_streaming_action (2131296431), because uppercase G and S sort before the underscore.
         */
        public static final int btnGetCode        = 2131296419;
        public static final int btnStart          = 2131296420;
        public static final int lyUser            = 2131297239;
        /**
         * rfl at 2131297894 falls directly before right (2131297895). Drawable2.g_rfl is a
         * separate constant with its own value.
         */
        public static final int rfl               = 2131297894;

        public static final int tvAddress     = 2131298278;
        public static final int tvTime        = 2131298280;
        public static final int tvUser        = 2131298282;
        public static final int lyAnchorContent = 2131297232;
        public static final int lyPlayView    = 2131297235;
        public static final int lyTitle       = 2131297238;
        public static final int lyText        = 2131297237;
        public static final int btn_play     = 2131296429;
        /**
         * tv_duration (2131298318) lies well above the tv run that ends at 2131298282, and
         * tv_position (2131298429) and tv_streaming_action (2131298466) are higher still.
         */
        public static final int tv_duration      =2131298318;
        public static final int img      =2131297019;
        /**
         * seekbar (2131297972) sits between searchview (2131297970) and select_dialog_listview
         * (2131297974).
         */
        public static final int seekbar      =2131297972;

        /**
         * media_controller_bar (2131297250) is one above media_actions (2131297249).
         */
        public static final int media_controller_bar         = 2131297250;
        public static final int tv_streaming_action          = 2131298466;
        /**
         * The three iv_ values, 2131297065, 2131297075 and 2131297079, follow the order of their
         * names but with gaps between them, and all lie above item_touch_helper_previous_elevation
         * (2131297051).
         */
        public static final int iv_effect_state              = 2131297065;
        public static final int iv_flash_state               = 2131297075;
        public static final int iv_ico_focus                 = 2131297079;
        /**
         * sv_camera_preview (2131298223) fits between submit_area (2131298220) and tabMode
         * (2131298228).
         */
        public static final int sv_camera_preview            = 2131298223;
        public static final int btn_streaming_action         = 2131296431;
        /**
         * tv_position is the last declaration but not the largest value; the largest is zoom at
         * 2131298623, just above wrap_content (2131298621).
         */
        public static final int tv_position                  = 2131298429;

    }
}

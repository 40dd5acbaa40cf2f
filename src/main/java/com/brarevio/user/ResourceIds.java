/*
 * Mirrors the user module's generated R ids as static int constants, with one nested holder per
 * resource kind: animations, view ids, layouts, raw files and strings. Each field is read from the
 * fully qualified R constant, so it carries the same value R has. The entries in Res are all
 * repeated here under the same names: the two animations, fragment_content and six of the strings.
 */
package com.brarevio.user;

/**
 * Resource ids of the user module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class ResourceIds {

    /**
     * No instances: the outer class and every nested holder have only a private constructor.
     */
    private ResourceIds() {
    }

    /**
     * Same two entries as Res.AnimRes, so either holder yields the same ids.
     */
    public static final class AnimRes {

        private AnimRes() {
        }

        public static final int goto_down = com.brarevio.user.R.anim.goto_down;
        public static final int goto_up = com.brarevio.user.R.anim.goto_up;
    }

    /**
     * View ids, listed alphabetically by their R names. The names are kept exactly as in R,
     * including case, as in recycleView and btn2.
     */
    public static final class Id {

        private Id() {
        }

        public static final int btn = com.brarevio.user.R.id.btn;
        public static final int btn2 = com.brarevio.user.R.id.btn2;
        public static final int btn3 = com.brarevio.user.R.id.btn3;
        public static final int choose_country_code = com.brarevio.user.R.id.choose_country_code;
        public static final int choose_country_item = com.brarevio.user.R.id.choose_country_item;
        public static final int choose_country_item_layout = com.brarevio.user.R.id.choose_country_item_layout;
        public static final int choose_country_title = com.brarevio.user.R.id.choose_country_title;
        /**
         * Also declared in Res.IdRes, under the nested name IdRes there instead of Id.
         */
        public static final int fragment_content = com.brarevio.user.R.id.fragment_content;
        public static final int layout_login = com.brarevio.user.R.id.layout_login;
        public static final int login = com.brarevio.user.R.id.login;
        public static final int password = com.brarevio.user.R.id.password;
        public static final int recycleView = com.brarevio.user.R.id.recycleView;
        public static final int username = com.brarevio.user.R.id.username;
        public static final int webview_login_protocol = com.brarevio.user.R.id.webview_login_protocol;
    }

    /**
     * Layout ids, also listed alphabetically. activity_login is the layout whose container id
     * fragment_content ActivityLoginBindingImpl looks up.
     */
    public static final class Layout {

        private Layout() {
        }

        public static final int activity_country_code = com.brarevio.user.R.layout.activity_country_code;
        public static final int activity_debug_main = com.brarevio.user.R.layout.activity_debug_main;
        public static final int activity_login = com.brarevio.user.R.layout.activity_login;
        public static final int activity_login_protocol = com.brarevio.user.R.layout.activity_login_protocol;
        public static final int activity_welcome_login = com.brarevio.user.R.layout.activity_welcome_login;
        public static final int fragment_find_pwd = com.brarevio.user.R.layout.fragment_find_pwd;
        public static final int fragment_login = com.brarevio.user.R.layout.fragment_login;
        public static final int fragment_set_pwd = com.brarevio.user.R.layout.fragment_set_pwd;
        public static final int fragment_verify = com.brarevio.user.R.layout.fragment_verify;
        public static final int view_country_code_item = com.brarevio.user.R.layout.view_country_code_item;
        public static final int view_country_code_title = com.brarevio.user.R.layout.view_country_code_title;
        public static final int view_login_type = com.brarevio.user.R.layout.view_login_type;
    }

    /**
     * Raw resources; this holder has a single entry.
     */
    public static final class Raw {

        private Raw() {
        }

        public static final int login_bg = com.brarevio.user.R.raw.login_bg;
    }

    /**
     * String ids. The six that Res.StringRes also declares hold the same values there, since both
     * read the same R constants.
     */
    public static final class StringRes {

        private StringRes() {
        }

        /**
         * Renaming a string resource means changing the right-hand R reference here too, or this
         * file stops compiling; misspellings such as seccess and procotol are R's own names.
         */
        public static final int cancel = com.brarevio.user.R.string.cancel;
        public static final int string_countdown_remaining = com.brarevio.user.R.string.string_countdown_remaining;
        public static final int string_logout_seccess = com.brarevio.user.R.string.string_logout_seccess;
        public static final int text_pwd_rule_remind = com.brarevio.user.R.string.text_pwd_rule_remind;
        public static final int text_pwd_too_long = com.brarevio.user.R.string.text_pwd_too_long;
        public static final int text_pwd_too_short = com.brarevio.user.R.string.text_pwd_too_short;
        public static final int user_country_code_choose = com.brarevio.user.R.string.user_country_code_choose;
        public static final int user_error_mobile_invail = com.brarevio.user.R.string.user_error_mobile_invail;
        public static final int user_error_verify = com.brarevio.user.R.string.user_error_verify;
        public static final int user_error_verify_muti = com.brarevio.user.R.string.user_error_verify_muti;
        public static final int user_login_procotol_title = com.brarevio.user.R.string.user_login_procotol_title;
        public static final int user_login_success = com.brarevio.user.R.string.user_login_success;
        public static final int user_pwd_edit_success = com.brarevio.user.R.string.user_pwd_edit_success;
        public static final int user_pwd_set_success = com.brarevio.user.R.string.user_pwd_set_success;
        public static final int user_verify_reget = com.brarevio.user.R.string.user_verify_reget;
        public static final int user_verify_sended = com.brarevio.user.R.string.user_verify_sended;
        public static final int user_verify_time_format = com.brarevio.user.R.string.user_verify_time_format;
        public static final int user_verify_video_1 = com.brarevio.user.R.string.user_verify_video_1;
        public static final int user_verify_video_sended = com.brarevio.user.R.string.user_verify_video_sended;
    }
}

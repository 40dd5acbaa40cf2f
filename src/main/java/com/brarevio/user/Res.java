/*
 * Re-exports some of the user module's generated R ids as int constants grouped by resource kind:
 * two animations, one view id and six strings. Each value is read from the fully qualified R
 * constant, so it always equals R's entry.
 */
package com.brarevio.user;

/**
 * Resource ids of the user debug screens, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class Res {

    /**
     * Private constructors here and in each nested holder keep these classes from being
     * instantiated.
     */
    private Res() {
    }

    public static final class AnimRes {

        private AnimRes() {
        }

        public static final int goto_down = com.brarevio.user.R.anim.goto_down;
        public static final int goto_up = com.brarevio.user.R.anim.goto_up;
    }

    public static final class IdRes {

        private IdRes() {
        }

        public static final int fragment_content = com.brarevio.user.R.id.fragment_content;
    }

    public static final class StringRes {

        private StringRes() {
        }

        /**
         * Field names copy the R entry names exactly, including their spelling, so searching for a
         * resource name finds both.
         */
        public static final int cancel = com.brarevio.user.R.string.cancel;
        public static final int user_error_mobile_invail = com.brarevio.user.R.string.user_error_mobile_invail;
        public static final int user_error_verify = com.brarevio.user.R.string.user_error_verify;
        public static final int user_error_verify_muti = com.brarevio.user.R.string.user_error_verify_muti;
        public static final int user_login_success = com.brarevio.user.R.string.user_login_success;
        public static final int user_verify_reget = com.brarevio.user.R.string.user_verify_reget;
    }
}

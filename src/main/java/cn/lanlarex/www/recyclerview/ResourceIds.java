/*
 * Nests one constant holder per resource type, IdRes for view ids and StringRes for strings. Every
 * class here has a private constructor, so none can be created and the constants are only read
 * statically.
 */
package cn.lanlarex.www.recyclerview;

/**
 * Resource ids used by the shared list adapters, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class IdRes {

        private IdRes() {
        }

        /**
         * Each field just aliases its R counterpart, so removing or renaming that resource stops
         * this class from compiling.
         */
        public static final int company_main_header_ll = cn.lanlarex.www.R.id.company_main_header_ll;
        public static final int group_main_header_background = cn.lanlarex.www.R.id.group_main_header_background;
        public static final int group_main_header_cover = cn.lanlarex.www.R.id.group_main_header_cover;
        public static final int load_more_button = cn.lanlarex.www.R.id.load_more_button;
        public static final int product_more_switch = cn.lanlarex.www.R.id.product_more_switch;
    }

    public static final class StringRes {

        private StringRes() {
        }

        public static final int uw_click_load = cn.lanlarex.www.R.string.uw_click_load;
        public static final int uw_click_Look = cn.lanlarex.www.R.string.uw_click_Look;
        public static final int uw_click_no_more = cn.lanlarex.www.R.string.uw_click_no_more;
    }
}

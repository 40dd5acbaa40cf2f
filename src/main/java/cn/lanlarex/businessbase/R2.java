/*
 * Exposes the module's generated R ids as static int fields in nested classes named after the
 * resource types, so code can refer to drawables, view ids, layouts and strings through R2. Each
 * nested class only holds constants and has a private constructor.
 */
package cn.lanlarex.businessbase;

/**
 * Resource ids of the business base module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class R2 {

    /**
     * Private so R2 is never instantiated; it and its nested classes serve only as namespaces.
     */
    private R2() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int base_list_no_order_default = cn.lanlarex.businessbase.R.drawable.base_list_no_order_default;
    }

    public static final class id {

        private id() {
        }

        /**
         * These view ids belong to the list screen's layouts, so renaming one in XML must be
         * mirrored here and in R.
         */
        public static final int list_view = cn.lanlarex.businessbase.R.id.list_view;
        public static final int no_data_layout = cn.lanlarex.businessbase.R.id.no_data_layout;
        public static final int refresh_layout = cn.lanlarex.businessbase.R.id.refresh_layout;
        public static final int uw_no_data_image = cn.lanlarex.businessbase.R.id.uw_no_data_image;
        public static final int uw_no_data_text = cn.lanlarex.businessbase.R.id.uw_no_data_text;
    }

    public static final class layout {

        private layout() {
        }

        /**
         * Layout ids are passed to inflation calls; each value is exactly the R value at class
         * initialisation.
         */
        public static final int fragment_load_list = cn.lanlarex.businessbase.R.layout.fragment_load_list;
        public static final int load_more_data = cn.lanlarex.businessbase.R.layout.load_more_data;
        public static final int view_list_no_data = cn.lanlarex.businessbase.R.layout.view_list_no_data;
    }

    public static final class string {

        private string() {
        }

        public static final int base_list_no_data_default = cn.lanlarex.businessbase.R.string.base_list_no_data_default;
    }
}

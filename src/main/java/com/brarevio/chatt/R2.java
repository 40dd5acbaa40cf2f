/*
 * Copies the chat module's R ids into static final fields, with one nested holder class per
 * resource type. Private constructors keep R2 and its holders from being instantiated. Each field
 * takes R's value when its holder class is first loaded, so it carries the same value R has at run
 * time.
 */
package com.brarevio.chatt;

/**
 * Resource ids of the chat module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class R2 {

    private R2() {
    }

    /**
     * A resource used through R2 needs a field in the matching holder here. Resources of the
     * module without a field are reached only through R.
     */
    public static final class drawable {

        private drawable() {
        }

        public static final int icon_detail_menu = com.brarevio.chatt.R.drawable.icon_detail_menu;
        public static final int user_header_default = com.brarevio.chatt.R.drawable.user_header_default;
    }

    /**
     * Each field names its R.id constant directly, so an id renamed or removed from the layouts
     * breaks compilation here until the field follows it.
     */
    public static final class id {

        private id() {
        }

        public static final int chat_panel = com.brarevio.chatt.R.id.chat_panel;
        public static final int head_right_image = com.brarevio.chatt.R.id.head_right_image;
        public static final int head_right_layout = com.brarevio.chatt.R.id.head_right_layout;
        public static final int head_title = com.brarevio.chatt.R.id.head_title;
        public static final int head_view_back = com.brarevio.chatt.R.id.head_view_back;
        public static final int item_left = com.brarevio.chatt.R.id.item_left;
        public static final int item_right = com.brarevio.chatt.R.id.item_right;
        public static final int item_right_txt = com.brarevio.chatt.R.id.item_right_txt;
        public static final int session_icon = com.brarevio.chatt.R.id.session_icon;
        public static final int session_icon_uw = com.brarevio.chatt.R.id.session_icon_uw;
        public static final int session_last_msg = com.brarevio.chatt.R.id.session_last_msg;
        public static final int session_panel = com.brarevio.chatt.R.id.session_panel;
        public static final int session_time = com.brarevio.chatt.R.id.session_time;
        public static final int session_title = com.brarevio.chatt.R.id.session_title;
        public static final int session_unRead = com.brarevio.chatt.R.id.session_unRead;
    }

    /**
     * Three layouts and one string are mirrored, and the field names repeat the resource names
     * unchanged.
     */
    public static final class layout {

        private layout() {
        }

        public static final int chat_fragment_personal = com.brarevio.chatt.R.layout.chat_fragment_personal;
        public static final int fragment_chat_list = com.brarevio.chatt.R.layout.fragment_chat_list;
        public static final int item_chat_list = com.brarevio.chatt.R.layout.item_chat_list;
    }

    public static final class string {

        private string() {
        }

        public static final int back = com.brarevio.chatt.R.string.back;
    }
}

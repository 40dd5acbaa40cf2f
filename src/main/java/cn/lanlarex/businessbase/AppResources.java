package cn.lanlarex.businessbase;

/**
 * Resource ids of the business base module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class anim {

        private anim() {
        }

        public static final int slide_left_in = cn.lanlarex.businessbase.R.anim.slide_left_in;
        public static final int slide_right_out = cn.lanlarex.businessbase.R.anim.slide_right_out;
    }

    public static final class array {

        private array() {
        }

        public static final int language_array = cn.lanlarex.businessbase.R.array.language_array;
        public static final int language_array_code = cn.lanlarex.businessbase.R.array.language_array_code;
        public static final int uw_text_image_colors = cn.lanlarex.businessbase.R.array.uw_text_image_colors;
    }

    public static final class color {

        private color() {
        }

        public static final int base_text_color_black = cn.lanlarex.businessbase.R.color.base_text_color_black;
        public static final int down_dialog_btn = cn.lanlarex.businessbase.R.color.down_dialog_btn;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int base_list_no_order_default = cn.lanlarex.businessbase.R.drawable.base_list_no_order_default;
        public static final int browse_menu = cn.lanlarex.businessbase.R.drawable.browse_menu;
        public static final int order_pay_close_image = cn.lanlarex.businessbase.R.drawable.order_pay_close_image;
        public static final int order_pay_open_image = cn.lanlarex.businessbase.R.drawable.order_pay_open_image;
        public static final int user_header_default = cn.lanlarex.businessbase.R.drawable.user_header_default;
    }

    public static final class id {

        private id() {
        }

        public static final int cancel = cn.lanlarex.businessbase.R.id.cancel;
        public static final int confirm = cn.lanlarex.businessbase.R.id.confirm;
        public static final int context_layout = cn.lanlarex.businessbase.R.id.context_layout;
        public static final int environment_auth_base = cn.lanlarex.businessbase.R.id.environment_auth_base;
        public static final int environment_base = cn.lanlarex.businessbase.R.id.environment_base;
        public static final int environment_img_url = cn.lanlarex.businessbase.R.id.environment_img_url;
        public static final int environment_item_cb = cn.lanlarex.businessbase.R.id.environment_item_cb;
        public static final int environment_item_name = cn.lanlarex.businessbase.R.id.environment_item_name;
        public static final int environment_rv = cn.lanlarex.businessbase.R.id.environment_rv;
        public static final int environment_web_base = cn.lanlarex.businessbase.R.id.environment_web_base;
        public static final int fragment_content = cn.lanlarex.businessbase.R.id.fragment_content;
        public static final int head_layout = cn.lanlarex.businessbase.R.id.head_layout;
        public static final int head_right = cn.lanlarex.businessbase.R.id.head_right;
        public static final int head_title = cn.lanlarex.businessbase.R.id.head_title;
        public static final int head_view_back = cn.lanlarex.businessbase.R.id.head_view_back;
        public static final int head_view_close = cn.lanlarex.businessbase.R.id.head_view_close;
        public static final int iv_header = cn.lanlarex.businessbase.R.id.iv_header;
        public static final int language_layout = cn.lanlarex.businessbase.R.id.language_layout;
        public static final int language_name = cn.lanlarex.businessbase.R.id.language_name;
        public static final int language_recycle_view = cn.lanlarex.businessbase.R.id.language_recycle_view;
        public static final int language_select = cn.lanlarex.businessbase.R.id.language_select;
        public static final int list = cn.lanlarex.businessbase.R.id.list;
        public static final int list_view = cn.lanlarex.businessbase.R.id.list_view;
        public static final int no_data_layout = cn.lanlarex.businessbase.R.id.no_data_layout;
        public static final int refresh_layout = cn.lanlarex.businessbase.R.id.refresh_layout;
        public static final int single_wheel = cn.lanlarex.businessbase.R.id.single_wheel;
        public static final int swipe_layout = cn.lanlarex.businessbase.R.id.swipe_layout;
        public static final int title = cn.lanlarex.businessbase.R.id.title;
        public static final int title_share = cn.lanlarex.businessbase.R.id.title_share;
        public static final int uw_down_dialog_title = cn.lanlarex.businessbase.R.id.uw_down_dialog_title;
        public static final int uw_no_data_image = cn.lanlarex.businessbase.R.id.uw_no_data_image;
        public static final int uw_no_data_text = cn.lanlarex.businessbase.R.id.uw_no_data_text;
        public static final int uw_root_layout = cn.lanlarex.businessbase.R.id.uw_root_layout;
        public static final int web_input = cn.lanlarex.businessbase.R.id.web_input;
        public static final int web_input_layout = cn.lanlarex.businessbase.R.id.web_input_layout;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_environment = cn.lanlarex.businessbase.R.layout.activity_environment;
        public static final int activity_environment_add = cn.lanlarex.businessbase.R.layout.activity_environment_add;
        public static final int dialog_single_wheel = cn.lanlarex.businessbase.R.layout.dialog_single_wheel;
        public static final int fragment_load_list = cn.lanlarex.businessbase.R.layout.fragment_load_list;
        public static final int head_all_layout = cn.lanlarex.businessbase.R.layout.head_all_layout;
        public static final int item_environment = cn.lanlarex.businessbase.R.layout.item_environment;
        public static final int load_more_data = cn.lanlarex.businessbase.R.layout.load_more_data;
        public static final int user_head_view = cn.lanlarex.businessbase.R.layout.user_head_view;
        public static final int uw_down_dialog_item = cn.lanlarex.businessbase.R.layout.uw_down_dialog_item;
        public static final int uw_down_dialog_layout = cn.lanlarex.businessbase.R.layout.uw_down_dialog_layout;
        public static final int view_list_no_data = cn.lanlarex.businessbase.R.layout.view_list_no_data;
        public static final int web_base_layout = cn.lanlarex.businessbase.R.layout.web_base_layout;
    }

    public static final class ResId {

        private ResId() {
        }

        public static final int crop_image = cn.lanlarex.businessbase.R.id.crop_image;
        public static final int head_back_sign = cn.lanlarex.businessbase.R.id.head_back_sign;
        public static final int head_right = cn.lanlarex.businessbase.R.id.head_right;
        public static final int head_right_layout = cn.lanlarex.businessbase.R.id.head_right_layout;
        public static final int head_title = cn.lanlarex.businessbase.R.id.head_title;
        public static final int head_view_back = cn.lanlarex.businessbase.R.id.head_view_back;
        public static final int head_view_back_image = cn.lanlarex.businessbase.R.id.head_view_back_image;
    }

    public static final class ResLayout {

        private ResLayout() {
        }

        public static final int crop_activity_crop = cn.lanlarex.businessbase.R.layout.crop_activity_crop;
    }

    public static final class ResString {

        private ResString() {
        }

        public static final int cancel = cn.lanlarex.businessbase.R.string.cancel;
        public static final int confirm = cn.lanlarex.businessbase.R.string.confirm;
        public static final int crop__saving = cn.lanlarex.businessbase.R.string.crop__saving;
    }

    public static final class string {

        private string() {
        }

        public static final int base_list_no_data_default = cn.lanlarex.businessbase.R.string.base_list_no_data_default;
        public static final int click_to_fold_up = cn.lanlarex.businessbase.R.string.click_to_fold_up;
        public static final int fold_hide_count = cn.lanlarex.businessbase.R.string.fold_hide_count;
        public static final int language_auto = cn.lanlarex.businessbase.R.string.language_auto;
        public static final int language_muti = cn.lanlarex.businessbase.R.string.language_muti;
        public static final int save = cn.lanlarex.businessbase.R.string.save;
    }

    public static final class style {

        private style() {
        }

        public static final int Dialog = cn.lanlarex.businessbase.R.style.Dialog;
    }
}

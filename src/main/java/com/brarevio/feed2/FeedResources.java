package com.brarevio.feed2;

/**
 * Resource ids of the feed module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class FeedResources {

    private FeedResources() {
    }

    public static final class ColorResources {

        private ColorResources() {
        }

        public static final int base_content_white = com.brarevio.feed2.R.color.base_content_white;
        public static final int base_text_color_gray_light = com.brarevio.feed2.R.color.base_text_color_gray_light;
        public static final int uw_text_color_blue = com.brarevio.feed2.R.color.uw_text_color_blue;
    }

    public static final class DrawableResources {

        private DrawableResources() {
        }

        public static final int head_photo_default = com.brarevio.feed2.R.drawable.head_photo_default;
        public static final int user_info_default = com.brarevio.feed2.R.drawable.user_info_default;
        public static final int uw_default_image_bg = com.brarevio.feed2.R.drawable.uw_default_image_bg;
    }

    public static final class IdResources {

        private IdResources() {
        }

        public static final int feed_item_demand_flag = com.brarevio.feed2.R.id.feed_item_demand_flag;
        public static final int feed_item_demand_type = com.brarevio.feed2.R.id.feed_item_demand_type;
        public static final int feed_item_demand_type_layout = com.brarevio.feed2.R.id.feed_item_demand_type_layout;
        public static final int feed_item_group_layout = com.brarevio.feed2.R.id.feed_item_group_layout;
        public static final int feed_item_group_name = com.brarevio.feed2.R.id.feed_item_group_name;
        public static final int feed_item_recommend = com.brarevio.feed2.R.id.feed_item_recommend;
        public static final int feed_item_reply_layout = com.brarevio.feed2.R.id.feed_item_reply_layout;
        public static final int feed_share_desc = com.brarevio.feed2.R.id.feed_share_desc;
        public static final int feed_share_head = com.brarevio.feed2.R.id.feed_share_head;
        public static final int feed_share_title = com.brarevio.feed2.R.id.feed_share_title;
        public static final int fragment_like_list = com.brarevio.feed2.R.id.fragment_like_list;
        public static final int fragment_reply_list = com.brarevio.feed2.R.id.fragment_reply_list;
        public static final int iv_feed_list_header_user = com.brarevio.feed2.R.id.iv_feed_list_header_user;
        public static final int iv_feed_post_img = com.brarevio.feed2.R.id.iv_feed_post_img;
        public static final int iv_feed_report_follow = com.brarevio.feed2.R.id.iv_feed_report_follow;
        public static final int iv_feed_report_name = com.brarevio.feed2.R.id.iv_feed_report_name;
        public static final int iv_feed_report_user = com.brarevio.feed2.R.id.iv_feed_report_user;
        public static final int iv_feed_report_workstage = com.brarevio.feed2.R.id.iv_feed_report_workstage;
        public static final int iv_single = com.brarevio.feed2.R.id.iv_single;
        public static final int ll_feed_item_handle = com.brarevio.feed2.R.id.ll_feed_item_handle;
        public static final int ll_feed_list_filter = com.brarevio.feed2.R.id.ll_feed_list_filter;
        public static final int ll_feed_list_type = com.brarevio.feed2.R.id.ll_feed_list_type;
        public static final int llv_feed_reply = com.brarevio.feed2.R.id.llv_feed_reply;
        public static final int miv_feed_img = com.brarevio.feed2.R.id.miv_feed_img;
        public static final int rl_feed_list_create = com.brarevio.feed2.R.id.rl_feed_list_create;
        public static final int rv_feed_item_report = com.brarevio.feed2.R.id.rv_feed_item_report;
        public static final int rv_muti = com.brarevio.feed2.R.id.rv_muti;
        public static final int share_banner = com.brarevio.feed2.R.id.share_banner;
        public static final int tab_feed_detail = com.brarevio.feed2.R.id.tab_feed_detail;
        public static final int tv_feed_content = com.brarevio.feed2.R.id.tv_feed_content;
        public static final int tv_feed_item_handler_like = com.brarevio.feed2.R.id.tv_feed_item_handler_like;
        public static final int tv_feed_item_handler_msg = com.brarevio.feed2.R.id.tv_feed_item_handler_msg;
        public static final int tv_feed_item_reply_1 = com.brarevio.feed2.R.id.tv_feed_item_reply_1;
        public static final int tv_feed_item_reply_2 = com.brarevio.feed2.R.id.tv_feed_item_reply_2;
        public static final int tv_feed_list_filter = com.brarevio.feed2.R.id.tv_feed_list_filter;
        public static final int tv_feed_list_type = com.brarevio.feed2.R.id.tv_feed_list_type;
        public static final int tv_feed_money = com.brarevio.feed2.R.id.tv_feed_money;
        public static final int tv_feed_post_add = com.brarevio.feed2.R.id.tv_feed_post_add;
        public static final int tv_feed_post_delete = com.brarevio.feed2.R.id.tv_feed_post_delete;
        public static final int tv_feed_reply_come_on = com.brarevio.feed2.R.id.tv_feed_reply_come_on;
        public static final int view_feed_report_user_space = com.brarevio.feed2.R.id.view_feed_report_user_space;
    }

    public static final class LayoutResources {

        private LayoutResources() {
        }

        public static final int fragment_feed_reply = com.brarevio.feed2.R.layout.fragment_feed_reply;
        public static final int group_create_menber_item = com.brarevio.feed2.R.layout.group_create_menber_item;
        public static final int item_feed_demand = com.brarevio.feed2.R.layout.feed2_item_feed_demand;
        public static final int item_feed_detail_content = com.brarevio.feed2.R.layout.item_feed_detail_content;
        public static final int item_feed_normal = com.brarevio.feed2.R.layout.feed2_item_feed_normal;
        public static final int item_feed_reply = com.brarevio.feed2.R.layout.feed2_item_feed_reply;
        public static final int item_feed_report = com.brarevio.feed2.R.layout.item_feed_report;
        public static final int item_feed_report_user = com.brarevio.feed2.R.layout.item_feed_report_user;
        public static final int item_feed_share = com.brarevio.feed2.R.layout.feed2_item_feed_share;
        public static final int item_group_list_create = com.brarevio.feed2.R.layout.item_group_list_create;
        public static final int item_group_list_one = com.brarevio.feed2.R.layout.item_group_list_one;
        public static final int item_group_list_title = com.brarevio.feed2.R.layout.item_group_list_title;
        public static final int view_feed_list_header = com.brarevio.feed2.R.layout.view_feed_list_header;
        public static final int view_feed_post_photo_add = com.brarevio.feed2.R.layout.view_feed_post_photo_add;
        public static final int view_feed_post_photo_img = com.brarevio.feed2.R.layout.view_feed_post_photo_img;
        public static final int view_muti_image = com.brarevio.feed2.R.layout.view_muti_image;
    }

    public static final class StringResources {

        private StringResources() {
        }

        public static final int back = com.brarevio.feed2.R.string.back;
        public static final int cancel = com.brarevio.feed2.R.string.cancel;
        public static final int confirm = com.brarevio.feed2.R.string.confirm;
        public static final int delete_failed = com.brarevio.feed2.R.string.delete_failed;
        public static final int delete_success = com.brarevio.feed2.R.string.delete_success;
        public static final int feed_follow_cancel = com.brarevio.feed2.R.string.feed_follow_cancel;
        public static final int feed_follow_canceled = com.brarevio.feed2.R.string.feed_follow_canceled;
        public static final int feed_follow_yes = com.brarevio.feed2.R.string.feed_follow_yes;
        public static final int feed_like = com.brarevio.feed2.R.string.feed_like;
        public static final int feed_list_unknown = com.brarevio.feed2.R.string.feed_list_unknown;
        public static final int feed_type_ask = com.brarevio.feed2.R.string.feed_type_ask;
        public static final int feed_type_demand = com.brarevio.feed2.R.string.feed_type_demand;
        public static final int feed_type_from = com.brarevio.feed2.R.string.feed_type_from;
        public static final int feed_type_lost = com.brarevio.feed2.R.string.feed_type_lost;
        public static final int feed_type_recruit = com.brarevio.feed2.R.string.feed_type_recruit;
        public static final int feed_type_service = com.brarevio.feed2.R.string.feed_type_service;
        public static final int feed_type_two = com.brarevio.feed2.R.string.feed_type_two;
        public static final int group_fans_label = com.brarevio.feed2.R.string.group_fans_label;
        public static final int group_list_applied = com.brarevio.feed2.R.string.group_list_applied;
        public static final int group_list_apply = com.brarevio.feed2.R.string.group_list_apply;
        public static final int group_list_my = com.brarevio.feed2.R.string.group_list_my;
        public static final int group_list_re = com.brarevio.feed2.R.string.group_list_re;
        public static final int group_member_label = com.brarevio.feed2.R.string.group_member_label;
        public static final int info_detail_at = com.brarevio.feed2.R.string.info_detail_at;
        public static final int info_detail_reply = com.brarevio.feed2.R.string.info_detail_reply;
        public static final int info_unpost_delete = com.brarevio.feed2.R.string.info_unpost_delete;
        public static final int info_unpost_delete_title = com.brarevio.feed2.R.string.info_unpost_delete_title;
        public static final int reply_detail = com.brarevio.feed2.R.string.reply_detail;
        public static final int reply_detail_delete = com.brarevio.feed2.R.string.reply_detail_delete;
        public static final int upload_image_success = com.brarevio.feed2.R.string.upload_image_success;
    }
}

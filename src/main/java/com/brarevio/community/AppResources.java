package com.brarevio.community;

/**
 * Resource ids of the community module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class AnimatorRes {

        private AnimatorRes() {
        }

        public static final int scale_to_large = com.brarevio.community.R.animator.scale_to_large;
        public static final int scale_to_small = com.brarevio.community.R.animator.scale_to_small;
    }

    public static final class ArrayRes {

        private ArrayRes() {
        }

        public static final int uw_constellation_id = com.brarevio.community.R.array.uw_constellation_id;
    }

    public static final class Color {

        private Color() {
        }

        public static final int base_text_color_gray_light = com.brarevio.community.R.color.base_text_color_gray_light;
        public static final int uw_text_color_blue = com.brarevio.community.R.color.uw_text_color_blue;
    }

    public static final class ColorRes {

        private ColorRes() {
        }

        public static final int base_content_white = com.brarevio.community.R.color.base_content_white;
        public static final int base_text_color_black = com.brarevio.community.R.color.base_text_color_black;
        public static final int color_base_green_2 = com.brarevio.community.R.color.color_base_green_2;
        public static final int group_tab_normal = com.brarevio.community.R.color.group_tab_normal;
        public static final int uw_new_theme_color = com.brarevio.community.R.color.uw_new_theme_color;
        public static final int uw_text_color_blank = com.brarevio.community.R.color.uw_text_color_blank;
        public static final int uw_text_color_gray_light = com.brarevio.community.R.color.uw_text_color_gray_light;
    }

    public static final class DimenRes {

        private DimenRes() {
        }

        public static final int header_view_height = com.brarevio.community.R.dimen.header_view_height;
    }

    public static final class Drawable {

        private Drawable() {
        }

        public static final int group_main_interest = com.brarevio.community.R.drawable.group_main_interest;
        public static final int group_main_public = com.brarevio.community.R.drawable.group_main_public;
        public static final int icon_company_auth = com.brarevio.community.R.drawable.icon_company_auth;
        public static final int icon_feed_type_ask = com.brarevio.community.R.drawable.icon_feed_type_ask;
        public static final int icon_feed_type_law = com.brarevio.community.R.drawable.icon_feed_type_law;
        public static final int icon_feed_type_lost = com.brarevio.community.R.drawable.icon_feed_type_lost;
        public static final int icon_feed_type_recruit = com.brarevio.community.R.drawable.icon_feed_type_recruit;
        public static final int icon_feed_type_second = com.brarevio.community.R.drawable.icon_feed_type_second;
        public static final int icon_feed_type_service = com.brarevio.community.R.drawable.icon_feed_type_service;
        public static final int icon_feed_user_heart = com.brarevio.community.R.drawable.icon_feed_user_heart;
        public static final int icon_feed_user_max = com.brarevio.community.R.drawable.icon_feed_user_max;
        public static final int icon_feed_user_svip = com.brarevio.community.R.drawable.icon_feed_user_svip;
    }

    public static final class DrawableRes {

        private DrawableRes() {
        }

        public static final int back = com.brarevio.community.R.drawable.back;
        public static final int base_arrow_left_white = com.brarevio.community.R.drawable.base_arrow_left_white;
        public static final int base_list_no_order_default = com.brarevio.community.R.drawable.base_list_no_order_default;
        public static final int dot_selected = com.brarevio.community.R.drawable.dot_selected;
        public static final int dot_unselected = com.brarevio.community.R.drawable.dot_unselected;
        public static final int group_intrest = com.brarevio.community.R.drawable.group_intrest;
        public static final int group_list_status_applying = com.brarevio.community.R.drawable.group_list_status_applying;
        public static final int group_list_status_enter = com.brarevio.community.R.drawable.group_list_status_enter;
        public static final int group_list_status_entered = com.brarevio.community.R.drawable.group_list_status_entered;
        public static final int group_list_status_follow = com.brarevio.community.R.drawable.group_list_status_follow;
        public static final int group_list_status_followed = com.brarevio.community.R.drawable.group_list_status_followed;
        public static final int group_main_info = com.brarevio.community.R.drawable.group_main_info;
        public static final int group_offical = com.brarevio.community.R.drawable.group_offical;
        public static final int group_public = com.brarevio.community.R.drawable.group_public;
        public static final int head_photo_default = com.brarevio.community.R.drawable.head_photo_default;
        public static final int hunt_filter_windows_sex_man = com.brarevio.community.R.drawable.hunt_filter_windows_sex_man;
        public static final int hunt_filter_windows_sex_woman = com.brarevio.community.R.drawable.hunt_filter_windows_sex_woman;
        public static final int ic_news_default = com.brarevio.community.R.drawable.ic_news_default;
        public static final int icon_applets = com.brarevio.community.R.drawable.icon_applets;
        public static final int icon_detail_menu = com.brarevio.community.R.drawable.icon_detail_menu;
        public static final int icon_feed_list_post = com.brarevio.community.R.drawable.icon_feed_list_post;
        public static final int icon_feed_more1 = com.brarevio.community.R.drawable.icon_feed_more1;
        public static final int icon_feed_more2 = com.brarevio.community.R.drawable.icon_feed_more2;
        public static final int icon_feed_more3 = com.brarevio.community.R.drawable.icon_feed_more3;
        public static final int icon_link = com.brarevio.community.R.drawable.icon_link;
        public static final int image_event_default = com.brarevio.community.R.drawable.image_event_default;
        public static final int image_head_default = com.brarevio.community.R.drawable.image_head_default;
        public static final int personal_setting = com.brarevio.community.R.drawable.personal_setting;
        public static final int uw_default_image_bg = com.brarevio.community.R.drawable.uw_default_image_bg;
        public static final int uw_hunt_no_data_image = com.brarevio.community.R.drawable.uw_hunt_no_data_image;
    }

    public static final class Id {

        private Id() {
        }

        public static final int activity_main = com.brarevio.community.R.id.activity_main;
        public static final int anim_view_group = com.brarevio.community.R.id.anim_view_group;
        public static final int banner1 = com.brarevio.community.R.id.banner1;
        public static final int btn = com.brarevio.community.R.id.btn;
        public static final int btn2 = com.brarevio.community.R.id.btn2;
        public static final int btn3 = com.brarevio.community.R.id.btn3;
        public static final int cb = com.brarevio.community.R.id.cb;
        public static final int comfirm_btn = com.brarevio.community.R.id.comfirm_btn;
        public static final int content = com.brarevio.community.R.id.content;
        public static final int divider_group = com.brarevio.community.R.id.divider_group;
        public static final int divider_identity = com.brarevio.community.R.id.divider_identity;
        public static final int et_feed_detail_input = com.brarevio.community.R.id.et_feed_detail_input;
        public static final int et_feed_post_detail = com.brarevio.community.R.id.et_feed_post_detail;
        public static final int et_feed_post_title = com.brarevio.community.R.id.et_feed_post_title;
        public static final int et_group_name = com.brarevio.community.R.id.et_group_name;
        public static final int et_repart_describe = com.brarevio.community.R.id.et_repart_describe;
        public static final int et_search_delete = com.brarevio.community.R.id.et_search_delete;
        public static final int et_search_name = com.brarevio.community.R.id.et_search_name;
        public static final int feed_complete_and_enter_layout = com.brarevio.community.R.id.feed_complete_and_enter_layout;
        public static final int feed_complete_layout = com.brarevio.community.R.id.feed_complete_layout;
        public static final int feed_detail_edit_layout = com.brarevio.community.R.id.feed_detail_edit_layout;
        public static final int feed_enter_layout = com.brarevio.community.R.id.feed_enter_layout;
        public static final int feed_enter_phone = com.brarevio.community.R.id.feed_enter_phone;
        public static final int feed_item_demand_flag = com.brarevio.community.R.id.feed_item_demand_flag;
        public static final int feed_item_demand_type = com.brarevio.community.R.id.feed_item_demand_type;
        public static final int feed_item_demand_type_layout = com.brarevio.community.R.id.feed_item_demand_type_layout;
        public static final int feed_item_follow = com.brarevio.community.R.id.feed_item_follow;
        public static final int feed_item_group_layout = com.brarevio.community.R.id.feed_item_group_layout;
        public static final int feed_item_group_name = com.brarevio.community.R.id.feed_item_group_name;
        public static final int feed_item_recommend = com.brarevio.community.R.id.feed_item_recommend;
        public static final int feed_item_reply_layout = com.brarevio.community.R.id.feed_item_reply_layout;
        public static final int feed_share_desc = com.brarevio.community.R.id.feed_share_desc;
        public static final int feed_share_head = com.brarevio.community.R.id.feed_share_head;
        public static final int feed_share_title = com.brarevio.community.R.id.feed_share_title;
        public static final int feed_to_perfect = com.brarevio.community.R.id.feed_to_perfect;
        public static final int feed_user = com.brarevio.community.R.id.feed_user;
        public static final int find_atuser_edit = com.brarevio.community.R.id.find_atuser_edit;
        public static final int find_delete = com.brarevio.community.R.id.find_delete;
        public static final int find_people_fifter_laber = com.brarevio.community.R.id.find_people_fifter_laber;
        public static final int find_people_name = com.brarevio.community.R.id.find_people_name;
        public static final int find_people_name_layout = com.brarevio.community.R.id.find_people_name_layout;
        public static final int find_people_official_image = com.brarevio.community.R.id.find_people_official_image;
        public static final int find_people_summary = com.brarevio.community.R.id.find_people_summary;
        public static final int flow_feed_post_flag = com.brarevio.community.R.id.flow_feed_post_flag;
        public static final int fragment_content = com.brarevio.community.R.id.fragment_content;
        public static final int frameLayout = com.brarevio.community.R.id.frameLayout;
        public static final int group_admin = com.brarevio.community.R.id.group_admin;
        public static final int group_admin_layout = com.brarevio.community.R.id.group_admin_layout;
        public static final int group_confirm = com.brarevio.community.R.id.group_confirm;
        public static final int group_control = com.brarevio.community.R.id.group_control;
        public static final int group_covers_image = com.brarevio.community.R.id.group_covers_image;
        public static final int group_covers_layout = com.brarevio.community.R.id.group_covers_layout;
        public static final int group_create_add_member = com.brarevio.community.R.id.group_create_add_member;
        public static final int group_create_intrest_selector = com.brarevio.community.R.id.group_create_intrest_selector;
        public static final int group_create_intrest_title = com.brarevio.community.R.id.group_create_intrest_title;
        public static final int group_create_public_selector = com.brarevio.community.R.id.group_create_public_selector;
        public static final int group_create_public_title = com.brarevio.community.R.id.group_create_public_title;
        public static final int group_create_rv = com.brarevio.community.R.id.group_create_rv;
        public static final int group_create_size_limit = com.brarevio.community.R.id.group_create_size_limit;
        public static final int group_desc = com.brarevio.community.R.id.group_desc;
        public static final int group_desc_layout = com.brarevio.community.R.id.group_desc_layout;
        public static final int group_desc_num = com.brarevio.community.R.id.group_desc_num;
        public static final int group_dismiss = com.brarevio.community.R.id.group_dismiss;
        public static final int group_exit = com.brarevio.community.R.id.group_exit;
        public static final int group_fans = com.brarevio.community.R.id.group_fans;
        public static final int group_fans_layout = com.brarevio.community.R.id.group_fans_layout;
        public static final int group_head_icon_layout = com.brarevio.community.R.id.group_head_icon_layout;
        public static final int group_head_title_layout = com.brarevio.community.R.id.group_head_title_layout;
        public static final int group_list_add_btn = com.brarevio.community.R.id.group_list_add_btn;
        public static final int group_main_header_background = com.brarevio.community.R.id.group_main_header_background;
        public static final int group_main_header_cover = com.brarevio.community.R.id.group_main_header_cover;
        public static final int group_main_no_data = com.brarevio.community.R.id.group_main_no_data;
        public static final int group_main_recyclerView = com.brarevio.community.R.id.group_main_recyclerView;
        public static final int group_manager = com.brarevio.community.R.id.group_manager;
        public static final int group_member = com.brarevio.community.R.id.group_member;
        public static final int group_member_layout = com.brarevio.community.R.id.group_member_layout;
        public static final int group_name = com.brarevio.community.R.id.group_name;
        public static final int group_name_edit = com.brarevio.community.R.id.group_name_edit;
        public static final int group_name_layout = com.brarevio.community.R.id.group_name_layout;
        public static final int group_qrcode_layout = com.brarevio.community.R.id.group_qrcode_layout;
        public static final int group_qrcode_right = com.brarevio.community.R.id.group_qrcode_right;
        public static final int group_set_manager_switch = com.brarevio.community.R.id.group_set_manager_switch;
        public static final int group_user = com.brarevio.community.R.id.group_user;
        public static final int group_view_pager = com.brarevio.community.R.id.group_view_pager;
        public static final int head_back_sign = com.brarevio.community.R.id.head_back_sign;
        public static final int head_img = com.brarevio.community.R.id.head_img;
        public static final int head_right = com.brarevio.community.R.id.head_right;
        public static final int head_right_image = com.brarevio.community.R.id.head_right_image;
        public static final int head_right_layout = com.brarevio.community.R.id.head_right_layout;
        public static final int head_title = com.brarevio.community.R.id.head_title;
        public static final int head_view_back = com.brarevio.community.R.id.head_view_back;
        public static final int head_view_back_image = com.brarevio.community.R.id.head_view_back_image;
        public static final int headerView = com.brarevio.community.R.id.headerView;
        public static final int hunt_address = com.brarevio.community.R.id.hunt_address;
        public static final int hunt_filter_look = com.brarevio.community.R.id.hunt_filter_look;
        public static final int hunt_head_content = com.brarevio.community.R.id.hunt_head_content;
        public static final int hunt_label = com.brarevio.community.R.id.hunt_label;
        public static final int hunt_list_head_filter = com.brarevio.community.R.id.hunt_list_head_filter;
        public static final int hunt_name = com.brarevio.community.R.id.hunt_name;
        public static final int hunt_people_skill = com.brarevio.community.R.id.hunt_people_skill;
        public static final int hunt_post_content = com.brarevio.community.R.id.hunt_post_content;
        public static final int hunt_sex = com.brarevio.community.R.id.hunt_sex;
        public static final int hunt_stay = com.brarevio.community.R.id.hunt_stay;
        public static final int hunt_vip = com.brarevio.community.R.id.hunt_vip;
        public static final int img_big = com.brarevio.community.R.id.img_big;
        public static final int img_close = com.brarevio.community.R.id.img_close;
        public static final int img_little = com.brarevio.community.R.id.img_little;
        public static final int img_max = com.brarevio.community.R.id.img_max;
        public static final int include_header = com.brarevio.community.R.id.include_header;
        public static final int info_discuzz = com.brarevio.community.R.id.info_discuzz;
        public static final int item_content = com.brarevio.community.R.id.item_content;
        public static final int item_img = com.brarevio.community.R.id.item_img;
        public static final int item_listview = com.brarevio.community.R.id.item_listview;
        public static final int iv_1 = com.brarevio.community.R.id.iv_1;
        public static final int iv_2 = com.brarevio.community.R.id.iv_2;
        public static final int iv_3 = com.brarevio.community.R.id.iv_3;
        public static final int iv_4 = com.brarevio.community.R.id.iv_4;
        public static final int iv_5 = com.brarevio.community.R.id.iv_5;
        public static final int iv_6 = com.brarevio.community.R.id.iv_6;
        public static final int iv_cover = com.brarevio.community.R.id.iv_cover;
        public static final int iv_enterType = com.brarevio.community.R.id.iv_enterType;
        public static final int iv_feed_item_handler_discuzz_img = com.brarevio.community.R.id.iv_feed_item_handler_discuzz_img;
        public static final int iv_feed_item_handler_like_img = com.brarevio.community.R.id.iv_feed_item_handler_like_img;
        public static final int iv_feed_item_handler_msg_img = com.brarevio.community.R.id.iv_feed_item_handler_msg_img;
        public static final int iv_feed_post_img = com.brarevio.community.R.id.iv_feed_post_img;
        public static final int iv_feed_report_name = com.brarevio.community.R.id.iv_feed_report_name;
        public static final int iv_feed_report_type = com.brarevio.community.R.id.iv_feed_report_type;
        public static final int iv_feed_report_user = com.brarevio.community.R.id.iv_feed_report_user;
        public static final int iv_feed_report_workstage = com.brarevio.community.R.id.iv_feed_report_workstage;
        public static final int iv_feed_type_close = com.brarevio.community.R.id.iv_feed_type_close;
        public static final int iv_image = com.brarevio.community.R.id.iv_image;
        public static final int iv_selected = com.brarevio.community.R.id.iv_selected;
        public static final int layout_6 = com.brarevio.community.R.id.layout_6;
        public static final int layout_feed = com.brarevio.community.R.id.layout_feed;
        public static final int layout_feed_type_law = com.brarevio.community.R.id.layout_feed_type_law;
        public static final int layout_feed_type_news = com.brarevio.community.R.id.layout_feed_type_news;
        public static final int layout_feed_type_recruit = com.brarevio.community.R.id.layout_feed_type_recruit;
        public static final int layout_feed_type_service = com.brarevio.community.R.id.layout_feed_type_service;
        public static final int layout_login = com.brarevio.community.R.id.layout_login;
        public static final int line_bottom = com.brarevio.community.R.id.line_bottom;
        public static final int ll_ad = com.brarevio.community.R.id.ll_ad;
        public static final int ll_company = com.brarevio.community.R.id.ll_company;
        public static final int ll_dot = com.brarevio.community.R.id.ll_dot;
        public static final int ll_feed_item_handle = com.brarevio.community.R.id.ll_feed_item_handle;
        public static final int ll_feed_post_group = com.brarevio.community.R.id.ll_feed_post_group;
        public static final int ll_feed_post_identity = com.brarevio.community.R.id.ll_feed_post_identity;
        public static final int ll_law = com.brarevio.community.R.id.ll_law;
        public static final int ll_recruit = com.brarevio.community.R.id.ll_recruit;
        public static final int ll_report = com.brarevio.community.R.id.ll_report;
        public static final int login = com.brarevio.community.R.id.login;
        public static final int member_name = com.brarevio.community.R.id.member_name;
        public static final int min_imageview = com.brarevio.community.R.id.min_imageview;
        public static final int miv_feed_img = com.brarevio.community.R.id.miv_feed_img;
        public static final int news_image = com.brarevio.community.R.id.news_image;
        public static final int news_time = com.brarevio.community.R.id.news_time;
        public static final int news_title = com.brarevio.community.R.id.news_title;
        public static final int news_user = com.brarevio.community.R.id.news_user;
        public static final int no_search = com.brarevio.community.R.id.no_search;
        public static final int password = com.brarevio.community.R.id.password;
        public static final int rv = com.brarevio.community.R.id.rv;
        public static final int rv_feed_item_company = com.brarevio.community.R.id.rv_feed_item_company;
        public static final int rv_feed_item_report = com.brarevio.community.R.id.rv_feed_item_report;
        public static final int rv_feed_post_photos = com.brarevio.community.R.id.rv_feed_post_photos;
        public static final int scroll_view = com.brarevio.community.R.id.scroll_view;
        public static final int share_banner = com.brarevio.community.R.id.share_banner;
        public static final int stub_group_deleted = com.brarevio.community.R.id.stub_group_deleted;
        public static final int swipe_layout = com.brarevio.community.R.id.swipe_layout;
        public static final int tabLayout = com.brarevio.community.R.id.tabLayout;
        public static final int text_tv2_max = com.brarevio.community.R.id.text_tv2_max;
        public static final int tv_all = com.brarevio.community.R.id.tv_all;
        public static final int tv_content_company = com.brarevio.community.R.id.tv_content_company;
        public static final int tv_content_law = com.brarevio.community.R.id.tv_content_law;
        public static final int tv_content_recruit = com.brarevio.community.R.id.tv_content_recruit;
        public static final int tv_feed_content = com.brarevio.community.R.id.tv_feed_content;
        public static final int tv_feed_detail_send = com.brarevio.community.R.id.tv_feed_detail_send;
        public static final int tv_feed_flow_post = com.brarevio.community.R.id.tv_feed_flow_post;
        public static final int tv_feed_item_handler_like = com.brarevio.community.R.id.tv_feed_item_handler_like;
        public static final int tv_feed_item_reply_1 = com.brarevio.community.R.id.tv_feed_item_reply_1;
        public static final int tv_feed_item_reply_2 = com.brarevio.community.R.id.tv_feed_item_reply_2;
        public static final int tv_feed_money = com.brarevio.community.R.id.tv_feed_money;
        public static final int tv_feed_post_add = com.brarevio.community.R.id.tv_feed_post_add;
        public static final int tv_feed_post_delete = com.brarevio.community.R.id.tv_feed_post_delete;
        public static final int tv_feed_post_detail_limit = com.brarevio.community.R.id.tv_feed_post_detail_limit;
        public static final int tv_feed_post_group = com.brarevio.community.R.id.tv_feed_post_group;
        public static final int tv_feed_post_identity = com.brarevio.community.R.id.tv_feed_post_identity;
        public static final int tv_feed_post_publish = com.brarevio.community.R.id.tv_feed_post_publish;
        public static final int tv_feed_post_recruit_value = com.brarevio.community.R.id.tv_feed_post_recruit_value;
        public static final int tv_info_content = com.brarevio.community.R.id.tv_info_content;
        public static final int tv_info_user_name = com.brarevio.community.R.id.tv_info_user_name;
        public static final int tv_job = com.brarevio.community.R.id.tv_job;
        public static final int tv_manager = com.brarevio.community.R.id.tv_manager;
        public static final int tv_name = com.brarevio.community.R.id.tv_name;
        public static final int tv_post = com.brarevio.community.R.id.tv_post;
        public static final int tv_tab_title = com.brarevio.community.R.id.tv_tab_title;
        public static final int tv_tittle = com.brarevio.community.R.id.tv_tittle;
        public static final int tv_upload_photo = com.brarevio.community.R.id.tv_upload_photo;
        public static final int tv_workplace = com.brarevio.community.R.id.tv_workplace;
        public static final int tv_write = com.brarevio.community.R.id.tv_write;
        public static final int username = com.brarevio.community.R.id.username;
        public static final int uw_no_data_image = com.brarevio.community.R.id.uw_no_data_image;
        public static final int uw_no_data_layout = com.brarevio.community.R.id.uw_no_data_layout;
        public static final int uw_no_data_text = com.brarevio.community.R.id.uw_no_data_text;
        public static final int view_feed_report_user_space = com.brarevio.community.R.id.view_feed_report_user_space;
        public static final int view_space = com.brarevio.community.R.id.view_space;
        public static final int viewPager = com.brarevio.community.R.id.viewPager;
        public static final int viewpager = com.brarevio.community.R.id.viewpager;
        public static final int vp_image_title = com.brarevio.community.R.id.vp_image_title;
        public static final int web_layout = com.brarevio.community.R.id.web_layout;
        public static final int xlist = com.brarevio.community.R.id.xlist;
    }

    public static final class LayoutRes {

        private LayoutRes() {
        }

        public static final int activity_debug_main = com.brarevio.community.R.layout.activity_debug_main;
        public static final int activity_feed_detail = com.brarevio.community.R.layout.activity_feed_detail;
        public static final int activity_feed_post = com.brarevio.community.R.layout.activity_feed_post;
        public static final int activity_feed_post_recruit = com.brarevio.community.R.layout.activity_feed_post_recruit;
        public static final int activity_fragment_default = com.brarevio.community.R.layout.activity_fragment_default;
        public static final int activity_group_add_member = com.brarevio.community.R.layout.activity_group_add_member;
        public static final int activity_group_create = com.brarevio.community.R.layout.activity_group_create;
        public static final int activity_group_desc = com.brarevio.community.R.layout.activity_group_desc;
        public static final int activity_group_identity = com.brarevio.community.R.layout.activity_group_identity;
        public static final int activity_group_main = com.brarevio.community.R.layout.activity_group_main;
        public static final int activity_group_set_member = com.brarevio.community.R.layout.activity_group_set_member;
        public static final int activity_law = com.brarevio.community.R.layout.activity_law;
        public static final int activity_recruit = com.brarevio.community.R.layout.activity_recruit;
        public static final int banner3_image_slide_layout = com.brarevio.community.R.layout.banner3_image_slide_layout;
        public static final int banner3_main_layout = com.brarevio.community.R.layout.banner3_main_layout;
        public static final int compalaints_details_activity = com.brarevio.community.R.layout.compalaints_details_activity;
        public static final int dialog_feed_type = com.brarevio.community.R.layout.dialog_feed_type;
        public static final int find_people_filter_head_view = com.brarevio.community.R.layout.find_people_filter_head_view;
        public static final int fragment_feed_flow = com.brarevio.community.R.layout.fragment_feed_flow;
        public static final int fragment_find_people = com.brarevio.community.R.layout.fragment_find_people;
        public static final int fragment_qts = com.brarevio.community.R.layout.fragment_qts;
        public static final int group_create_add_filter_menber_item = com.brarevio.community.R.layout.group_create_add_filter_menber_item;
        public static final int group_create_menber_item = com.brarevio.community.R.layout.group_create_menber_item;
        public static final int group_info_layout = com.brarevio.community.R.layout.group_info_layout;
        public static final int group_main_header = com.brarevio.community.R.layout.group_main_header;
        public static final int group_member_item = com.brarevio.community.R.layout.group_member_item;
        public static final int group_member_list_layout = com.brarevio.community.R.layout.group_member_list_layout;
        public static final int group_name_edit_layout = com.brarevio.community.R.layout.group_name_edit_layout;
        public static final int group_send_news_item = com.brarevio.community.R.layout.group_send_news_item;
        public static final int group_set_manager_item = com.brarevio.community.R.layout.group_set_manager_item;
        public static final int item_feed_ad = com.brarevio.community.R.layout.item_feed_ad;
        public static final int item_feed_demand = com.brarevio.community.R.layout.item_feed_demand;
        public static final int item_feed_list_layout = com.brarevio.community.R.layout.item_feed_list_layout;
        public static final int item_feed_normal = com.brarevio.community.R.layout.item_feed_normal;
        public static final int item_feed_post_type_flow = com.brarevio.community.R.layout.item_feed_post_type_flow;
        public static final int item_feed_reply = com.brarevio.community.R.layout.item_feed_reply;
        public static final int item_feed_report = com.brarevio.community.R.layout.item_feed_report;
        public static final int item_feed_report_all = com.brarevio.community.R.layout.item_feed_report_all;
        public static final int item_feed_report_user = com.brarevio.community.R.layout.item_feed_report_user;
        public static final int item_feed_share = com.brarevio.community.R.layout.item_feed_share;
        public static final int item_gallery_horizontal = com.brarevio.community.R.layout.item_gallery_horizontal;
        public static final int item_gallery_linear = com.brarevio.community.R.layout.item_gallery_linear;
        public static final int item_group_list_create = com.brarevio.community.R.layout.item_group_list_create;
        public static final int item_group_list_one = com.brarevio.community.R.layout.item_group_list_one;
        public static final int item_group_list_title = com.brarevio.community.R.layout.item_group_list_title;
        public static final int item_news = com.brarevio.community.R.layout.item_news;
        public static final int preview_layout_upload = com.brarevio.community.R.layout.preview_layout_upload;
        public static final int view_demand_list_header = com.brarevio.community.R.layout.view_demand_list_header;
        public static final int view_feed_post_photo_add = com.brarevio.community.R.layout.view_feed_post_photo_add;
        public static final int view_feed_post_photo_img = com.brarevio.community.R.layout.view_feed_post_photo_img;
        public static final int view_find_people_item = com.brarevio.community.R.layout.view_find_people_item;
        public static final int view_find_people_official_item = com.brarevio.community.R.layout.view_find_people_official_item;
        public static final int view_find_people_skill = com.brarevio.community.R.layout.view_find_people_skill;
        public static final int view_group_deleted = com.brarevio.community.R.layout.view_group_deleted;
        public static final int view_list_no_data = com.brarevio.community.R.layout.view_list_no_data;
        public static final int view_muti_image = com.brarevio.community.R.layout.view_muti_image;
        public static final int view_size_1 = com.brarevio.community.R.layout.view_size_1;
        public static final int view_size_2 = com.brarevio.community.R.layout.view_size_2;
        public static final int view_size_3 = com.brarevio.community.R.layout.view_size_3;
        public static final int view_size_4 = com.brarevio.community.R.layout.view_size_4;
        public static final int view_size_5 = com.brarevio.community.R.layout.view_size_5;
        public static final int view_size_6 = com.brarevio.community.R.layout.view_size_6;
        public static final int view_size_more = com.brarevio.community.R.layout.view_size_more;
    }

    public static final class PluralRes {

        private PluralRes() {
        }

        public static final int group_list_fans_num = com.brarevio.community.R.plurals.group_list_fans_num;
        public static final int group_list_member_num = com.brarevio.community.R.plurals.group_list_member_num;
    }

    public static final class String {

        private String() {
        }

        public static final int back = com.brarevio.community.R.string.back;
        public static final int cancel = com.brarevio.community.R.string.cancel;
        public static final int close = com.brarevio.community.R.string.close;
        public static final int complaints_str = com.brarevio.community.R.string.complaints_str;
        public static final int confirm = com.brarevio.community.R.string.confirm;
        public static final int demand_title_company_subtitle = com.brarevio.community.R.string.demand_title_company_subtitle;
        public static final int demand_title_law_subtitle = com.brarevio.community.R.string.demand_title_law_subtitle;
        public static final int demand_title_recruit_subtitle = com.brarevio.community.R.string.demand_title_recruit_subtitle;
        public static final int feed_follow_cancel = com.brarevio.community.R.string.feed_follow_cancel;
        public static final int feed_follow_canceled = com.brarevio.community.R.string.feed_follow_canceled;
        public static final int feed_follow_no = com.brarevio.community.R.string.feed_follow_no;
        public static final int feed_follow_yes = com.brarevio.community.R.string.feed_follow_yes;
        public static final int feed_like = com.brarevio.community.R.string.feed_like;
        public static final int feed_list_all = com.brarevio.community.R.string.feed_list_all;
        public static final int feed_list_unknown = com.brarevio.community.R.string.feed_list_unknown;
        public static final int feed_post_group = com.brarevio.community.R.string.feed_post_group;
        public static final int female = com.brarevio.community.R.string.female;
        public static final int finish = com.brarevio.community.R.string.finish;
        public static final int group_add_manager = com.brarevio.community.R.string.group_add_manager;
        public static final int group_add_member = com.brarevio.community.R.string.group_add_member;
        public static final int group_add_member_ensure = com.brarevio.community.R.string.group_add_member_ensure;
        public static final int group_add_member_sended = com.brarevio.community.R.string.group_add_member_sended;
        public static final int group_admin_label = com.brarevio.community.R.string.group_admin_label;
        public static final int group_apply_message = com.brarevio.community.R.string.group_apply_message;
        public static final int group_confirm1 = com.brarevio.community.R.string.group_confirm1;
        public static final int group_create_add_manager = com.brarevio.community.R.string.group_create_add_manager;
        public static final int group_create_add_member = com.brarevio.community.R.string.group_create_add_member;
        public static final int group_create_name_empty = com.brarevio.community.R.string.group_create_name_empty;
        public static final int group_create_size_limit = com.brarevio.community.R.string.group_create_size_limit;
        public static final int group_desc = com.brarevio.community.R.string.group_desc;
        public static final int group_desc_edit = com.brarevio.community.R.string.group_desc_edit;
        public static final int group_desc_edit_num = com.brarevio.community.R.string.group_desc_edit_num;
        public static final int group_dismiss_message = com.brarevio.community.R.string.group_dismiss_message;
        public static final int group_dismiss_title = com.brarevio.community.R.string.group_dismiss_title;
        public static final int group_dismiss_toast = com.brarevio.community.R.string.group_dismiss_toast;
        public static final int group_exit_message = com.brarevio.community.R.string.group_exit_message;
        public static final int group_exit_title = com.brarevio.community.R.string.group_exit_title;
        public static final int group_exit_title1 = com.brarevio.community.R.string.group_exit_title1;
        public static final int group_exit_toast = com.brarevio.community.R.string.group_exit_toast;
        public static final int group_fans_label = com.brarevio.community.R.string.group_fans_label;
        public static final int group_header_follow_text2 = com.brarevio.community.R.string.group_header_follow_text2;
        public static final int group_header_follow_text3 = com.brarevio.community.R.string.group_header_follow_text3;
        public static final int group_hot_tv = com.brarevio.community.R.string.group_hot_tv;
        public static final int group_ignore = com.brarevio.community.R.string.group_ignore;
        public static final int group_ignore1 = com.brarevio.community.R.string.group_ignore1;
        public static final int group_info = com.brarevio.community.R.string.group_info;
        public static final int group_list_applied = com.brarevio.community.R.string.group_list_applied;
        public static final int group_list_apply = com.brarevio.community.R.string.group_list_apply;
        public static final int group_list_create_success = com.brarevio.community.R.string.group_list_create_success;
        public static final int group_list_enter = com.brarevio.community.R.string.group_list_enter;
        public static final int group_list_my = com.brarevio.community.R.string.group_list_my;
        public static final int group_manager = com.brarevio.community.R.string.group_manager;
        public static final int group_member = com.brarevio.community.R.string.group_member;
        public static final int group_member_del = com.brarevio.community.R.string.group_member_del;
        public static final int group_member_label = com.brarevio.community.R.string.group_member_label;
        public static final int group_name_hint = com.brarevio.community.R.string.group_name_hint;
        public static final int group_name_label = com.brarevio.community.R.string.group_name_label;
        public static final int group_no_apply = com.brarevio.community.R.string.group_no_apply;
        public static final int group_remove_message = com.brarevio.community.R.string.group_remove_message;
        public static final int group_reviewed = com.brarevio.community.R.string.group_reviewed;
        public static final int group_send_identity = com.brarevio.community.R.string.group_send_identity;
        public static final int group_send_to = com.brarevio.community.R.string.group_send_to;
        public static final int info_detail_delete = com.brarevio.community.R.string.info_detail_delete;
        public static final int info_detail_reply2 = com.brarevio.community.R.string.info_detail_reply2;
        public static final int info_detail_reply_fail = com.brarevio.community.R.string.info_detail_reply_fail;
        public static final int info_detail_reply_sb = com.brarevio.community.R.string.info_detail_reply_sb;
        public static final int info_detail_reply_success = com.brarevio.community.R.string.info_detail_reply_success;
        public static final int info_detail_title = com.brarevio.community.R.string.info_detail_title;
        public static final int info_reply_write = com.brarevio.community.R.string.info_reply_write;
        public static final int info_unpost_delete = com.brarevio.community.R.string.info_unpost_delete;
        public static final int info_unpost_delete_title = com.brarevio.community.R.string.info_unpost_delete_title;
        public static final int male = com.brarevio.community.R.string.male;
        public static final int more_than_99 = com.brarevio.community.R.string.more_than_99;
        public static final int no_find_atuser2 = com.brarevio.community.R.string.no_find_atuser2;
        public static final int prompt = com.brarevio.community.R.string.prompt;
        public static final int remove_manager_success = com.brarevio.community.R.string.remove_manager_success;
        public static final int remove_member = com.brarevio.community.R.string.remove_member;
        public static final int remove_member1 = com.brarevio.community.R.string.remove_member1;
        public static final int save = com.brarevio.community.R.string.save;
        public static final int send_to_group_open = com.brarevio.community.R.string.send_to_group_open;
        public static final int set_cloes_manager_message = com.brarevio.community.R.string.set_cloes_manager_message;
        public static final int set_group_bg = com.brarevio.community.R.string.set_group_bg;
        public static final int set_manager_message = com.brarevio.community.R.string.set_manager_message;
        public static final int set_manager_message2 = com.brarevio.community.R.string.set_manager_message2;
        public static final int set_manager_success = com.brarevio.community.R.string.set_manager_success;
        public static final int shielding_str = com.brarevio.community.R.string.shielding_str;
        public static final int sociality_title_find = com.brarevio.community.R.string.sociality_title_find;
        public static final int upload_image_failed = com.brarevio.community.R.string.upload_image_failed;
        public static final int upload_image_success = com.brarevio.community.R.string.upload_image_success;
    }

    public static final class string {

        private string() {
        }

        public static final int all = com.brarevio.community.R.string.all;
        public static final int cancel = com.brarevio.community.R.string.cancel;
        public static final int company_create = com.brarevio.community.R.string.company_create;
        public static final int content_too_large = com.brarevio.community.R.string.content_too_large;
        public static final int demand_title_recruit = com.brarevio.community.R.string.demand_title_recruit;
        public static final int feed_post_identity_select = com.brarevio.community.R.string.feed_post_identity_select;
        public static final int feed_post_news_detail_hint = com.brarevio.community.R.string.feed_post_news_detail_hint;
        public static final int feed_post_service_detail_hint = com.brarevio.community.R.string.feed_post_service_detail_hint;
        public static final int feed_type_company_discuss = com.brarevio.community.R.string.feed_type_company_discuss;
        public static final int feed_type_company_discuss_des = com.brarevio.community.R.string.feed_type_company_discuss_des;
        public static final int feed_type_law = com.brarevio.community.R.string.feed_type_law;
        public static final int feed_type_law_des = com.brarevio.community.R.string.feed_type_law_des;
        public static final int feed_type_news = com.brarevio.community.R.string.feed_type_news;
        public static final int feed_type_recruit = com.brarevio.community.R.string.feed_type_recruit;
        public static final int feed_type_service = com.brarevio.community.R.string.feed_type_service;
        public static final int law_hot = com.brarevio.community.R.string.law_hot;
        public static final int law_lastest = com.brarevio.community.R.string.law_lastest;
        public static final int law_title = com.brarevio.community.R.string.law_title;
        public static final int news = com.brarevio.community.R.string.news;
        public static final int recruit_type_jianzhi = com.brarevio.community.R.string.recruit_type_jianzhi;
        public static final int recruit_type_qts = com.brarevio.community.R.string.recruit_type_qts;
        public static final int recruit_type_quanzhi = com.brarevio.community.R.string.recruit_type_quanzhi;
        public static final int recruit_type_shixi = com.brarevio.community.R.string.recruit_type_shixi;
        public static final int send_to_group_open = com.brarevio.community.R.string.send_to_group_open;
    }

    public static final class StyleRes {

        private StyleRes() {
        }

        public static final int translucent_dialog = com.brarevio.community.R.style.translucent_dialog;
    }
}

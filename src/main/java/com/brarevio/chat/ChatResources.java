package com.brarevio.chat;

/**
 * Resource ids of the chat screens, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class ChatResources {

    private ChatResources() {
    }

    public static final class ChatDrawables {

        private ChatDrawables() {
        }

        public static final int user_info_default = cn.lanlarex.www.R.drawable.user_info_default;
    }

    public static final class ChatIds {

        private ChatIds() {
        }

        public static final int btn = cn.lanlarex.www.R.id.btn;
        public static final int chat_item_content = cn.lanlarex.www.R.id.chat_item_content;
        public static final int chat_item_enterType = cn.lanlarex.www.R.id.chat_item_enterType;
        public static final int chat_item_header_image = cn.lanlarex.www.R.id.chat_item_header_image;
        public static final int chat_item_header_layout = cn.lanlarex.www.R.id.chat_item_header_layout;
        public static final int chat_item_name = cn.lanlarex.www.R.id.chat_item_name;
        public static final int chat_item_time = cn.lanlarex.www.R.id.chat_item_time;
        public static final int chat_item_unread = cn.lanlarex.www.R.id.chat_item_unread;
        public static final int chat_item_vip = cn.lanlarex.www.R.id.chat_item_vip;
        public static final int chat_list = cn.lanlarex.www.R.id.chat_list;
        public static final int conversationlist = cn.lanlarex.www.R.id.conversationlist;
        public static final int demandboard_list = cn.lanlarex.www.R.id.demandboard_list;
        public static final int layout_login = cn.lanlarex.www.R.id.layout_login;
        public static final int linearLayout = cn.lanlarex.www.R.id.linearLayout;
        public static final int login = cn.lanlarex.www.R.id.login;
        public static final int notice_content = cn.lanlarex.www.R.id.notice_content;
        public static final int notice_enterType = cn.lanlarex.www.R.id.notice_enterType;
        public static final int notice_header_image = cn.lanlarex.www.R.id.notice_header_image;
        public static final int notice_header_name = cn.lanlarex.www.R.id.notice_header_name;
        public static final int notice_vip = cn.lanlarex.www.R.id.notice_vip;
        public static final int password = cn.lanlarex.www.R.id.password;
        public static final int rc_list = cn.lanlarex.www.R.id.rc_list;
        public static final int rc_unread_message = cn.lanlarex.www.R.id.rc_unread_message;
        public static final int user_address = cn.lanlarex.www.R.id.user_address;
        public static final int username = cn.lanlarex.www.R.id.username;
        public static final int uw_root_layout = cn.lanlarex.www.R.id.uw_root_layout;
    }

    public static final class ChatLayouts {

        private ChatLayouts() {
        }

        public static final int activity_debug_main = cn.lanlarex.www.R.layout.activity_debug_main;
        public static final int chat_list_item = cn.lanlarex.www.R.layout.chat_list_item;
        public static final int notice_user_info = cn.lanlarex.www.R.layout.notice_user_info;
    }

    public static final class id {

        private id() {
        }

        public static final int head_back_sign = cn.lanlarex.www.R.id.head_back_sign;
        public static final int head_title = cn.lanlarex.www.R.id.head_title;
        public static final int rong_content = cn.lanlarex.www.R.id.rong_content;
    }

    public static final class layout {

        private layout() {
        }

        public static final int conversation = cn.lanlarex.www.R.layout.conversation;
    }
}

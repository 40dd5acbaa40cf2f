package com.brarevio.video;

/**
 * Resource ids of the video screens, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class VideoModuleResources {

    private VideoModuleResources() {
    }

    public static final class Layout2 {

        private Layout2() {
        }

        public static final int input_edit_dialog = com.brarevio.video.R.layout.input_edit_dialog;
    }

    public static final class Style {

        private Style() {
        }

        public static final int video_input_dialog = com.brarevio.video.R.style.video_input_dialog;
        public static final int video_input_dialog_trans = com.brarevio.video.R.style.video_input_dialog_trans;
    }

    public static final class VideoId {

        private VideoId() {
        }

        public static final int btn = com.brarevio.video.R.id.btn;
        public static final int btn2 = com.brarevio.video.R.id.btn2;
        public static final int btn3 = com.brarevio.video.R.id.btn3;
        public static final int fragment_content = com.brarevio.video.R.id.fragment_content;
        public static final int hoverView = com.brarevio.video.R.id.hoverView;
        public static final int iv_reply_close = com.brarevio.video.R.id.iv_reply_close;
        public static final int layout_login = com.brarevio.video.R.id.layout_login;
        public static final int login = com.brarevio.video.R.id.login;
        public static final int password = com.brarevio.video.R.id.password;
        public static final int tv_reply_num = com.brarevio.video.R.id.tv_reply_num;
        public static final int username = com.brarevio.video.R.id.username;
    }

    public static final class VideoLayout {

        private VideoLayout() {
        }

        public static final int activity_debug_main = com.brarevio.video.R.layout.activity_debug_main;
        public static final int layout_hover_test = com.brarevio.video.R.layout.layout_hover_test;
    }

    public static final class VideoString {

        private VideoString() {
        }

        public static final int back = com.brarevio.video.R.string.back;
        public static final int comment_context_not_null = com.brarevio.video.R.string.comment_context_not_null;
        public static final int comment_context_size = com.brarevio.video.R.string.comment_context_size;
        public static final int copied_to_clipboard = com.brarevio.video.R.string.copied_to_clipboard;
        public static final int video_replay = com.brarevio.video.R.string.video_replay;
        public static final int video_replay_delete = com.brarevio.video.R.string.video_replay_delete;
        public static final int video_reply_num_format = com.brarevio.video.R.string.video_reply_num_format;
        public static final int video_reply_sb_format = com.brarevio.video.R.string.video_reply_sb_format;
        public static final int video_show_edit_hint = com.brarevio.video.R.string.video_show_edit_hint;
    }
}

package com.brarevio.musicplayer;

/**
 * Resource ids of the music player screens, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class MusicPlayerResources {

    private MusicPlayerResources() {
    }

    public static final class AnimResources {

        private AnimResources() {
        }

        public static final int slide_down_out = com.brarevio.musicplayer.R.anim.slide_down_out;
        public static final int slide_standby = com.brarevio.musicplayer.R.anim.slide_standby;
    }

    public static final class Color2 {

        private Color2() {
        }

        public static final int base_content_white = com.brarevio.musicplayer.R.color.base_content_white;
    }

    public static final class ColorResources {

        private ColorResources() {
        }

        public static final int uw_new_theme_color = com.brarevio.musicplayer.R.color.uw_new_theme_color;
        public static final int uw_text_color_gray_light = com.brarevio.musicplayer.R.color.uw_text_color_gray_light;
    }

    public static final class DrawableResources {

        private DrawableResources() {
        }

        public static final int uw_default_image_bg = com.brarevio.musicplayer.R.drawable.uw_default_image_bg;
    }

    public static final class Id {

        private Id() {
        }

        public static final int btn = com.brarevio.musicplayer.R.id.btn;
        public static final int btn2 = com.brarevio.musicplayer.R.id.btn2;
        public static final int btn3 = com.brarevio.musicplayer.R.id.btn3;
        public static final int fragment_content = com.brarevio.musicplayer.R.id.fragment_content;
        public static final int layout_login = com.brarevio.musicplayer.R.id.layout_login;
        public static final int login = com.brarevio.musicplayer.R.id.login;
        public static final int password = com.brarevio.musicplayer.R.id.password;
        public static final int username = com.brarevio.musicplayer.R.id.username;
    }

    public static final class IdResources {

        private IdResources() {
        }

        public static final int fragment_content = com.brarevio.musicplayer.R.id.fragment_content;
        public static final int fragment_music_list = com.brarevio.musicplayer.R.id.fragment_music_list;
        public static final int fragment_subject_reply = com.brarevio.musicplayer.R.id.fragment_subject_reply;
    }

    public static final class Layout {

        private Layout() {
        }

        public static final int activity_debug_main = com.brarevio.musicplayer.R.layout.activity_debug_main;
        public static final int view_subject_reply_empty = com.brarevio.musicplayer.R.layout.view_subject_reply_empty;
    }

    public static final class LayoutResources {

        private LayoutResources() {
        }

        public static final int activity_music_play = com.brarevio.musicplayer.R.layout.activity_music_play;
        public static final int activity_subject = com.brarevio.musicplayer.R.layout.activity_subject;
        public static final int activity_subject_reply = com.brarevio.musicplayer.R.layout.activity_subject_reply;
    }

    public static final class StringResources {

        private StringResources() {
        }

        public static final int info_detail_delete = com.brarevio.musicplayer.R.string.info_detail_delete;
        public static final int info_detail_reply_fail = com.brarevio.musicplayer.R.string.info_detail_reply_fail;
        public static final int info_detail_reply_sb = com.brarevio.musicplayer.R.string.info_detail_reply_sb;
        public static final int info_detail_reply_success = com.brarevio.musicplayer.R.string.info_detail_reply_success;
        public static final int info_reply_write = com.brarevio.musicplayer.R.string.info_reply_write;
        public static final int mucic_play_like = com.brarevio.musicplayer.R.string.mucic_play_like;
        public static final int music_play_time_start = com.brarevio.musicplayer.R.string.music_play_time_start;
        public static final int subject_reply_title = com.brarevio.musicplayer.R.string.subject_reply_title;
    }
}

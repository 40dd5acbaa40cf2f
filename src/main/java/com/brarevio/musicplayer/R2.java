/*
 * Mirrors a subset of the module's R ids as static final ints, with one nested class per resource
 * type, each named as in R (anim, color, drawable, id, layout, string, style). Each field is
 * initialized from the R field of the same name, so its value always equals that id and can be
 * passed anywhere the R id is accepted. None of the classes here holds state or behaviour. Adding
 * an id means adding one line to the matching nested class under the same name it has in R.
 */
package com.brarevio.musicplayer;

/**
 * Resource ids of the music player module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class R2 {

    /**
     * Private, so the holder is never instantiated; the same holds for every nested class below.
     */
    private R2() {
    }

    /**
     * The three animation ids the module refers to through this holder.
     */
    public static final class anim {

        private anim() {
        }

        /**
         * Within each group the fields are sorted by name; keep that order when adding one so an
         * id is easy to find.
         */
        public static final int rotate_music_float = com.brarevio.musicplayer.R.anim.rotate_music_float;
        public static final int slide_standby = com.brarevio.musicplayer.R.anim.slide_standby;
        public static final int slide_up_in = com.brarevio.musicplayer.R.anim.slide_up_in;
    }

    public static final class color {

        private color() {
        }

        /**
         * Two color ids, each read as a color through Resources or a view attribute like any R
         * color id.
         */
        public static final int base_content_white = com.brarevio.musicplayer.R.color.base_content_white;
        public static final int uw_text_color_blank = com.brarevio.musicplayer.R.color.uw_text_color_blank;
    }

    public static final class drawable {

        private drawable() {
        }

        /**
         * Each of the close, next, pause, play and prev status bar ids exists in a _dark and a
         * _light form. The two forms are separate resources, so code choosing between them needs
         * both ids.
         */
        public static final int ic_music_notification = com.brarevio.musicplayer.R.drawable.ic_music_notification;
        public static final int ic_status_bar_close_dark = com.brarevio.musicplayer.R.drawable.ic_status_bar_close_dark;
        public static final int ic_status_bar_close_light = com.brarevio.musicplayer.R.drawable.ic_status_bar_close_light;
        public static final int ic_status_bar_next_dark_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_next_dark_selector;
        public static final int ic_status_bar_next_light_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_next_light_selector;
        public static final int ic_status_bar_pause_dark_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_pause_dark_selector;
        public static final int ic_status_bar_pause_light_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_pause_light_selector;
        public static final int ic_status_bar_play_dark_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_play_dark_selector;
        public static final int ic_status_bar_play_light_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_play_light_selector;
        public static final int ic_status_bar_prev_dark_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_prev_dark_selector;
        public static final int ic_status_bar_prev_light_selector = com.brarevio.musicplayer.R.drawable.ic_status_bar_prev_light_selector;
        public static final int icon_subject_more_people = com.brarevio.musicplayer.R.drawable.icon_subject_more_people;
        public static final int user_info_default = com.brarevio.musicplayer.R.drawable.user_info_default;
        public static final int uw_default_image_bg = com.brarevio.musicplayer.R.drawable.uw_default_image_bg;
    }

    public static final class id {

        private id() {
        }

        /**
         * View ids. One id name can mark views in several layouts, so the id alone does not say
         * which layout a found view belongs to.
         */
        public static final int iv_close = com.brarevio.musicplayer.R.id.iv_close;
        public static final int iv_icon = com.brarevio.musicplayer.R.id.iv_icon;
        public static final int iv_img = com.brarevio.musicplayer.R.id.iv_img;
        public static final int iv_img_bg = com.brarevio.musicplayer.R.id.iv_img_bg;
        public static final int iv_next = com.brarevio.musicplayer.R.id.iv_next;
        public static final int iv_play = com.brarevio.musicplayer.R.id.iv_play;
        public static final int iv_play_pause = com.brarevio.musicplayer.R.id.iv_play_pause;
        public static final int iv_prev = com.brarevio.musicplayer.R.id.iv_prev;
        public static final int tv_title = com.brarevio.musicplayer.R.id.tv_title;
    }

    public static final class layout {

        private layout() {
        }

        /**
         * Four layout ids; each can be inflated with LayoutInflater, or handed to RemoteViews,
         * using its value here.
         */
        public static final int fragment_music_play_list = com.brarevio.musicplayer.R.layout.fragment_music_play_list;
        public static final int music_float_view = com.brarevio.musicplayer.R.layout.music_float_view;
        public static final int notification_music_big = com.brarevio.musicplayer.R.layout.notification_music_big;
        public static final int notification_music_normal = com.brarevio.musicplayer.R.layout.notification_music_normal;
    }

    public static final class string {

        private string() {
        }

        /**
         * Four string ids, resolved against the current configuration when read through
         * Resources.getString.
         */
        public static final int pay_success = com.brarevio.musicplayer.R.string.pay_success;
        public static final int subject_buy_first = com.brarevio.musicplayer.R.string.subject_buy_first;
        public static final int subject_listen_lastest = com.brarevio.musicplayer.R.string.subject_listen_lastest;
        public static final int subject_playing = com.brarevio.musicplayer.R.string.subject_playing;
    }

    public static final class style {

        private style() {
        }

        /**
         * Two style ids, usable wherever a theme or style resource id is expected.
         */
        public static final int dialog_trans_anim = com.brarevio.musicplayer.R.style.dialog_trans_anim;
        public static final int music_play_list_dialog = com.brarevio.musicplayer.R.style.music_play_list_dialog;
    }
}

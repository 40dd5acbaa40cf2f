/*
 * Repeats selected ids of the video module's R under four nested classes by resource type:
 * ColorIds, DrawableIds, LayoutIds and StringIds. Each field is read from R when its class is
 * first used, so every value equals the R field of the same name, and a missing resource fails
 * compilation.
 */
package com.brarevio.video;

/**
 * Resource ids of the video widgets, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class ResourceIds {

    /**
     * Private constructors here and in each nested class keep these classes as namespaces only.
     */
    private ResourceIds() {
    }

    public static final class ColorIds {

        private ColorIds() {
        }

        public static final int transparent = com.brarevio.video.R.color.transparent;
    }

    public static final class DrawableIds {

        private DrawableIds() {
        }

        public static final int like_gif = com.brarevio.video.R.drawable.like_gif;
        public static final int video_show_like = com.brarevio.video.R.drawable.video_show_like;
        public static final int video_show_liked = com.brarevio.video.R.drawable.video_show_liked;
    }

    public static final class LayoutIds {

        private LayoutIds() {
        }

        /**
         * This is a layout id for inflating the reply row, not a view id.
         */
        public static final int item_video_reply = com.brarevio.video.R.layout.item_video_reply;
    }

    public static final class StringIds {

        private StringIds() {
        }

        public static final int copied_to_clipboard = com.brarevio.video.R.string.copied_to_clipboard;
        public static final int video_replay_deleted = com.brarevio.video.R.string.video_replay_deleted;
        public static final int video_reply_sb_format = com.brarevio.video.R.string.video_reply_sb_format;
        public static final int video_show_edit_hint = com.brarevio.video.R.string.video_show_edit_hint;
    }
}

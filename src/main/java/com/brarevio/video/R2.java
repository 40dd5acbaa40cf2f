/*
 * Mirrors the video module's R resource ids under nested classes named by resource type, so
 * R2.layout.x or R2.string.y gives the same value as the R field of that name. Each field is
 * initialized from R when its nested class is first used. A renamed or removed resource therefore
 * fails compilation here rather than at run time. The classes hold no other state and expose
 * nothing callable.
 */
package com.brarevio.video;

/**
 * Resource ids of the video module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class R2 {

    /**
     * The private constructor keeps R2 a namespace only; it is never instantiated.
     */
    private R2() {
    }

    /**
     * Each nested class covers one resource type and repeats the private-constructor pattern.
     */
    public static final class color {

        private color() {
        }

        /**
         * An int is copied by value, so this field and R.color.transparent are equal but separate
         * variables.
         */
        public static final int transparent = com.brarevio.video.R.color.transparent;
    }

    public static final class drawable {

        private drawable() {
        }

        /**
         * Names match R.drawable one for one, so a misspelled name would not compile.
         */
        public static final int like_gif = com.brarevio.video.R.drawable.like_gif;
        public static final int video_company_header = com.brarevio.video.R.drawable.video_company_header;
        public static final int video_reply_like = com.brarevio.video.R.drawable.video_reply_like;
        public static final int video_reply_like_pressed = com.brarevio.video.R.drawable.video_reply_like_pressed;
        public static final int video_show_like = com.brarevio.video.R.drawable.video_show_like;
        public static final int video_show_liked = com.brarevio.video.R.drawable.video_show_liked;
    }

    /**
     * View ids, the values passed to findViewById for views in the module's layouts.
     */
    public static final class id {

        private id() {
        }

        public static final int divider = com.brarevio.video.R.id.divider;
        public static final int img_video_player = com.brarevio.video.R.id.img_video_player;
        public static final int list_view = com.brarevio.video.R.id.list_view;
        public static final int tv_content = com.brarevio.video.R.id.tv_content;
        public static final int tv_time = com.brarevio.video.R.id.tv_time;
        public static final int video_comment_context = com.brarevio.video.R.id.video_comment_context;
        public static final int video_comment_image = com.brarevio.video.R.id.video_comment_image;
        public static final int video_comment_input = com.brarevio.video.R.id.video_comment_input;
        public static final int video_comment_input_layout = com.brarevio.video.R.id.video_comment_input_layout;
        public static final int video_comment_like = com.brarevio.video.R.id.video_comment_like;
        public static final int video_comment_like_num = com.brarevio.video.R.id.video_comment_like_num;
        public static final int video_comment_name = com.brarevio.video.R.id.video_comment_name;
        public static final int video_comment_time = com.brarevio.video.R.id.video_comment_time;
        public static final int video_hover_layout = com.brarevio.video.R.id.video_hover_layout;
        public static final int video_item_reply_content = com.brarevio.video.R.id.video_item_reply_content;
        public static final int video_item_reply_hover = com.brarevio.video.R.id.video_item_reply_hover;
        public static final int video_item_reply_num = com.brarevio.video.R.id.video_item_reply_num;
        public static final int video_recycler_view = com.brarevio.video.R.id.video_recycler_view;
        public static final int video_show_view = com.brarevio.video.R.id.video_show_view;
    }

    /**
     * Layout ids, as taken by a LayoutInflater or setContentView.
     */
    public static final class layout {

        private layout() {
        }

        public static final int activity_video_main = com.brarevio.video.R.layout.activity_video_main;
        public static final int fragment_video_show = com.brarevio.video.R.layout.fragment_video_show;
        public static final int input_edit_dialog = com.brarevio.video.R.layout.input_edit_dialog;
        public static final int item_video_comment = com.brarevio.video.R.layout.item_video_comment;
        public static final int item_video_reply = com.brarevio.video.R.layout.item_video_reply;
        public static final int video_show_bottom = com.brarevio.video.R.layout.video_show_bottom;
        public static final int video_show_bottom_seek = com.brarevio.video.R.layout.video_show_bottom_seek;
        public static final int video_show_right = com.brarevio.video.R.layout.video_show_right;
    }

    /**
     * String resource ids: each value is an id to pass to getString, not the text itself.
     */
    public static final class string {

        private string() {
        }

        public static final int comment_context_not_null = com.brarevio.video.R.string.comment_context_not_null;
        public static final int comment_context_size = com.brarevio.video.R.string.comment_context_size;
        public static final int copied_to_clipboard = com.brarevio.video.R.string.copied_to_clipboard;
        public static final int send_success = com.brarevio.video.R.string.send_success;
        public static final int the_last_video = com.brarevio.video.R.string.the_last_video;
        public static final int video_replay_delete = com.brarevio.video.R.string.video_replay_delete;
        public static final int video_replay_delete_ensure = com.brarevio.video.R.string.video_replay_delete_ensure;
        public static final int video_replay_delete_tip = com.brarevio.video.R.string.video_replay_delete_tip;
        public static final int video_replay_deleted = com.brarevio.video.R.string.video_replay_deleted;
        public static final int video_replay_share = com.brarevio.video.R.string.video_replay_share;
        public static final int video_reply_num_format = com.brarevio.video.R.string.video_reply_num_format;
        public static final int video_reply_sb_format = com.brarevio.video.R.string.video_reply_sb_format;
        public static final int video_show_edit_hint = com.brarevio.video.R.string.video_show_edit_hint;
    }

    /**
     * Style ids, for places where Android takes a style or theme resource.
     */
    public static final class style {

        private style() {
        }

        public static final int video_input_dialog = com.brarevio.video.R.style.video_input_dialog;
        public static final int video_input_dialog_trans = com.brarevio.video.R.style.video_input_dialog_trans;
    }

    /**
     * Styleable entries come in pairs: an attribute array and indexes into that array.
     */
    public static final class styleable {

        private styleable() {
        }

        /**
         * The array is assigned by reference, so R2 and R share one int[], and writing into it
         * would change both. This is the attribute set passed to obtainStyledAttributes.
         */
        public static final int[] VideoReplyHoverView = com.brarevio.video.R.styleable.VideoReplyHoverView;
        /**
         * Index of topHover inside VideoReplyHoverView, used to read that attribute from the
         * TypedArray that obtainStyledAttributes returns. It is an array index, not a resource id.
         */
        public static final int VideoReplyHoverView_topHover = com.brarevio.video.R.styleable.VideoReplyHoverView_topHover;
    }
}

package com.brarevio.community;

/**
 * Resource ids of the community screens, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class CommunityResources {

    private CommunityResources() {
    }

    public static final class Ids {

        private Ids() {
        }

        public static final int feed_complete_and_enter_layout = com.brarevio.community.R.id.feed_complete_and_enter_layout;
        public static final int feed_complete_layout = com.brarevio.community.R.id.feed_complete_layout;
        public static final int feed_enter_layout = com.brarevio.community.R.id.feed_enter_layout;
        public static final int feed_enter_phone = com.brarevio.community.R.id.feed_enter_phone;
        public static final int feed_to_perfect = com.brarevio.community.R.id.feed_to_perfect;
        public static final int uchat_float_button = com.brarevio.community.R.id.uchat_float_button;
        public static final int uw_root_layout = com.brarevio.community.R.id.uw_root_layout;
    }

    public static final class Layouts {

        private Layouts() {
        }

        public static final int fragment_conversation_list = com.brarevio.community.R.layout.fragment_conversation_list;
    }
}

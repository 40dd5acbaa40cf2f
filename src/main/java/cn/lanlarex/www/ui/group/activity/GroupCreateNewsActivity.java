package cn.lanlarex.www.ui.group.activity;

import com.brarevio.community.feed.activity.FeedPostActivity;

/**
 * The post composer under the name the feedCreate jump and the photo preview use: the preview
 * tells it apart from other callers by this class name. Posting is FeedPostActivity's (a plain
 * post, infoType 1, unless the intent says otherwise).
 */
public class GroupCreateNewsActivity extends FeedPostActivity {
}

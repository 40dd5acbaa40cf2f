/*
 * Skips the type dialog that JumpTopostFeed shows and returns a plain FeedPostActivity intent with
 * no infoType extra, after setting the login flag.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.activity.FeedPostActivity;

/**
 * 动态发布
 */

public class JumpTopostFeedDirectly extends JumpLanlarexVo{
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, FeedPostActivity.class);
    }
}

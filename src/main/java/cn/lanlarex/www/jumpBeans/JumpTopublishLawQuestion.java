/*
 * Works like the feed-create jump but with infoType 9: it sets the login flag and returns a
 * FeedPostActivity intent, reading nothing from the URL.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.activity.FeedPostActivity;

/**
 * 发布法律问题
 */
public class JumpTopublishLawQuestion extends JumpLanlarexVo{
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        Intent intent = new Intent(context, FeedPostActivity.class);
        intent.putExtra("infoType", 9);
        return intent;
    }
}

/*
 * Sets the login flag and returns a FeedPostActivity intent with infoType 1. The URL and isH5 are
 * not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.activity.FeedPostActivity;

/**
 * 动态创建
 */

public class JumpTofeedCreate extends JumpLanlarexVo{
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        Intent intent = new Intent(context, FeedPostActivity.class);
        intent.putExtra("infoType", 1);
        return intent;
    }
}

/*
 * Sets the login flag and returns a plain FeedDetailActivity intent. The URL and isH5 are ignored,
 * so jump adds no extras.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.activity.FeedDetailActivity;

/**
 * 动态详情
 */

public class JumpTofeedDetails extends JumpLanlarexVo{
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, FeedDetailActivity.class);
    }
}

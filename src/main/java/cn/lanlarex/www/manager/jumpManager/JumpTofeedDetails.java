package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import com.brarevio.feed2.activity.FeedDetailActivity;

/**
 * Opens FeedDetailActivity after setLogin(true). The url is not parsed here: the link's query
 * parameters, its id among them, are put into the intent by JumpLanlarexVo.initIntent.
 */
public class JumpTofeedDetails extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        return new Intent(context, FeedDetailActivity.class);
    }
}

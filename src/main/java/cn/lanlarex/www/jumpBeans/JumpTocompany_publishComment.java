/*
 * Opens FeedPostActivity with the int extra infoType set to 3, after calling setLogin(true).
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.activity.FeedPostActivity;

public class JumpTocompany_publishComment extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        Intent intent = new Intent(context, FeedPostActivity.class);
        intent.putExtra("infoType",3);
        return intent;
    }

}

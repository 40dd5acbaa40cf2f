/*
 * Sets the login flag and shows a FeedTypeDialog built without an intent, with its result type
 * fixed at -2. It then returns an intent with no target class and isEndJump set.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.widget.FeedTypeDialog;

/**
 * 动态发布
 */

public class JumpTopostFeed extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        FeedTypeDialog dialog = new FeedTypeDialog(context);
        dialog.setResultType(-2);
        dialog.show();
        Intent jumpIntent = new Intent();
        jumpIntent.putExtra("isEndJump", true);
        return jumpIntent;
    }
}

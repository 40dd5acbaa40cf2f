/*
 * Handles the jump by showing a FeedTypeDialog built from the current intent instead of opening an
 * activity. It then returns an intent with no target class, carrying only isEndJump.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.widget.FeedTypeDialog;

/**
 * 企业需求发布
 */

public class JumpToenterpriseDemandsPublish extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        FeedTypeDialog dialog = new FeedTypeDialog(context, getIntent());
        // With no intent, or one lacking a groupVo extra, the dialog's result type is set to -2;
        // otherwise setResultType is never called.
        if (getIntent() == null || !getIntent().hasExtra("groupVo")) {
            dialog.setResultType(-2);
        }
        dialog.show();
        Intent jumpIntent = new Intent();
        jumpIntent.putExtra("isEndJump", true);
        return jumpIntent;
    }
}

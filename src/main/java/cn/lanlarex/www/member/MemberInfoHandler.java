/*
 * Passes the delete-member answer to MemberInfoActivity.handleDeleteResult on the main looper.
 */
package cn.lanlarex.www.member;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the delete-member request: 3 the server answered.
 */
class MemberInfoHandler extends Handler {

    private final MemberInfoActivity activity;

    MemberInfoHandler(MemberInfoActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only code 3 is acted on; a message with any other what value is dropped without effect.
        if (msg.what == 3) {
            activity.handleDeleteResult();
        }
    }
}

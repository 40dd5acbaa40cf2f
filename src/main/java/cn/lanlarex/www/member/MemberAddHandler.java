/*
 * Runs on the main looper, so add-member results posted from another thread reach
 * MemberAddActivity's views on the UI thread. Both handled outcomes hide the loading view first,
 * and any other what code is ignored.
 */
package cn.lanlarex.www.member;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the add-member request: 2 the server answered, 3 the request failed.
 */
class MemberAddHandler extends Handler {

    private final MemberAddActivity activity;

    MemberAddHandler(MemberAddActivity activity) {
        // Binding to the main looper lets the handler be created and posted to from any thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                activity.hideLoading();
                activity.handleSaveResult();
                break;
            case 3:
                activity.hideLoading();
                // The failure toast is given an empty text.
                activity.showErrorToast(activity, "");
                break;
        }
    }
}

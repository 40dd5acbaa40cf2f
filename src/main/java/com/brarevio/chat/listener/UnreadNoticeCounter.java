package com.brarevio.chat.listener;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import io.rong.imkit.RongIM;

/**
 * Shows the number of unread chat messages in a text view, hiding it while there are none.
 */
public class UnreadNoticeCounter implements RongIM.OnReceiveUnreadCountChangedListener {

    private final Activity activity;
    private final TextView countView;

    public UnreadNoticeCounter(Activity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void onMessageIncreased(final int count) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countView.setText(String.valueOf(count));
                countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}

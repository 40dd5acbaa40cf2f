/*
 * Passes message request results to MessageListFragment on the main looper: code 1 redraws the
 * list, code 2 shows the delete result.
 */
package cn.lanlarex.www.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the message requests: 1 a page arrived or failed, 2 the delete answered.
 */
class MessageListHandler extends Handler {

    private final MessageListFragment fragment;

    MessageListHandler(MessageListFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Results that arrive after the fragment has left its activity are dropped, so nothing is
        // drawn into a detached fragment.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                fragment.showMessages();
                break;
            case 2:
                fragment.showDeleteResult();
                break;
        }
    }
}

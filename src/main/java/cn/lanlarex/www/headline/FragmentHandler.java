package cn.lanlarex.www.headline;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the headline request: 1 the list arrived or failed.
 */
class FragmentHandler extends Handler {

    private final HeadlineListFragment fragment;

    FragmentHandler(HeadlineListFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && fragment.getActivity() != null) {
            fragment.refreshList();
        }
    }
}

package cn.lanlarex.www.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of {@link CommentWebActivity}; the page's progress updates are posted to it.
 */
class ActivityHandler extends Handler {

    final CommentWebActivity activity;

    ActivityHandler(CommentWebActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}

package cn.lanlarex.www.headline;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the search screen's requests: 1 the hot words arrived, 2 the search results.
 */
class SearchHandler extends Handler {

    private final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showHotWords();
                break;
            case 2:
                activity.showSearchResults();
                break;
        }
    }
}

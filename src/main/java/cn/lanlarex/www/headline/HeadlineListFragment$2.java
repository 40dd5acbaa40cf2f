package cn.lanlarex.www.headline;

import cn.lanlarex.www.model.HeadlineListResults;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

/**
 * Failures are ignored: results keeps its previous value and no message is posted.
 */
class HeadlineListFragment$2 implements ResponseCallback {
    final HeadlineListFragment fragment;

    HeadlineListFragment$2(HeadlineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception error) {
    }

    @Override
    public void onSuccess(String result) {
        // The Gson result replaces results before message 1 is posted.
        this.fragment.results = new Gson().fromJson(result, HeadlineListResults.class);
        this.fragment.handler.obtainMessage(1).sendToTarget();
    }
}

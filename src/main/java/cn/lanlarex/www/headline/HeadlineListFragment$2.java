package cn.lanlarex.www.headline;

import cn.lanlarex.www.model.HeadlineListResults;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

/**
 * A failure keeps results as it was and posts message 1, so the refresh ends, and shows the network
 * error.
 */
class HeadlineListFragment$2 implements ResponseCallback {
    final HeadlineListFragment fragment;

    HeadlineListFragment$2(HeadlineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception error) {
        this.fragment.handler.obtainMessage(1).sendToTarget();
        this.fragment.showErrorToast(this.fragment.getActivity(), null);
    }

    @Override
    public void onSuccess(String result) {
        // The Gson result replaces results before message 1 is posted.
        this.fragment.results = new Gson().fromJson(result, HeadlineListResults.class);
        this.fragment.handler.obtainMessage(1).sendToTarget();
    }
}

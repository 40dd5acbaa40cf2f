/*
 * Stores the headline search reply and posts message 2 to the activity's handler. A failed request
 * posts nothing, so the previous results stay on screen.
 */
package cn.lanlarex.www.headline;

import cn.lanlarex.www.model.HeadlineListResults;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

class SearchActivity$4 implements ResponseCallback {
    final SearchActivity activity;

    SearchActivity$4(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception error) {
    }

    @Override
    public void onSuccess(String result) {
        activity.headlineResults = new Gson().fromJson(result, HeadlineListResults.class);
        activity.handler.obtainMessage(2).sendToTarget();
    }
}

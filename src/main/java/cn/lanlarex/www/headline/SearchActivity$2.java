/*
 * Stores the hot word reply in the activity and posts message 1 to its handler. A failed request
 * posts nothing, and hotWordResults stays as it was.
 */
package cn.lanlarex.www.headline;

import cn.lanlarex.www.model.HotWordResults;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

class SearchActivity$2 implements ResponseCallback {
    final SearchActivity activity;

    SearchActivity$2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception error) {
    }

    @Override
    public void onSuccess(String result) {
        activity.hotWordResults = new Gson().fromJson(result, HotWordResults.class);
        activity.handler.obtainMessage(1).sendToTarget();
    }
}

/*
 * Shows the feed list requested with types "1" and "9" and request code 803, so the base passes
 * each page through without inserting banner items. Items show their time. After the base setup,
 * the post button gets its icon and opens FeedPostActivity with infoType 9 and request code 201.
 */
package com.brarevio.community.feed.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.activity.FeedPostActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.adapter.InfoItemAdapter;

public class PostFeedFragment extends BaseFeedFragment {

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // Set after super.onFirstCreate, by which point initPostButton has already attached the
        // click action.
        postButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_feed_list_post));
    }

    @Override
    public void loadData(int pageIndex, ResponseCallback callback) {
        requestFeeds(FeedManager.getInstance().
                getFeedListByType("1", "9", pageIndex, 10), pageIndex, callback, 803);
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        FeedFlowAdapter adapter = (FeedFlowAdapter) super.createAdapter();
        // Keeps the base adapter setup and only turns on time display.
        adapter.setShowTime(true);
        return adapter;
    }

    @Override
    protected void initPostButton(TextView postButton) {
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostActivity();
            }
        });
    }

    private void openPostActivity() {
        Intent intent = new Intent(getActivity(), FeedPostActivity.class);
        intent.putExtra("infoType", 9);
        startActivityForResult(intent, 201);
    }
}

/*
 * Law feed list. It loads pages as request type 803, so loadFeeds adds no ads, shows item times,
 * and turns the post button into a shortcut to the post screen for type-9 feeds.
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
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

public class LawFragment extends FeedFlowFragment {

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // The button was found in onCreateView and already set up by super, so only its background
        // changes here.
        postButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_feed_list_post));
    }

    @Override
    public void loadData(int type, ResponseCallback callback) {
        // type is the load type, where 1 means the first page in loadFeeds.
        Observable apiRequest = FeedManager.getInstance().getFeedListByType("1", "9", type, 10);
        loadFeeds(apiRequest, type, callback, 803);
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        FeedFlowAdapter adapter = (FeedFlowAdapter) super.createAdapter();
        adapter.setShowTime(true);
        return adapter;
    }

    @Override
    protected void hideView(TextView postButton) {
        // Overrides the base hide, so the button stays visible and opens the post screen when
        // tapped.
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openPostFeed();
            }
        });
    }

    private void openPostFeed() {
        Intent intent = new Intent(getActivity(), FeedPostActivity.class);
        intent.putExtra("infoType", 9);
        // The result for request code 201 comes back to this fragment.
        startActivityForResult(intent, 201);
    }
}

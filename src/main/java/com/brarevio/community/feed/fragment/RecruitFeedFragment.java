/*
 * Shows a feed of recruit posts, optionally narrowed to one recruit type taken from the fragment
 * arguments. loadData fetches recruit feeds from FeedManager for the current type and page.
 * filterResponse then puts matching locally saved posts ahead of the first page's results, and
 * onFeedAdded drops new posts that do not match. Both paths use matchesRecruitType as their
 * filter. recruitType is set only in initLayout, so it stays 0 until then.
 */
package com.brarevio.community.feed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.activity.FeedPostRecruitActivity;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;

import java.util.ArrayList;
import java.util.Collections;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;

public class RecruitFeedFragment extends BaseFeedFragment {
    /**
     * A value of 0 means no narrowing: any post of info type 4 passes matchesRecruitType.
     */
    private int recruitType;

    /**
     * Stores the type under "recruit_type", the same key readRecruitType later looks for.
     */
    public static RecruitFeedFragment newInstance(int recruitType) {
        Bundle bundle = new Bundle();
        bundle.putInt("recruit_type", recruitType);
        RecruitFeedFragment fragment = new RecruitFeedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        recruitType = readRecruitType();
        postButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_feed_list_post));
    }

    private int readRecruitType() {
        if (getArguments() != null && getArguments().containsKey("recruit_type")) {
            // The value goes through toString and parseInt instead of a typed getter, so an
            // Integer 3 becomes "3" and then 3.
            return Integer.parseInt(getArguments().get("recruit_type").toString());
        }
        // Missing arguments or a missing key fall back to 0, the unfiltered case.
        return 0;
    }

    @Override
    protected void initPostButton(TextView postButton) {
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostRecruit();
            }
        });
    }

    private void openPostRecruit() {
        Intent intent = new Intent(getActivity(), FeedPostRecruitActivity.class);
        getActivity().startActivity(intent);
    }

    private boolean matchesRecruitType(FeedVo feedVo) {
        // A null post, or a post whose info type is not 4, never matches.
        if (feedVo == null || feedVo.getInfoType() != 4) {
            return false;
        }
        if (recruitType == 0) {
            return true;
        }
        // With a type set, only the first company label counts. For example, recruitType 2 matches
        // labels [2, 5] but not [5, 2], and never a null or empty list.
        return feedVo.getPostCompanyLabels() != null
                && !feedVo.getPostCompanyLabels().isEmpty()
                && feedVo.getPostCompanyLabels().get(0).getId() == recruitType;
    }

    @Override
    protected ResponseBean<ArrayList<FeedVo>> filterResponse(int page, ResponseBean<ArrayList<FeedVo>> response) {
        // On the first page, matching locally saved posts are put ahead of the server results
        if (page == 1) {
            ArrayList<FeedVo> feeds = FeedPostQueue.getInstance().loadSavedFeeds();
            if (feeds != null && feeds.size() > 0) {
                if (response == null) {
                    // A null response still gets a fresh bean, so saved posts can be shown even
                    // when no server body arrived.
                    response = new ResponseBean<>();
                }
                ArrayList<FeedVo> results = new ArrayList<>();
                for (FeedVo feedVo : feeds) {
                    if (matchesRecruitType(feedVo)) {
                        results.add(feedVo);
                    }
                }
                // Reversal flips the order returned by loadSavedFeeds. For example, saved [A, B]
                // followed by server [C] gives [B, A, C].
                Collections.reverse(results);
                if (response.getResult() != null) {
                    results.addAll(response.getResult());
                }
                // The merged list replaces the server list inside the same bean that is returned.
                response.setResult(results);
            }
        }
        return response;
    }

    @Override
    public void loadData(int page, ResponseCallback callback) {
        // recruitType is read at call time, and the constant 804 is passed on to requestFeeds as
        // is.
        requestFeeds(FeedManager.getInstance().getRecruitFeeds(recruitType, page), page, callback, 804);
    }

    @Override
    public void onFeedAdded(FeedVo feedVo) {
        // Posts that fail the shared filter are dropped here and are not handed to the base class.
        if (!matchesRecruitType(feedVo)) {
            return;
        }
        super.onFeedAdded(feedVo);
    }
}

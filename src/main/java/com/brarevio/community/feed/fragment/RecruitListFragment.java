/*
 * Recruitment feed list, filtered by an optional label id passed through newInstance. Pages load
 * as request type 804, so loadFeeds skips ads. On the first page, processResult puts matching
 * feeds saved in the post queue ahead of the server results, in reverse of their saved order.
 * Feeds added by the post queue show only if they pass the same filter, and the post button opens
 * the recruitment post screen.
 */
package com.brarevio.community.feed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.activity.FeedPostRecruitActivity;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.model.FeedLabelVo;
import com.brarevio.community.feed.model.FeedVo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;

public class RecruitListFragment extends FeedFlowFragment {


    /**
     * Label id to filter on; 0 means every recruitment feed. It stays 0 until initLayout reads the
     * arguments, so loadData and matchesRecruitType rely on initLayout running first.
     */
    private int recruitType;

    public static RecruitListFragment newInstance(int recruitType) {
        Bundle bundle = new Bundle();
        bundle.putInt("recruit_type", recruitType);
        RecruitListFragment recruitListFragment = new RecruitListFragment();
        recruitListFragment.setArguments(bundle);
        return recruitListFragment;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        recruitType = parseRecruitType();
        postButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_feed_list_post));
    }

    private int parseRecruitType() {

        if (getArguments() != null && getArguments().containsKey("recruit_type")) {
            // Read back through toString and parseInt, so the int stored by newInstance
            // round-trips. A missing key or no arguments gives 0.
            String recruitTypeStr = getArguments().get("recruit_type").toString();
            return Integer.parseInt(recruitTypeStr);
        }
        return 0;
    }

    @Override
    protected void hideView(TextView postButton) {
        // Replaces the base hide, so the button stays visible and opens the recruitment post
        // screen, which is started without a request code.
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openPostRecruit();
            }
        });
    }

    private void openPostRecruit() {
        Intent postRecruit = new Intent(getActivity(), FeedPostRecruitActivity.class);
        getActivity().startActivity(postRecruit);
    }

    private boolean matchesRecruitType(FeedVo feedVo) {
        // Only infoType 4 items count. With a filter set, the first company label's id must equal
        // recruitType, and items without labels are excluded.
        if (feedVo == null || feedVo.getInfoType() != 4) {
            return false;
        }
        if (recruitType == 0) {
            return true;
        }
        if (feedVo.getPostCompanyLabels() != null && !feedVo.getPostCompanyLabels().isEmpty()) {
            FeedLabelVo labelVo = feedVo.getPostCompanyLabels().get(0);
            return labelVo.getId() == recruitType;
        }
        return false;
    }

    @Override
    protected ResponseBean<ArrayList<FeedVo>> processResult(int type, ResponseBean<ArrayList<FeedVo>> result) {
        // Only the first page is merged. Saved [A, B, C], where B fails the filter, plus server
        // [S1, S2] gives [C, A, S1, S2]. With no saved feeds the page passes through untouched,
        // and a null page becomes a new bean holding just the saved matches.
        if (type == 1) {
            ArrayList<FeedVo> cachedFeeds = FeedPostQueue.getInstance().loadSavedFeeds();
            if (cachedFeeds != null && cachedFeeds.size() > 0) {
                if (result == null) {
                    result = new ResponseBean<>();
                }
                ArrayList<FeedVo> cacheReverse = new ArrayList<>();
                for (FeedVo vo : cachedFeeds) {
                    if (matchesRecruitType(vo)) {
                        cacheReverse.add(vo);
                    }
                }
                Collections.reverse(cacheReverse);
                if (result.getResult() != null) {
                    cacheReverse.addAll(result.getResult());
                }
                result.setResult(cacheReverse);
            }
        }
        return result;
    }

    @Override
    public void loadData(int type, ResponseCallback callback) {
        Observable apiRequest = FeedManager.getInstance().getRecruitFeeds(recruitType, type);
        // Uses recruitType from initLayout, and type as the load type; 804 keeps ads out.
        loadFeeds(apiRequest, type, callback, 804);
    }

    @Override
    public void onFeedAdded(FeedVo vo) {
        // Non-matching feeds are dropped before the base class prepends the feed.
        if (!matchesRecruitType(vo)) {
            return;
        }
        super.onFeedAdded(vo);
    }
}

/*
 * Shows a company's discussion feed using FeedFlowFragment's list machinery. onCreateView inflates
 * the shared layout and keeps its inner list, then onFirstCreate reads the company id, builds the
 * layout and starts loading. The overridden createListView and createAdapter supply that list and
 * a trimmed adapter. processResult fetches discussions for companyId and, when type is 1, puts
 * this company's cached feeds ahead of the server results. Tapping an item opens
 * FeedDetailActivity for it.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.company.CompanyRequest;

import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.cache.FeedCache;
import com.brarevio.community.feed.fragment.FeedFlowFragment;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.infoflow.widget.LoadListView;
import com.brarevio.infoflow.widget.RefreshLoadListView;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanyDiscussListFragment extends FeedFlowFragment {

    /**
     * Parsed from the "companyId" argument in onFirstCreate; used both in the request and to
     * filter cached feeds.
     */
    private int companyId;
    /**
     * Set in createAdapter; startDetail reads items from it.
     */
    private FeedFlowAdapter feedAdapter;
    private LoadListView feedListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment with the shared FeedCache, whose feeds processResult later
        // merges into the first page.
        FeedCache.getInstance().register(this);
        RefreshLoadListView refreshLoadListView = (RefreshLoadListView) initView(inflater, container, R.layout.fragment_feed_flow);
        feedListView = refreshLoadListView.getLoadListView();
        TextView tvFeedFlowPost = (TextView) refreshLoadListView.findViewById(R.id.tv_feed_flow_post);
        // The post button from the shared layout is hidden; the next line reports the change to
        // the GrowingIO tracking agent.
        tvFeedFlowPost.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) tvFeedFlowPost, View.GONE);
        return refreshLoadListView;
    }

    @Override
    public void onFirstCreate() {
        String companyIdStr = getArguments().getString("companyId");
        // The argument must hold a decimal integer string; Integer.valueOf throws
        // NumberFormatException on null or any other text.
        companyId = Integer.valueOf(companyIdStr);
        // Must run after onCreateView: createListView hands back feedListView, which is only set
        // there.
        initLayout();
        loadFeedList();
        FeedCache.getInstance().reset();
    }

    @Override
    protected LoadListView<FeedVo> createListView() {
        return feedListView;
    }


    @Override
    protected InfoFlowAdapter<FeedVo> createAdapter() {
        // Starts from the base adapter and trims it for this screen: no feed listener, no header
        // rows and no load-more footer.
        feedAdapter = (FeedFlowAdapter) super.createAdapter();
        feedAdapter.setFeedFlowListener(null);
        feedAdapter.setHeaderCount(0);
        feedAdapter.setLoadMoreEnabled(false);
        return feedAdapter;
    }

    @Override
    public void processResult(final int type, final ResponseCallback callback) {
        getParentActivity().request(CompanyRequest.getInstance().getDiscussList(type, companyId),
                new TypeToken<ResponseBean<List<FeedVo>>>(){}.getType(), type == 1,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object obj) {
                        ResponseBean<ArrayList<FeedVo>> bean = (ResponseBean<ArrayList<FeedVo>>) obj;
                        // on a first-page refresh, cached feeds of this company are put in front
                        if(type == 1) {
                            ArrayList<FeedVo> feedVos = FeedCache.getInstance().getFeeds();
                            if (feedVos != null && feedVos.size() > 0) {
                                // A null response is replaced only when there are cached feeds;
                                // otherwise bean is forwarded as it came, possibly null.
                                if(bean == null)bean = new ResponseBean<>();
                                ArrayList<FeedVo> feeds = new ArrayList<>();
                                // Only feeds posted for this company are kept, then reversed and
                                // placed before the server results: with companyId 5, cache [A(5),
                                // B(7), C(5)] gives [A, C], reversed to [C, A], and server result
                                // [X, Y] yields [C, A, X, Y].
                                for (FeedVo feedVo : feedVos){
                                    if(feedVo.getPostCompanyId() == companyId)feeds.add(feedVo);
                                }
                                Collections.reverse(feeds);
                                if(bean.getResult() != null)feeds.addAll(bean.getResult());
                                bean.setResult(feeds);
                            }
                        }

                        callback.onResponse(bean);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        // Errors go straight to the caller's callback, and its return value is
                        // passed back.
                        return callback.onErrorr(errorBean);
                    }
                });
    }

    @Override
    public void startDetail(int position, FeedVo feed, int requestCode) {
        Intent intent = new Intent(getActivity(), FeedDetailActivity.class);
        // The id comes from the adapter item at position, not from the feed argument.
        intent.putExtra("id", feedAdapter.getItem(position).getId());
        intent.putExtra("showDemandType", false);
        startActivityForResult(intent, requestCode);
    }
}

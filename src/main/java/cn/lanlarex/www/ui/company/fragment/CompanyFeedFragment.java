/*
 * Shows one company's news feed in a refreshable list, with the post button hidden. onFirstCreate
 * reads the company id from the arguments, builds the layout and starts the first refresh, which
 * reaches loadData. loadData fetches a page from CompanyApi through the parent activity. On page 1
 * it puts feeds saved in FeedPostQueue for this company ahead of the server results. The fragment
 * adds itself as a queue listener when its view is created, and onFirstCreate then asks the same
 * queue to process its next entry.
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
import cn.lanlarex.www.ui.company.CompanyApi;

import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.fragment.BaseFeedFragment;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.brarevio.infoflow.widget.LoadListView;
import com.brarevio.infoflow.widget.RefreshLoadListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanyFeedFragment extends BaseFeedFragment {
    private int companyId;
    private LoadListView feedListView;
    private FeedFlowAdapter feedAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds this fragment as a listener of the shared post queue each time the view is created;
        // onFirstCreate later calls processNext on the same queue.
        FeedPostQueue.getInstance().addListener(this);
        // The layout root must be a RefreshLoadListView, or this cast throws ClassCastException.
        RefreshLoadListView view = (RefreshLoadListView) initView(inflater, container, R.layout.fragment_feed_flow);
        // createListView returns this field, so it stays null until this line has run.
        feedListView = view.getLoadListView();
        TextView postView = (TextView) view.findViewById(R.id.tv_feed_flow_post);
        // The post button from the shared feed layout is hidden in this company view.
        postView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onFirstCreate() {
        Bundle bundle = getArguments();
        // The id arrives as a String and is parsed here. Missing arguments throw
        // NullPointerException, and a missing or non-numeric value throws NumberFormatException.
        companyId = Integer.valueOf(bundle.getString("companyId"));
        initLayout();
        // The list is refreshed first, and only then is the post queue asked for its next entry.
        refreshList();
        FeedPostQueue.getInstance().processNext();
    }

    @Override
    protected LoadListView<FeedVo> createListView() {
        return feedListView;
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        // Reuses the base adapter and casts it to FeedFlowAdapter; startEdit later reads items
        // from this field.
        feedAdapter = (FeedFlowAdapter) super.createAdapter();
        feedAdapter.setItemClickListener(null);
        feedAdapter.setMode(0);
        feedAdapter.setShowTitle(false);
        return feedAdapter;
    }

    @Override
    public void loadData(int page, final ResponseCallback callback) {
        getParentActivity().requestData(CompanyApi.getInstance().getNewsList(page, companyId),
                new TypeToken<ResponseBean<List<FeedVo>>>() {
                }.getType(),
                page == 1,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object data) {
                        handleResponse((ResponseBean<ArrayList<FeedVo>>) data);
                    }

                    public void handleResponse(ResponseBean<ArrayList<FeedVo>> result) {
                        // Saved feeds are merged only into the first page, so later pages are not
                        // prefixed with them again.
                        if (page == 1) {
                            ArrayList<FeedVo> list = FeedPostQueue.getInstance().loadSavedFeeds();
                            if (list != null && list.size() > 0) {
                                // If the server gave no body but saved feeds exist, an empty
                                // ResponseBean is created so the saved feeds still reach the
                                // callback.
                                if (result == null) {
                                    result = new ResponseBean<>();
                                }
                                ArrayList<FeedVo> validList = new ArrayList<>();
                                for (FeedVo feedVo : list) {
                                    // Only saved feeds posted to this company are kept. For
                                    // example, with saved [A(c5), B(c7), C(c5)] and companyId 5,
                                    // validList is [A, C], becomes [C, A] after reversing, and the
                                    // server items follow.
                                    if (feedVo.getPostCompanyId() == companyId) {
                                        validList.add(feedVo);
                                    }
                                }
                                Collections.reverse(validList);
                                if (result.getResult() != null) {
                                    validList.addAll(result.getResult());
                                }
                                // The merged list replaces the server list, so saved feeds come
                                // first in the result.
                                result.setResult(validList);
                            }
                        }
                        // The callback is always called and may receive null when the server gave
                        // nothing and no saved feeds matched.
                        callback.onResponse(result);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        // Errors are passed to the outer callback unchanged, together with its
                        // return value.
                        return callback.onErrorr(errorBean);
                    }
                }
        );
    }

    @Override
    public void startEdit(int position, FeedVo vo, int requestCode) {
        Intent intent = new Intent(getActivity(), FeedDetailActivity.class);
        // The item is read again from feedAdapter by position; the vo argument is not used.
        FeedVo feedVo = feedAdapter.getItem(position);
        // Only the item id goes to the detail screen, along with showDemandType set to false.
        intent.putExtra("id", feedVo.getId());
        intent.putExtra("showDemandType", false);
        startActivityForResult(intent, requestCode);
    }

}

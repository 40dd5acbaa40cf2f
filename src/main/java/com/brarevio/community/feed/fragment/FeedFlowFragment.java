/*
 * Base for feed list screens. It sets up a refreshable list with a floating post button, loads
 * pages through loadFeeds or loadConcernedFeeds, and lets subclasses reshape each page in
 * processResult before the list's callback receives it. On the first page of most lists, a feed
 * response triggers an ad request, and the ads are spliced in as type-19 items. From onCreateView
 * until onDestroyView it listens to the shared FeedPostQueue, so feeds being posted are prepended,
 * trigger a refresh, or are removed. Vertical scrolling slides the post button out of view and
 * back, using two animators built on first creation.
 */
package com.brarevio.community.feed.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import com.lanlarex.router.Router;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.utils.DensityUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.model.FeedDataAdModel;
import com.brarevio.community.feed.model.FeedMyConcernedModel;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.brarevio.infoflow.fragment.BaseInfoListFragment;
import com.brarevio.infoflow.widget.LoadListView;
import com.brarevio.infoflow.widget.RefreshLoadListView;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedFlowFragment extends BaseInfoListFragment<FeedVo> implements LoadHelper, FeedItemHolder.FeedLikeListener, FeedPostQueue.PostQueueListener {

    public LoadListView loadListView;
    public TextView postButton;
    /**
     * Set in createAdapter. The like callback, startEdit and the post queue callbacks all read it,
     * so they assume the list adapter already exists.
     */
    private FeedFlowAdapter adapter;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Pixel size of 82 dp. The button slides this far down to hide, and both scroll checks use it
     * to recognise the resting and hidden positions.
     */
    private float slideDistance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removed again in onDestroyView, so each created view registers with the singleton queue
        // once.
        FeedPostQueue.getInstance().addListener(this);
        RefreshLoadListView refreshListView = (RefreshLoadListView) initView(inflater, container, R.layout.fragment_feed_flow);
        loadListView = refreshListView.getLoadListView();
        // Scroll events come back to onScrolled, which drives the post button animation.
        loadListView.setOnRecyclerViewScrollListener(this);
        postButton = refreshListView.findViewById(R.id.tv_feed_flow_post);
        return refreshListView;
    }

    @Override
    public void onFirstCreate() {
        slideDistance = DensityUtil.dip2px(getActivity(), 82);
        // 动画
        showAnimator = ObjectAnimator.ofFloat(postButton, "translationY", slideDistance, 0);
        showAnimator.setInterpolator(new OvershootInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(postButton, "translationY", 0, slideDistance);

        // LawFragment and RecruitListFragment override hideView to attach a click handler instead,
        // so on those screens the button is not hidden.
        hideView(postButton);
        super.onFirstCreate();
        // The first page is requested after the base setup. The post queue is then told to process
        // its next item, and its callbacks reach this fragment because it registered in
        // onCreateView.
        refreshList();
        FeedPostQueue.getInstance().processNext();
    }

    protected void hideView(TextView postButton) {
        postButton.setVisibility(View.GONE);
        // Reports the visibility change to the analytics agent alongside the real call.
        VdsAgent.onSetViewVisibility(postButton, View.GONE);
    }

    @Override
    protected LoadListView<FeedVo> createListView() {
        return loadListView;
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        adapter = new FeedFlowAdapter();
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void startEdit(final int mPosition, FeedVo mFeedVo, int requestCode) {
        // Items with a negative id are not opened at all.
        if (mFeedVo.getId() < 0) {
            return;
        }
        // Type 19 is the type loadFeeds gives to ads, and it stores the ad's link URL in
        // groupName. Ads open that link through the router, and an ad without a link does nothing.
        // Every other item opens the detail screen with the id of the adapter item at mPosition.
        if (mFeedVo.getInfoType() != 19) {
            Intent intent = new Intent(getActivity(), FeedDetailActivity.class);
            intent.putExtra("id", adapter.getItem(mPosition).getId());
            startActivityForResult(intent, requestCode);
        } else {
            if (TextUtils.isEmpty(mFeedVo.getGroupName())) {
                return;
            }
            Router.getInstance().open(getActivity(), mFeedVo.getGroupName());
        }

    }

    @Override
    public void onLike(TextView tvLike, FeedVo item, int zanFlag, int position) {
        // zanFlag is passed on as the action string. toggleLike treats "-1" as unlike and any
        // other value as like.
        toggleLike(tvLike, String.valueOf(zanFlag), String.valueOf(item.getId()), position);
    }

    private void toggleLike(TextView tvLike, final String action, String postId, final int position) {
        // The cached item's count changes only after the server confirms, by adding or subtracting
        // one. tvLike is handed to the request along with it.
        Observable apiRequest = FeedManager.getInstance().likeFeed(postId, action);
        getParentActivity().requestData(apiRequest, Object.class, tvLike, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // position is an adapter position. The header rows are subtracted and
                // toDataPosition maps the rest to a data index, while notifyItemChanged below uses
                // the raw position to rebind that row.
                FeedVo feedVo = adapter.getItem(adapter.toDataPosition(position - adapter.headerCount));
                if (action.equalsIgnoreCase("-1")) {
                    feedVo.setIsLiked(0);
                    feedVo.setLikedCnt(feedVo.getLikedCnt() - 1);
                } else {
                    feedVo.setIsLiked(1);
                    feedVo.setLikedCnt(feedVo.getLikedCnt() + 1);
                }
                adapter.notifyItemChanged(position);
                // likeEnabled is a static flag shared by all holders. It is set back to true on
                // success and in both error paths, so like taps are accepted again whatever the
                // outcome.
                FeedItemHolder.likeEnabled = true;
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                FeedItemHolder.likeEnabled = true;
                return super.onErrorr(errorBean);
            }

            @Override
            public void onError(ErrorBean errorBean) {
                FeedItemHolder.likeEnabled = true;
                super.onError(errorBean);
            }
        });

    }

    /**
     * Only the first page (type 1) of lists other than 803 and 804 gets ads. The ad request runs
     * after the feed response, and the merged list reaches responseCallback through processResult.
     * If the ad request fails, its onErrorr returns true and this page is delivered without ads.
     */
    protected void loadFeeds(Observable<String> apiRequest, final int type, final ResponseCallback responseCallback, final int requestType) {
        if (getParentActivity() == null) {
            return;
        }
        getParentActivity().request(apiRequest, new TypeToken<ResponseBean<ArrayList<FeedVo>>>() {
        }.getType(), false, new ResponseCallback<ResponseBean<ArrayList<FeedVo>>>() {
            @Override
            public void onResponse(ResponseBean<ArrayList<FeedVo>> response) {
                // 803、804 列表不插入广告
                if (requestType == 803 || requestType == 804) {
                    responseCallback.onResponse(processResult(type, response));
                    return;
                } else {
                    if (type != 1) {
                        responseCallback.onResponse(processResult(type, response));
                        return;
                    }
                }
                // modelList is the page's own list, so ads inserted below change response's result
                // directly.
                ArrayList<FeedVo> modelList = response.getResult();
                // 广告添加点
                final int[] index = {3};
                int offset = 3;
                // index is the first ad slot and offset the step between slots. 801 places ads at
                // 2, 7, 12…, 802 at 3, 7, 11…, and any other list at 3, 6, 9…. Each ad is inserted
                // before the next slot is computed, so these are final positions; with offset 5
                // there are four feed items between ads. index is an array so the callback can
                // advance it.
                if (requestType == 801) {
                    index[0] = 2;
                    offset = 5;
                } else if (requestType == 802) {
                    index[0] = 3;
                    offset = 4;
                }
                final int finalOffset = offset;
                getParentActivity().request(FeedManager.getInstance().getFeedBanners(), new TypeToken<List<FeedDataAdModel>>() {
                }.getType(), new ResponseCallback<List<FeedDataAdModel>>() {
                    @Override
                    public void onResponse(List<FeedDataAdModel> adModels) {
                        for (FeedDataAdModel adModel : adModels) {
                            FeedVo ad = new FeedVo();
                            ad.setInfoType(19);
                            ad.setId(adModel.getId());
                            ad.setPostOwnerType(3);
                            UserVo userVo = new UserVo();
                            userVo.setRealname(adModel.getName());
                            userVo.setHeadImageUrl(adModel.getHeadImage());
                            userVo.setXiuType(requestType);
                            ad.setPostUser(userVo);
                            ad.setImgUrl(adModel.getImage());
                            ArrayList<String> images = new ArrayList<>();
                            // The image list is copied into a new list held by the ad item.
                            images.addAll(adModel.getImgList());
                            ad.setImgUrlList(images);
                            ad.setContent(adModel.getContent());
                            // groupName holds the link that startEdit opens for a type-19 item.
                            ad.setGroupName(adModel.getLinkUrl());
                            ad.setSalaryType(adModel.getLinkType());
                            ad.setPostCompanyName(adModel.getLinkTypeName());
                            // Clamping to the size appends ads when the page is shorter than the
                            // slot. A 4-item page with the 801 layout gets its first ad at 2, and
                            // the second, aimed at 7, is appended at 5.
                            modelList.add(Math.min(index[0], modelList.size()), ad);
                            index[0] += finalOffset;
                        }
                        // Item 3 is repeated only under the adapter's row of people to follow,
                        // which covers slot 3; without that row it would show twice.
                        if (requestType == 801 && adapter.hasConcernedUsers() && modelList.size() > 3) {
                            FeedVo vo = modelList.get(3);
                            modelList.add(3, vo);
                        }
                        response.setResult(modelList);
                        responseCallback.onResponse(processResult(type, response));
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        responseCallback.onResponse(processResult(type, response));
                        return true;
                    }
                });
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // Feed request errors go straight to the caller's callback, and its return value
                // is passed back.
                return responseCallback.onErrorr(errorBean);
            }
        });
    }

    /**
     * Loads a page whose posts sit inside a postList wrapper. It copies the list and every paging
     * field into a plain ResponseBean and passes it through processResult, as loadFeeds does but
     * without ads. When the response or its postList is null, the bean is sent with none of these
     * fields set.
     */
    protected void loadConcernedFeeds(Observable<String> apiRequest, final int type, final ResponseCallback responseCallback) {
        if (getParentActivity() == null) {
            return;
        }
        getParentActivity().request(apiRequest, new TypeToken<FeedMyConcernedModel>() {
        }.getType(), false, new ResponseCallback<FeedMyConcernedModel>() {
            @Override
            public void onResponse(FeedMyConcernedModel response) {
                ResponseBean<ArrayList<FeedVo>> bean = new ResponseBean<>();
                if (response != null && response.getPostList() != null) {
                    bean.setResult(response.getPostList().getResult());
                    bean.setBeginRow(response.getPostList().getBeginRow());
                    bean.setCurrentPageNo(response.getPostList().getCurrentPageNo());
                    bean.setEndRow(response.getPostList().getEndRow());
                    bean.setLastPageNo(response.getPostList().getLastPageNo());
                    bean.setNextPageNo(response.getPostList().getNextPageNo());
                    bean.setPageSize(response.getPostList().getPageSize());
                    bean.setPrevPageNo(response.getPostList().getPrevPageNo());
                    bean.setTotalPage(response.getPostList().getTotalPage());
                    bean.setTotalRecord(response.getPostList().getTotalRecord());
                }
                if (responseCallback != null) {
                    responseCallback.onResponse(processResult(type, bean));
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return responseCallback.onErrorr(errorBean);
            }

        });
    }

    /**
     * Hook for subclasses to reshape each page before delivery. Here it returns the page
     * unchanged.
     */
    protected ResponseBean<ArrayList<FeedVo>> processResult(int type, ResponseBean<ArrayList<FeedVo>> result) {
        return result;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Moves of 10 px or less either way are ignored: dy 11 hides the button, dy -11 shows it,
        // and dy 10 does nothing.
        if (dy > 10) {
            hidePostButton();
        } else if (dy < -10) {
            // 上滑
            showPostButton();
        }
    }

    private void showPostButton() {
        // Starts only when no animation is running and the button's top is within 5 px of the
        // fragment's bottom, which is where the hide animation leaves it. Repeated scroll events
        // therefore don't restart it.
        int current = (int) postButton.getY();
        int defaultY = getView().getBottom();
        if (showAnimator != null && hideAnimator != null
                && !showAnimator.isRunning() && !hideAnimator.isRunning()
                && current >= defaultY - 5 && current <= defaultY + 5) {
            showAnimator.setDuration(300);
            showAnimator.start();
        }
    }

    private void hidePostButton() {
        int current = (int) postButton.getY();
        // The resting top is taken as slideDistance above the fragment's bottom. Hiding starts
        // only within 5 px of that and while neither animator runs.
        int defaultY = (int) (getView().getBottom() - slideDistance);
        if (showAnimator != null && hideAnimator != null
                && !showAnimator.isRunning() && !hideAnimator.isRunning()
                && current >= defaultY - 5 && current <= defaultY + 5) {
            hideAnimator.setDuration(300);
            hideAnimator.start();
        }
    }

    @Override
    public void onFeedAdded(FeedVo vo) {
        // Builds a new list with vo first and the existing items after it, then hands it to the
        // adapter. A null current list gives a one-item list.
        List<FeedVo> dataList = adapter.getItems();
        List<FeedVo> items = new ArrayList<>();
        items.add(vo);
        if (dataList != null) {
            items.addAll(dataList);
        }
        adapter.setItems(items);
    }

    @Override
    public void onFeedPosted(FeedVo vo, int position) {
        // Once a post is published, the whole list reloads from the first page instead of patching
        // the item added in onFeedAdded.
        refreshList();
    }

    @Override
    public void onFeedRemoved(FeedVo vo) {
        // Only removes the feed if the adapter still holds it; otherwise the call is ignored.
        if (adapter.getItems().contains(vo)) {
            adapter.removeItem(vo);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        FeedPostQueue.getInstance().removeListener(this);
    }
}

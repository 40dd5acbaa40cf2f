/*
 * Shows a paged feed list with a post button that slides away when the list scrolls down and comes
 * back when it scrolls up. Subclasses implement loadData by calling requestFeeds or
 * requestConcernFeeds. Both parse the server reply, pass it through the overridable filterResponse
 * hook and hand it to the paging callback; on page 1, requestFeeds first merges in items from a
 * separate banner request. Like taps from item holders go through sendLike, which updates the
 * row's count in place. The fragment registers with FeedPostQueue in onCreateView and unregisters
 * in onDestroyView, so queued posts add, refresh or remove rows while the view exists.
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
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.utils.DensityUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.model.FeedDataAdModel;
import com.brarevio.community.feed.model.FeedMyConcernedModel;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.brarevio.infoflow.fragment.BaseInfoListFragment;
import com.brarevio.infoflow.widget.LoadListView;
import com.brarevio.infoflow.widget.RefreshLoadListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply loadData and may override initPostButton, createAdapter and filterResponse;
 * overrides of createAdapter must call super so the adapter field and like listener are set.
 */
public abstract class BaseFeedFragment extends BaseInfoListFragment<FeedVo> implements LoadHelper, FeedItemHolder.FeedLikeListener, FeedPostQueue.PostQueueListener {
    /**
     * Created in createAdapter; sendLike, startEdit and the FeedPostQueue callbacks all read and
     * change rows through this reference.
     */
    private FeedFlowAdapter adapter;
    public LoadListView listView;

    public TextView postButton;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Distance in pixels the button travels, 82 dp converted by DensityUtil; it is the hidden
     * translationY of both animators and shifts the position check in hidePostButton.
     */
    private float postButtonOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is returned so onFeedAdded, onFeedPosted and onFeedRemoved
        // reach this fragment; the matching removeListener call is in onDestroyView.
        FeedPostQueue.getInstance().addListener(this);
        RefreshLoadListView rv = (RefreshLoadListView) initView(inflater, container, R.layout.fragment_feed_flow);
        listView = rv.getLoadListView();
        // The fragment itself is the scroll listener, so onScrolled drives the post button
        // animations.
        listView.setOnRecyclerViewScrollListener(this);
        this.postButton = (TextView) rv.findViewById(R.id.tv_feed_flow_post);
        return rv;
    }

    @Override
    public void onFirstCreate() {
        // The animators need postButton, which onCreateView has already set, and they are built
        // before initPostButton and super.onFirstCreate run; the show animator overshoots 0
        // slightly before settling.
        postButtonOffset = DensityUtil.dip2px(getActivity(), 82);
        showAnimator = ObjectAnimator.ofFloat(postButton, "translationY", postButtonOffset, 0);
        showAnimator.setInterpolator(new OvershootInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(postButton, "translationY", 0, postButtonOffset);
        initPostButton(postButton);
        super.onFirstCreate();
        // The list is refreshed first, then the post queue is asked to process its next entry,
        // whose outcome comes back through the listener methods below.
        refreshList();
        FeedPostQueue.getInstance().processNext();
    }

    /**
     * Hides the button by default; subclasses that override this attach a click action instead and
     * leave the visibility as the layout sets it.
     */
    protected void initPostButton(TextView postButton) {
        postButton.setVisibility(View.GONE);
    }

    @Override
    protected LoadListView<FeedVo> createListView() {
        // Returns the list captured in onCreateView; it is null if requested before that method
        // has run.
        return listView;
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        adapter = new FeedFlowAdapter();
        // The fragment receives like taps and edit requests from the item holders.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void startEdit(int adapterPosition, FeedVo feedVo, int requestCode) {
        // Items with a negative id are ignored. Items of infoType 19 are the ones handleAds
        // builds, which carry their link URL in groupName, so they open that URL through UrlRouter
        // instead of the detail screen; if there is no link, nothing happens.
        if (feedVo.getId() < 0) return;
        if (feedVo.getInfoType() != 19) {
            Intent intent = new Intent(getActivity(), FeedDetailActivity.class);
            // The id sent is read from the adapter's item at adapterPosition, not from feedVo.
            intent.putExtra("id", adapter.getItem(adapterPosition).getId());
            startActivityForResult(intent, requestCode);
        } else {
            if (TextUtils.isEmpty(feedVo.getGroupName())) {
                return;
            }
            UrlRouter.getInstance().openUri(getActivity(), feedVo.getGroupName());
        }
    }

    @Override
    public void onLike(TextView tv_like_, FeedVo feedVo, int likeType, int position) {
        sendLike(tv_like_, String.valueOf(likeType), String.valueOf(feedVo.getId()), position);
    }

    /**
     * Sends the like or unlike request through the parent activity, passing tv_like along. On
     * success the liked flag and count change by one, with "-1" meaning unlike: likedCnt 5 with
     * likeType "-1" becomes 4 and isLiked 0. The static FeedItemHolder.likeEnabled, shared by all
     * holders, is set back to true on success and on both error paths so taps are accepted again.
     */
    private void sendLike(final TextView tv_like, final String likeType, String feedId, final int position) {
        getParentActivity().requestData(FeedManager.getInstance().likeFeed(feedId, likeType), Object.class, tv_like, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // position is an adapter position: headerCount is subtracted and toDataPosition
                // applied to find the data item, while notifyItemChanged below uses the raw
                // position.
                FeedVo item = adapter.getItem(adapter.toDataPosition(position - adapter.headerCount));
                if (likeType.equalsIgnoreCase("-1")) {
                    item.setIsLiked(0);
                    item.setLikedCnt(item.getLikedCnt() - 1);
                } else {
                    item.setIsLiked(1);
                    item.setLikedCnt(item.getLikedCnt() + 1);
                }
                adapter.notifyItemChanged(position);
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
     * Works like requestFeeds for endpoints that return FeedMyConcernedModel; nothing is sent and
     * callback is never called when there is no parent activity.
     */
    protected void requestConcernFeeds(rx.Observable<String> call, final int pageIndex, ResponseCallback callback) {
        if (getParentActivity() == null) {
            return;
        }
        getParentActivity().requestData(call, new TypeToken<FeedMyConcernedModel>() {
        }.getType(), false, new ResponseCallback<FeedMyConcernedModel>() {
            @Override
            public void onResponse(FeedMyConcernedModel feedMyConcernedModel) {
                handleConcernResponse(feedMyConcernedModel);
            }

            private void handleConcernResponse(FeedMyConcernedModel feedMyConcernedModel) {
                // Copies postList's paging fields one by one so callback gets the same
                // ResponseBean shape that requestFeeds delivers; if the model or its postList is
                // null, an empty ResponseBean is passed on instead.
                ResponseBean<ArrayList<FeedVo>> responseBean = new ResponseBean<>();
                if (feedMyConcernedModel != null && feedMyConcernedModel.getPostList() != null) {
                    responseBean.setResult(feedMyConcernedModel.getPostList().getResult());
                    responseBean.setBeginRow(feedMyConcernedModel.getPostList().getBeginRow());
                    responseBean.setCurrentPageNo(feedMyConcernedModel.getPostList().getCurrentPageNo());
                    responseBean.setEndRow(feedMyConcernedModel.getPostList().getEndRow());
                    responseBean.setLastPageNo(feedMyConcernedModel.getPostList().getLastPageNo());
                    responseBean.setNextPageNo(feedMyConcernedModel.getPostList().getNextPageNo());
                    responseBean.setPageSize(feedMyConcernedModel.getPostList().getPageSize());
                    responseBean.setPrevPageNo(feedMyConcernedModel.getPostList().getPrevPageNo());
                    responseBean.setTotalPage(feedMyConcernedModel.getPostList().getTotalPage());
                    responseBean.setTotalRecord(feedMyConcernedModel.getPostList().getTotalRecord());
                }
                if (callback != null) {
                    callback.onResponse(filterResponse(pageIndex, responseBean));
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return callback.onErrorr(errorBean);
            }
        });
    }

    /**
     * requestCode decides how page 1 is built: 803 and 804 pass the server page through unchanged,
     * while 801, 802 and any other code first request banner items and insert them. Each
     * successful path ends in callback.onResponse with the page after filterResponse. Errors of
     * the feed request go to callback.onErrorr, and a missing parent activity returns without any
     * call back.
     */
    protected void requestFeeds(rx.Observable<String> call, final int pageIndex, final ResponseCallback callback, final int requestCode) {
        if (getParentActivity() == null) {
            return;
        }
        getParentActivity().requestData(call, new TypeToken<ResponseBean<ArrayList<FeedVo>>>() {
        }.getType(), false, new ResponseCallback<ResponseBean<ArrayList<FeedVo>>>() {
            @Override
            public void onResponse(ResponseBean<ArrayList<FeedVo>> arrayListResponseBean) {
                handleResponse(arrayListResponseBean);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return callback.onErrorr(errorBean);
            }

            private void handleResponse(final ResponseBean<ArrayList<FeedVo>> arrayListResponseBean) {
                if (requestCode != 803 && requestCode != 804) {
                    if (pageIndex == 1) {
                        // on the first page, ads are inserted into the list at fixed intervals
                        final ArrayList<FeedVo> result = arrayListResponseBean.getResult();
                        // pos is a one-element array so the anonymous callback can advance it. The
                        // first slot and the spacing depend on the code: 801 starts at index 2 and
                        // repeats every 5, 802 starts at 3 and repeats every 4, other codes start
                        // at 3 and repeat every 3.
                        final int[] pos = new int[]{3};
                        int bannerSpace = 3;
                        if (requestCode == 801) {
                            pos[0] = 2;
                            bannerSpace = 5;
                        } else if (requestCode == 802) {
                            pos[0] = 3;
                            bannerSpace = 4;
                        }
                        final int space = bannerSpace;
                        // For these codes the feed page reaches the caller once the ad request has
                        // answered: from handleAds with the ads, or from onErrorr without them.
                        getParentActivity().requestData(FeedManager.getInstance().getFeedBanners(), new TypeToken<List<FeedDataAdModel>>() {
                        }.getType(), new ResponseCallback<List<FeedDataAdModel>>() {
                            @Override
                            public void onResponse(List<FeedDataAdModel> response) {
                                handleAds(response);
                            }

                            @Override
                            public boolean onErrorr(ErrorBean errorBean) {
                                callback.onResponse(filterResponse(pageIndex, arrayListResponseBean));
                                return true;
                            }

                            private void handleAds(final List<FeedDataAdModel> response) {
                                for (FeedDataAdModel dataAdModel : response) {
                                    // Indexes count ads already inserted, so with space 5 there
                                    // are 4 feed items between ads. For 801 with 12 feed items and
                                    // 4 ads, inserts happen at 2, 7 and 12; 12 is not beyond size
                                    // 14, so an ad can be appended at the end. Then 17 exceeds
                                    // size 15 and the loop stops.
                                    if (pos[0] > result.size()) break;
                                    FeedVo vo = new FeedVo();
                                    // Each ad becomes a FeedVo. infoType 19 routes taps in
                                    // startEdit, the link URL goes into groupName, the link type
                                    // into salaryType and its name into postCompanyName, and the
                                    // poster's xiuType records requestCode.
                                    vo.setInfoType(19);
                                    vo.setId(dataAdModel.getId());
                                    vo.setPostOwnerType(3);
                                    UserVo userVo = new UserVo();
                                    userVo.setRealname(dataAdModel.getName());
                                    userVo.setHeadImageUrl(dataAdModel.getHeadImage());
                                    userVo.setXiuType(requestCode);
                                    vo.setPostUser(userVo);
                                    vo.setImgUrl(dataAdModel.getImage());
                                    ArrayList<String> list = new ArrayList<>();
                                    list.addAll(dataAdModel.getImgList());
                                    vo.setImgUrlList(list);
                                    vo.setContent(dataAdModel.getContent());
                                    vo.setGroupName(dataAdModel.getLinkUrl());
                                    vo.setSalaryType(dataAdModel.getLinkType());
                                    vo.setPostCompanyName(dataAdModel.getLinkTypeName());
                                    result.add(pos[0], vo);
                                    pos[0] += space;
                                }
                                // The adapter shows its row of people to follow in slot 3, over the
                                // item there, so item 3 is repeated to stay listed; without that row
                                // it is not, or it would show twice.
                                if (requestCode == 801 && adapter.hasConcernedUsers() && result.size() > 3) {
                                    FeedVo vo = result.get(3);
                                    result.add(3, vo);
                                }
                                arrayListResponseBean.setResult(result);
                                callback.onResponse(filterResponse(pageIndex, arrayListResponseBean));
                            }
                        });
                    } else {
                        callback.onResponse(filterResponse(pageIndex, arrayListResponseBean));
                    }
                } else {
                    callback.onResponse(filterResponse(pageIndex, arrayListResponseBean));
                }
            }
        });
    }

    /**
     * Hook applied to every page before it reaches the paging callback; the base returns the bean
     * unchanged, and subclasses may replace or reorder its result.
     */
    protected ResponseBean<ArrayList<FeedVo>> filterResponse(final int pageIndex, final ResponseBean<ArrayList<FeedVo>> responseBean) {
        return responseBean;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Deltas of 10 px or less in either direction are ignored, so small movements don't toggle
        // the button.
        if (dy > 10) {
            hidePostButton();
        } else if (dy < -10) {
            showPostButton();
        }
    }

    private void showPostButton() {
        // The button counts as hidden when its Y is within 5 px of the fragment view's bottom.
        // Only then, and only while neither animator runs, does it slide back, so a show never
        // starts during a hide or on a button already shown.
        final int y = (int) postButton.getY();
        final int bottom = getView().getBottom();
        if (showAnimator != null && hideAnimator != null && !showAnimator.isRunning() && !hideAnimator.isRunning() && y >= bottom - 5 && y <= bottom + 5) {
            showAnimator.setDuration(300);
            showAnimator.start();
        }

    }

    private void hidePostButton() {
        final int y = (int) postButton.getY();
        // Mirror of showPostButton: the shown position is postButtonOffset above the view's
        // bottom, with the same 5 px tolerance and the same animator checks.
        final int bottom = (int) (getView().getBottom() - postButtonOffset);

        if (showAnimator != null && hideAnimator != null && !showAnimator.isRunning() && !hideAnimator.isRunning() && y >= bottom - 5 && y <= bottom + 5) {
            hideAnimator.setDuration(300);
            hideAnimator.start();
        }
    }

    @Override
    public void onFeedAdded(FeedVo feedVo) {
        // Builds a new list with the queued feed first and the current items after it, then sets
        // it on the adapter; a null item list gives a list of one.
        final List<FeedVo> items = adapter.getItems();
        List<FeedVo> results = new ArrayList<>();
        results.add(feedVo);
        if (items != null) results.addAll(items);
        adapter.setItems(results);
    }

    @Override
    public void onFeedPosted(FeedVo postedFeed, int adapterPos) {
        // When the queue reports a finished post, the whole list is reloaded rather than only the
        // one row being updated.
        refreshList();
    }

    @Override
    public void onFeedRemoved(FeedVo feedVo) {
        // Removes the feed only when the adapter's list contains it, as judged by the list's
        // equality check.
        if (adapter.getItems().contains(feedVo)) {
            adapter.removeItem(feedVo);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addListener in onCreateView so the queue stops calling into a fragment that
        // has no view.
        FeedPostQueue.getInstance().removeListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}

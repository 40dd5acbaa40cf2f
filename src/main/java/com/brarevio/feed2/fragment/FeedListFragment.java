/*
 * Fragment that shows a paged feed list with a category bar, two dropdown pickers and a floating
 * post button. The type picker selects an entry of CATEGORY_IDS and the filter picker an entry of
 * FILTER_TYPES; changing either refreshes the list. loadData sends both to the feed request, first
 * fetching followed users for page one when the adapter has none. It listens to the shared post
 * queue from onCreateView to onDestroyView, so locally queued posts appear at the top, get their
 * server id once posted and vanish when removed. Scroll direction slides the post button in or
 * out.
 */
package com.brarevio.feed2.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.utils.DensityUtils;

import com.brarevio.feed2.R;
import com.brarevio.feed2.activity.FeedDetailActivity;
import com.brarevio.feed2.adapter.FeedListAdapter;
import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.infoflow.fragment.InfoFlowFragment;
import com.brarevio.infoflow.widget.LoadListView;
import com.brarevio.infoflow.widget.RefreshLoadListView;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.model.FeedVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明:供需列表
 */
public class FeedListFragment extends InfoFlowFragment<FeedVo> implements LoadHelper, FeedListAdapter.FeedListListener, FeedPostQueue.PostQueueListener, FeedHolder.PostLikeListener {

    /**
     * Indexed by filterIndex, with one entry per filter view built in initFilterPopup; index 0
     * sends "1".
     */
    private static final String[] FILTER_TYPES = {"1", "2", "3"};
    /**
     * Indexed by typeIndex and kept in the same order as typeViews, so picking the second type
     * view (index 1) sends category "2". The "type" argument must therefore stay within 0 to 5.
     */
    private static final String[] CATEGORY_IDS = {"0", "2", "1", "4", "5" ,"8"};

    private FeedListAdapter adapter;
    private int filterIndex = 0;
    private int typeIndex = 0;
    private View categoryBar;
    private TextView postButton;
    private PopupWindow typePopup;
    private PopupWindow filterPopup;
    private ArrayList<TextView> typeViews;
    private ArrayList<TextView> filterViews;
    private FeedTypeDialog postDialog;
    /**
     * Slide distance of the post button in pixels (60dp). It is used both as the animators' travel
     * and in the hidden-position check.
     */
    private float buttonOffset;
    private View headerView;
    private int categoryHeight;

    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    private LoadListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView, so queue events reach the fragment only
        // while it has a view.
        FeedPostQueue.getInstance().addListener(this);
        View view = initView(inflater, container, R.layout.fragment_feed_list);
        // The layout's root is cast to RefreshLoadListView. Its inner list is kept for
        // createListView and sends scroll events to onScrolled for the post button.
        listView = ((RefreshLoadListView) view).getLoadListView();
        listView.setOnRecyclerViewScrollListener(this);
        postButton = (TextView) view.findViewById(R.id.tv_feed_list_post);
        initCategoryBar(view);
        return view;
    }

    private void initCategoryBar(View view) {
        categoryHeight = DensityUtils.dpToPx(getActivity(), 75);
        categoryBar = view.findViewById(R.id.fl_feed_list_cate);

        categoryBar.findViewById(R.id.ll_feed_list_type).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onTypeClicked(v);
            }
        });
        categoryBar.findViewById(R.id.ll_feed_list_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onFilterClicked(v);
            }
        });
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        Bundle bundle = getArguments();
        // The initial category comes from the "type" argument and defaults to 0 when no arguments
        // were given.
        typeIndex = bundle != null ? bundle.getInt("type", 0) : 0;
        buttonOffset = DensityUtils.dpToPx(getActivity(), 60);
        // The shown position is translationY 0 and the hidden one is buttonOffset lower. Showing
        // overshoots slightly, while hiding uses the default interpolator.
        showAnimator = ObjectAnimator.ofFloat(postButton, "translationY", buttonOffset, 0);
        showAnimator.setInterpolator(new OvershootInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(postButton, "translationY", 0, buttonOffset);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPostDialog();
            }
        });
        // Both popups are built here, after onCreateView has found the bar and the button.
        // onTypeClicked and onFilterClicked index into their view lists.
        initTypePopup();
        initFilterPopup();
        refresh();

        // After the first load starts, the queue is asked to handle its next pending post. Its
        // events then arrive through the listener methods below.
        FeedPostQueue.getInstance().processNext();
    }

    private void showPostDialog() {
        // Created once and reused, so later taps show the same dialog instance.
        if (postDialog == null) {
            postDialog = new FeedTypeDialog(getActivity());
        }
        FeedTypeDialog dialog = postDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    private void initTypePopup() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.pop_feed_list_type, null);
        // The last argument makes the popup focusable, so it takes touches and key events while
        // shown.
        typePopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        typePopup.setTouchable(true);
        //这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        typePopup.setBackgroundDrawable(new BitmapDrawable());

        // The order of these views defines typeIndex and must match CATEGORY_IDS.
        typeViews = new ArrayList<>();
        typeViews.add((TextView) view.findViewById(R.id.feed_list_type_all));
        typeViews.add((TextView) view.findViewById(R.id.feed_list_type_demand));
        typeViews.add((TextView) view.findViewById(R.id.feed_list_type_news));
        typeViews.add((TextView) view.findViewById(R.id.feed_list_type_recruit));
        typeViews.add((TextView) view.findViewById(R.id.feed_list_type_service));
        typeViews.add((TextView) view.findViewById(R.id.feed_list_type_ask));

        for (int i = 0; i < typeViews.size(); i++) {
            final int index = i;
            typeViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Clears the old choice's highlight. The new choice is highlighted by
                    // onTypeClicked the next time the popup opens.
                    typeViews.get(typeIndex).getPaint().setFakeBoldText(false);
                    typeViews.get(typeIndex).setSelected(false);
                    typeIndex = index;
                    ((TextView) categoryBar.findViewById(R.id.tv_feed_list_type)).setText(getFilterText());
                    // Runs after typeIndex is updated, so the reload uses the new category.
                    refresh();
                    typePopup.dismiss();
                }
            });
        }
    }

    private void initFilterPopup() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.pop_feed_list_filter, null);
        filterPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setTouchable(true);
        //这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        filterPopup.setBackgroundDrawable(new BitmapDrawable());

        // Three views, matching the three FILTER_TYPES entries by index.
        filterViews = new ArrayList<>();
        filterViews.add((TextView) view.findViewById(R.id.feed_list_filter_all));
        filterViews.add((TextView) view.findViewById(R.id.feed_list_filter_follow));
        filterViews.add((TextView) view.findViewById(R.id.feed_list_filter_relevant));

        for (int i = 0; i < filterViews.size(); i++) {
            final int index = i;
            filterViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    filterViews.get(filterIndex).getPaint().setFakeBoldText(false);
                    filterViews.get(filterIndex).setSelected(false);
                    filterIndex = index;
                    ((TextView) categoryBar.findViewById(R.id.tv_feed_list_filter)).setText(getTypeText());
                    refresh();
                    filterPopup.dismiss();
                }
            });
        }
    }

    @Override
    protected LoadListView<FeedVo> createListView() {
        // Returns the list found in onCreateView, so this is valid only after the view exists.
        return listView;
    }

    @Override
    protected InfoFlowAdapter<FeedVo> createAdapter() {
        // Kept in a field because loading, likes and queue callbacks all work on this adapter.
        adapter = new FeedListAdapter();
        adapter.setListener(this);
        adapter.setHolderListener(this);
        return adapter;
    }

    @Override
    public void startDetail(int position, FeedVo item, int code) {
        if (item.getId() >= 0) {  //临时的id是负数
            // Only items with a server id of zero or more open the detail screen. The result comes
            // back to onActivityResult with the given code.
            Intent intent = new Intent(getActivity(), FeedDetailActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivityForResult(intent, code);
        }
    }

    @Override
    public void loadData(int currentPage, ResponseCallback callback) {
        // Followed users are fetched only for page one and only while the adapter has none. Every
        // other request goes straight to the feeds.
        if (currentPage == 1 && !adapter.hasUsers()) {
            loadFollowedUsers(callback);
        } else {
            loadFeeds(currentPage, callback);
        }
    }

    private void loadFollowedUsers(final ResponseCallback<HttpResponse<ArrayList<FeedVo>>> callback) {
        getParentActivity().request(cn.lanlarex.www.manager.api.UserManager.getInstance().getFollowedUsers(1, 0), new TypeToken<ArrayList<UserVo>>() {
        }.getType(), new ResponseCallback<ArrayList<UserVo>>() {
            @Override
            public boolean onErrorr(ErrorBean error) {
                // A failed user request still loads page one of the feeds, so the list does not
                // depend on the users call.
                loadFeeds(1, callback);
                return true;
            }

            @Override
            public void onResponse(ArrayList<UserVo> response) {
                adapter.setUsers(response);
                loadFeeds(1, callback);
            }
        });
    }

    private void loadFeeds(final int page, final ResponseCallback<HttpResponse<ArrayList<FeedVo>>> callback) {
        // Requests ten feeds per page, using the current filter and category indexes.
        getParentActivity().request(FeedManager.getInstance().getFeedListByType(FILTER_TYPES[filterIndex], CATEGORY_IDS[typeIndex], page, 10), new TypeToken<HttpResponse<ArrayList<FeedVo>>>() {
        }.getType(), false, new ResponseCallback<HttpResponse<ArrayList<FeedVo>>>() {
            @Override
            public boolean onErrorr(ErrorBean error) {
                return callback.onErrorr(error);
            }

            @Override
            public void onResponse(HttpResponse<ArrayList<FeedVo>> response) {
                // On page one, posts saved in the queue go in front of the server results in
                // reversed order: saved [A, B] with server [C] gives [B, A, C]. A null response is
                // replaced by a new one so the saved posts still show.
                if (page == 1) {
                    ArrayList<FeedVo> feeds = FeedPostQueue.getInstance().loadSavedFeeds();
                    if (feeds != null && feeds.size() > 0) {
                        if (response == null) {
                            response = new HttpResponse<>();
                        }
                        ArrayList<FeedVo> temp = new ArrayList<>(feeds);
                        Collections.reverse(temp);
                        if (response.getResult() != null) {
                            temp.addAll(response.getResult());
                        }
                        response.setResult(temp);
                    }
                }
                // The outer callback gets the merged response. For later pages, or when nothing is
                // saved, it gets the server response unchanged.
                callback.onResponse(response);
            }
        });
    }

    @Override
    public void onHeaderBound(View itemView) {
        headerView = itemView;
    }

    @Override
    public void onCreateClicked() {
        showPostDialog();
    }

    @Override
    public void onFilterClicked(View view) {
        // The current filter option is marked bold and selected before the popup opens, so the
        // active choice stands out.
        filterViews.get(filterIndex).getPaint().setFakeBoldText(true);
        filterViews.get(filterIndex).setSelected(true);
        PopupWindow popup = filterPopup;
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(view);
        } else {
            VdsAgent.showAsDropDown(popup, view);
        }
    }

    @Override
    public void onTypeClicked(View view) {
        typeViews.get(typeIndex).getPaint().setFakeBoldText(true);
        typeViews.get(typeIndex).setSelected(true);
        PopupWindow popup = typePopup;
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(view);
        } else {
            VdsAgent.showAsDropDown(popup, view);
        }
    }

    @Override
    public String getTypeText() {
        String text = getString(R.string.feed_list_filter);
        // Index 0 keeps the generic filter label, and a higher index uses that option's text;
        // filterIndex 2 shows the third view's text. The null and size checks cover calls made
        // before initFilterPopup.
        if (filterIndex > 0 && filterViews != null && filterViews.size() > filterIndex) {
            text = filterViews.get(filterIndex).getText().toString();
        }
        return text;
    }

    @Override
    public String getFilterText() {
        String text = getString(R.string.feed_type_all);
        // Unlike getTypeText, index 0 also uses the view's text here; the generic string is used
        // only before typeViews exists.
        if (typeViews != null && typeViews.size() > typeIndex) {
            text = typeViews.get(typeIndex).getText().toString();
        }
        ((TextView) categoryBar.findViewById(R.id.tv_feed_list_type)).setText(text);
        // The bar's type label has already been set to this text, so calling this method also
        // updates the bar.
        return text;
    }

    @Override
    public void onLike(TextView view, FeedVo item, int status, int position) {
        // The status is sent as the action string; sendLike treats "-1" as an unlike and anything
        // else as a like.
        sendLike(String.valueOf(status), String.valueOf(item.getId()), position);
    }

    private void sendLike(final String action, String feedId, final int position) {
        getParentActivity().request(FeedManager.getInstance().likeFeed(feedId, action), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // The list position is turned back into an item by taking off the header rows and
                // then applying the adapter's own adjustment.
                FeedVo feed = adapter.getItem(adapter.adjustPosition(position - adapter.headerCount));
                // The item changes only after the server succeeds. An unlike with likedCnt 5 sets
                // isLiked 0 and the count to 4, while a like sets isLiked 1 and the count to 6.
                if (action.equalsIgnoreCase("-1")) {
                    feed.setIsLiked(0);
                    feed.setLikedCnt(feed.getLikedCnt() - 1);
                } else {
                    feed.setIsLiked(1);
                    feed.setLikedCnt(feed.getLikedCnt() + 1);
                }
                // Notified at the raw list position, which includes the header rows.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts here; an OK result closes the post dialog if it is showing.
        if (resultCode == Activity.RESULT_OK && postDialog != null && postDialog.isShowing()) {
            postDialog.dismiss();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scroll steps of 10 pixels or less in either direction are ignored, so small movements do
        // not move the button.
        if (dy > 10) {
            hidePostButton();
        } else if (dy < -10) {
            showPostButton();
        }
    }

    private void showPostButton() {
        int top = (int) postButton.getY();
        int bottom = getView().getBottom();
        // Starts only when neither animation is running and the button's top is within 5 pixels of
        // the view's bottom. With a bottom of 1000, the top must be 995 to 1005.
        if (showAnimator == null || hideAnimator == null || showAnimator.isRunning() || hideAnimator.isRunning() || top < bottom - 5 || top > bottom + 5) {
            return;
        }
        showAnimator.setDuration(300);
        showAnimator.start();
    }

    private void hidePostButton() {
        int top = (int) postButton.getY();
        // The expected top is the view's bottom less buttonOffset, with the same 5-pixel tolerance
        // and running-animation checks as showPostButton.
        int bottom = (int) (getView().getBottom() - buttonOffset);
        if (showAnimator == null || hideAnimator == null || showAnimator.isRunning() || hideAnimator.isRunning() || top < bottom - 5 || top > bottom + 5) {
            return;
        }
        hideAnimator.setDuration(300);
        hideAnimator.start();
    }

    @Override
    public void onFeedAdded(FeedVo feed) {
        // A new list is built with the added feed first and the old items after it, then handed to
        // the adapter whole.
        List<FeedVo> items = adapter.getItems();
        List<FeedVo> feeds = new ArrayList<>();
        feeds.add(feed);
        if (items != null) {
            feeds.addAll(items);
        }
        adapter.setItems(feeds);
    }

    @Override
    public void onFeedPosted(FeedVo feed, int id) {
        List<FeedVo> items = adapter.getItems();
        // A feed that is not in the list is ignored, and so is any event before the list has
        // loaded.
        if (items == null || items.indexOf(feed) < 0) {
            return;
        }
        int index = items.indexOf(feed);
        // The local entry takes its server id, which lets startDetail open it from now on.
        items.get(index).setId(id);
        // Maps the list index to an adapter row. Header rows are added, plus one more row when
        // users exist and the index is 3 or more; with headerCount 1, index 4 becomes 6 and index
        // 2 becomes 3.
        if (adapter.hasUsers() && index >= 3) {
            index++;
            index += adapter.headerCount;
        } else {
            index += adapter.headerCount;
        }
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onFeedRemoved(FeedVo feed) {
        // Only a feed the adapter holds is removed; otherwise nothing changes.
        if (adapter.getItems().contains(feed)) {
            adapter.removeItem(feed);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the addListener call in onCreateView.
        FeedPostQueue.getInstance().removeListener(this);
    }

}

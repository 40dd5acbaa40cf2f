/*
 * Shows one group's page: a RecyclerView whose adapter comes from GroupDetailPresenter, a title
 * bar that fades in as the list scrolls, and a bottom text bar that slides out when scrolling down
 * and back when scrolling up. onCreate reads the group id, wires the presenter with the id, the
 * handler and the binding, builds the list, and then loads the group. When the group arrives, the
 * callback set in loadGroup either shows the unavailable stub or binds the group and asks the
 * presenter for feeds. The activity also listens to the shared FeedPostQueue from onCreate until
 * onDestroy, so queued posts are inserted, given their server id, or removed in the adapter.
 */
package com.brarevio.community.group.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.CartItemAnimator;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.StatusBarLightMode;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.databinding.GroupDetailBinding;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.group.adapter.GroupHeaderAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupDetailPresenter;
import com.brarevio.community.group.presenter.Refreshable;
import com.nineoldandroids.animation.ObjectAnimator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.ArrayList;
import java.util.List;

public class GroupMainActivity extends BaseActivity implements FeedPostQueue.PostQueueListener, Refreshable {
    /**
     * Running vertical scroll of the list in pixels, built from dy deltas and clamped at 0; it is
     * compared with headerHeight to style the title bar, and resetScroll sets it back to 0.
     */
    public float scrollY;
    public String imagePath;
    private GroupDetailBinding binding;
    private int groupId;
    private GroupVo groupVo;
    private GroupDetailPresenter presenter;
    private GroupHeaderAdapter adapter;
    private ObjectAnimator showAnimator = null;
    private ObjectAnimator hideAnimator = null;
    /**
     * Distance in pixels, from 92 dp, that the bottom bar moves between shown (translation 0) and
     * hidden.
     */
    private int translationOffset;
    private int headerHeight;
    /**
     * Kept so the deleted stub is inflated at most once, because a ViewStub can only be inflated a
     * single time.
     */
    private View inflatedView;
    /**
     * Receives the presenter's messages: 526 carries a Bundle whose "filename" string is uploaded
     * together with imagePath, and 527 shows the upload-failed toast; any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // image file is ready: drop cached copies and upload it
                case 526:
                    Bundle bundle = (Bundle) msg.obj;
                    String url = bundle.getString("filename");
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    // Evicting the file URI from both Fresco caches makes the image load again
                    // from the file instead of a stale bitmap cached under the same path.
                    imagePipeline.evictFromMemoryCache(Uri.parse("file:///" + imagePath));
                    imagePipeline.evictFromDiskCache(Uri.parse("file:///" + imagePath));
                    presenter.uploadImage(null, url, imagePath);
                    break;
                case 527:
                    ToastUtil.show(GroupMainActivity.this, R.string.upload_image_failed);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_main);
        // Registering before processNext at the end of onCreate means queue events fired by that
        // call already reach this activity.
        FeedPostQueue.getInstance().addListener(this);
        groupId = parseGroupId();
        presenter = new GroupDetailPresenter(this);
        // The presenter must have the id and the handler before initContent calls createPresenter
        // and before loadGroup runs.
        presenter.setGroupId(groupId);
        presenter.setHandler(handler);
        binding.setPresenter(presenter);
        // groupVo is still null at this point; handleGroup binds the loaded group later.
        binding.setGroup(groupVo);

        setTranslucentStatus();
        StatusBarLightMode.StatusBarLightMode(this);
        initContent();
        loadGroup();
        FeedPostQueue.getInstance().processNext();
    }

    /**
     * Takes the "id" extra, or else "groupId", whatever its boxed type, turns it into a string and
     * parses it; with neither extra the id is 0. An Integer extra 15 becomes "15" and then 15,
     * while a value that is not a decimal integer string makes Integer.valueOf throw
     * NumberFormatException.
     */
    private int parseGroupId() {
        Integer groupId = Integer.valueOf(getIntent().hasExtra("id") ? String.valueOf(getIntent().getExtras().get("id"))
                : getIntent().hasExtra("groupId") ? (String.valueOf(getIntent().getExtras().get("groupId"))) : "0");
        return groupId;
    }

    @Override
    public void initContent() {
        headerHeight = (int) getResources().getDimension(R.dimen.header_view_height);
        binding.memberList.setHasFixedSize(true);
        binding.memberList.setItemAnimator(new CartItemAnimator());
        ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(this);
        layoutManager.setupHelper(binding.memberList, new LoadMoreListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView) {

            }

            @Override
            public void onLoadMore(RecyclerView view) {
                // Returning while a page is loading or after the last page keeps one scroll from
                // queuing duplicate page requests.
                if (adapter.loading || adapter.endReached) {
                    return;
                }
                // The page is advanced before the request, and paging goes through loadGroup: the
                // group is fetched again and its callback then calls presenter.loadFeeds.
                presenter.page++;
                adapter.setState(-103);
                loadGroup();
            }
        });
        layoutManager.getScrollHelper().setScrollListener(binding.memberList, new LoadHelper() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                binding.iconLayout.setVisibility(View.VISIBLE);
                // Clamping keeps overscroll from driving the total negative; for example dy 30
                // then -50 gives 0, not -20.
                scrollY = Math.max(scrollY + dy, 0);
                updateTitleBar();
                // The 10 px threshold ignores jitter: dy 25 hides the bar, dy -25 shows it, and dy
                // 5 changes nothing.
                if (dy > 10) {
                    hideBottomBar();
                } else if (dy < -10) {
                    showBottomBar();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        layoutManager.setLoadMode(1);
        binding.memberList.setLayoutManager(layoutManager);
        // The presenter creates the adapter, which is why onCreate builds the presenter before
        // calling initContent.
        adapter = (GroupHeaderAdapter) presenter.createPresenter();
        binding.memberList.setAdapter(adapter);
        translationOffset = DensityUtil.dip2px(this, 92);
        // Show runs from the offset to 0 with an overshoot and hide runs from 0 to the offset;
        // both move the same deletedText view.
        showAnimator = ObjectAnimator.ofFloat(binding.deletedText, "translationY", translationOffset, 0);
        showAnimator.setInterpolator(new OvershootInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(binding.deletedText, "translationY", 0, translationOffset);

        // When a tint manager exists, both top bars are padded by the status bar height so their
        // content sits below the translucent status bar set in onCreate.
        if (statusBarTintManager != null) {
            ViewCompat.setPaddingRelative(binding.iconLayout, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
            ViewCompat.setPaddingRelative(binding.titleLayout, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * Starts the show animation only when neither animator is running and the bar's top is at or
     * below the root layout's bottom edge, which keeps a show from restarting in the middle of an
     * animation.
     */
    private void showBottomBar() {
        int currentY = (int) binding.deletedText.getY();
        if (showAnimator == null || hideAnimator == null
                || showAnimator.isRunning() || hideAnimator.isRunning())
            return;
        if (currentY >= binding.rootLayout.getHeight()) {
            showAnimator.setDuration(300);
            showAnimator.start();
        }
    }

    /**
     * Mirror of showBottomBar: the bar hides only when both animators are idle and its top is at
     * or above the root layout's bottom edge.
     */
    private void hideBottomBar() {
        int currentY = (int) binding.deletedText.getY();
        if (showAnimator == null || hideAnimator == null
                || showAnimator.isRunning() || hideAnimator.isRunning())
            return;
        if (currentY <= binding.rootLayout.getHeight()) {
            hideAnimator.setDuration(300);
            hideAnimator.start();
        }
    }

    /**
     * Past headerHeight the bar is fully opaque with dark icons and, on API 23 and up, the light
     * status bar flag, but only once the adapter exists. Within the header the bar uses white
     * icons and alpha scrollY / headerHeight, so 150 px scrolled of a 300 px header gives 0.5.
     */
    private void updateTitleBar() {
        if (scrollY > headerHeight) {
            if (adapter != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                binding.iconLayout.setAlpha(1.0f);
                binding.avatarImage.setImageResource(R.drawable.back);
                binding.iconImage.setImageResource(R.drawable.personal_setting);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            binding.avatarImage.setImageResource(R.drawable.base_arrow_left_white);
            binding.iconImage.setImageResource(R.drawable.group_main_info);
            binding.iconLayout.setAlpha(scrollY / headerHeight);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the presenter's callback on every call, then requests the group; a null group in
     * the response is ignored.
     */
    private void loadGroup() {
        presenter.setCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                handleGroup((GroupVo) data);
            }

            public void handleGroup(GroupVo group) {
                if (group == null) {
                    return;
                }
                // Status 2 switches to the unavailable view and loads no feeds; any other status
                // binds the group to the layout and the adapter before loadFeeds.
                if (group.getStatus() == 2) {
                    showUnavailable(group);
                } else {
                    groupVo = group;
                    binding.setGroup(groupVo);
                    adapter.setGroup(group);
                    adapter.notifyDataSetChanged();
                    presenter.loadFeeds();
                }
            }
        });
        presenter.loadGroup(groupId);
    }


    private void showUnavailable(GroupVo group) {
        setStatusBarTint(true);
        if (inflatedView == null) {
            inflatedView = binding.deletedStub.getViewStub().inflate();
        }
        ((TextView) findViewById(R.id.head_title)).setText(group.getGroupName());
        findViewById(R.id.head_view_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Every finish path, including the stub's back button, passes the latest loaded group here
        // (null if none arrived) to the presenter before super.finish().
        presenter.finishWithResult(groupVo);
        super.finish();
    }

    @Override
    public void resetScroll() {
        // Zeroing the scroll total and restyling returns the title bar to its header state at
        // alpha 0.
        scrollY = 0;
        updateTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FeedPostQueue.getInstance().removeListener(this);
    }

    /**
     * Builds a new list with the added feed first, followed by the current items, so a queued post
     * shows at the top; a null item list yields only the new feed.
     */
    @Override
    public void onFeedAdded(FeedVo feedItem) {
        List<FeedVo> list = adapter.getItems();
        List<FeedVo> feedList = new ArrayList<>();
        feedList.add(feedItem);
        if (list != null) {
            feedList.addAll(list);
        }
        adapter.setItems(feedList);
    }

    /**
     * Finds the feed by equals, stores the server id on the list's own instance, and turns the
     * list index into an adapter position: one extra row when the adapter has concerned users and
     * the index is 3 or more, plus headerCount. Index 4 with concerned users and headerCount 1
     * gives position 6.
     */
    @Override
    public void onFeedPosted(FeedVo feedItem, int feedPostId) {
        List<FeedVo> list = adapter.getItems();
        if (list != null && list.indexOf(feedItem) >= 0) {
            int index = list.indexOf(feedItem);
            FeedVo bean = list.get(index);
            bean.setId(feedPostId);
            int position = index;
            if (adapter.hasConcernedUsers() && index >= 3) {
                position = index + 1;
            }
            position = position + adapter.headerCount;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFeedRemoved(FeedVo feedItem) {
        if (adapter.getItems().contains(feedItem)) {
            adapter.removeItem(feedItem);
        }
    }

}

/*
 * Group home page: it reads a group id from the launch intent, loads the group, and either shows
 * an empty header layout or binds the group and loads its feeds into a paged RecyclerView.
 * Scrolling adds up scrollY to fade in the title bar and swap its icons, and it slides the header
 * view in or out with two animators. The activity listens to FeedPostQueue while it lives: it puts
 * added feeds first in the list, gives posted feeds their new id and drops removed ones. An upload
 * handler given to the view model receives message 526 to clear the cached image and upload it, or
 * 527 to show a failure toast.
 */
package com.brarevio.feed2.activity;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.NoAlphaItemAnimator;
import cn.lanlarex.www.recyclerview.ScrollListener;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.utils.ToastUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ActivityUtils;

import com.brarevio.feed2.R;
import com.brarevio.feed2.databinding.GroupMainBinding;
import com.brarevio.feed2.adapter.GroupMainAdapter;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.feed2.viewMode.GroupMainCallback;
import com.brarevio.feed2.viewMode.GroupMainViewModel;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.group.models.GroupVo;
import com.nineoldandroids.animation.ObjectAnimator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子主页
 */
public class GroupMainActivity extends BaseActivity implements FeedPostQueue.PostQueueListener, GroupMainCallback {
    /**
     * Total vertical scroll since the last reset, kept at 0 or more; updateTitleStyle compares it
     * with headerHeight.
     */
    public float scrollY;
    GroupMainBinding binding;
    private int headerHeight;
    /**
     * Stays null until a response whose status is not 2 arrives; it is also what finish hands to
     * finishWithResult.
     */
    private GroupVo group;
    private View emptyView;
    private int groupId;
    private GroupMainViewModel viewModel;
    /**
     * 动画
     */
    private ObjectAnimator showAnimator = null;
    private ObjectAnimator hideAnimator = null;
    /**
     * 头部动画位移距离
     */
    private int translationDistance;
    private GroupMainAdapter adapter;
    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity. The
     * view model posts to it after setHandler.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The Bundle carries the server filename. The local file at the public imagePath
                // field is cleared from Fresco's memory and disk caches so the new picture is not
                // served from cache, and then it is uploaded.
                case 526:
                    Bundle bundle = (Bundle) msg.obj;
                    String filename = bundle.getString("filename");
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(Uri.parse("file:///" + imagePath));
                    imagePipeline.evictFromDiskCache(Uri.parse("file:///" + imagePath));
                    viewModel.uploadImage(null, filename, imagePath);
                    break;
                case 527:
                    ToastUtils.show(GroupMainActivity.this, R.string.upload_image_failed);
                    break;
            }
        }
    };
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feed2_group_main);

        // Registered before processNext below, and removed again in onDestroy.
        FeedPostQueue.getInstance().addListener(this);

        groupId = parseGroupId();
        viewModel = new GroupMainViewModel(this);
        viewModel.setGroupId(groupId);
        viewModel.setHandler(uploadHandler);
        binding.setViewModel(viewModel);
        // group is still null here; the binding is set again once handleGroup receives a usable
        // group.
        binding.setGroup(group);
        setTranslucentStatus();

        ActivityUtils.initStatusBar(this);

        initViews();
        loadGroup();

        // Runs last, so any queue callbacks find the listener registered and the adapter created.
        FeedPostQueue.getInstance().processNext();
    }

    /**
     * "id" is used before "groupId", and String.valueOf accepts either a number or a text extra.
     * With neither extra the id is 0. A non-numeric value, or a null extra that becomes "null",
     * makes Integer.valueOf throw NumberFormatException.
     */
    private int parseGroupId() {
        String value = "0";
        if (getIntent().hasExtra("id")) {
            value = String.valueOf(getIntent().getExtras().get("id"));
        } else if (getIntent().hasExtra("groupId")) {
            value = String.valueOf(getIntent().getExtras().get("groupId"));
        }
        return Integer.valueOf(value);
    }

    public void initViews() {
        headerHeight = (int) (getResources().getDimension(R.dimen.header_view_height));

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this);

        manager.setLoadMoreListener(binding.recyclerView, new LoadMoreListener() {

            @Override
            public void onScrolledToTop(RecyclerView recyclerView) {

            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Loads the next page only when the adapter is neither loading nor on its last
                // page. The page number is raised before the request, and loadGroup fetches the
                // group again before loadFeeds runs.
                if (!adapter.loading && !adapter.isLastPage) {
                    viewModel.page++;
                    adapter.setState(-103);
                    loadGroup();
                }
            }
        });

        manager.getScrollHelper().addScrollListener(binding.recyclerView, new ScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                binding.titleBar.setVisibility(View.VISIBLE);
                // Clamped so an overscroll upward cannot go negative. With scrollY 5 and dy -20,
                // the result is max(-15, 0) = 0.
                scrollY = Math.max(scrollY + dy, 0);
                updateTitleStyle();
                // Moves within ±10 px do nothing. A larger downward scroll hides the header and a
                // larger upward one shows it.
                if (dy > 10) {
                    hideBar();
                } else if (dy < -10) {
                    showBar();
                }
            }
        });
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // The view model builds the adapter, and the cast requires it to be a GroupMainAdapter.
        adapter = (GroupMainAdapter) viewModel.createAdapter();
        binding.recyclerView.setAdapter(adapter);

        translationDistance = DensityUtils.dp2px(this, 60);
        // The show animator moves the header from 60 dp down back to its place with an overshoot;
        // the hide animator moves it the other way with a plain curve.
        showAnimator = ObjectAnimator.ofFloat(binding.header, "translationY", translationDistance, 0);
        showAnimator.setInterpolator(new OvershootInterpolator());

        hideAnimator = ObjectAnimator.ofFloat(binding.header, "translationY", 0, translationDistance);

        // 沉浸式适配（Toolbar paddingtop）
        if (statusBarTintManager != null) {
            // With a translucent status bar, both bars get top padding equal to the status bar
            // height so their content starts below it.
            ViewCompat.setPaddingRelative(binding.titleBar, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
            ViewCompat.setPaddingRelative(binding.toolbar, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
        }

    }

    /**
     * 显示 + 上移
     */
    private void showBar() {

        int y = (int) binding.header.getY();

        // Both animators must exist and neither may be running, so two slides never overlap.
        // Showing happens only while the header's y is at or below the container's height, which
        // means it has been moved down.
        if (showAnimator != null && hideAnimator != null
                && !(showAnimator.isRunning() || hideAnimator.isRunning())
                && y >= binding.headerContainer.getHeight()) {

            showAnimator.setDuration(300);
            showAnimator.start();
        }
    }

    /**
     * 隐藏 + 下移
     */
    private void hideBar() {

        int y = (int) binding.header.getY();

        // Mirror of showBar: hiding happens only while the header's y has not yet gone past the
        // container's height.
        if (showAnimator != null && hideAnimator != null
                && !(showAnimator.isRunning() || hideAnimator.isRunning())
                && y <= binding.headerContainer.getHeight()) {

            hideAnimator.setDuration(300);
            hideAnimator.start();
        }
    }

    private void updateTitleStyle() {
        // Past the header height the bar is opaque with dark icons, and on API 23 and later the
        // status bar gets dark text through the light flag.
        if (this.scrollY > headerHeight) {
            if (adapter != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                binding.titleBar.setAlpha(1.0f);
                binding.backButton.setImageResource(R.drawable.back);
                binding.settingButton.setImageResource(R.drawable.personal_setting);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            binding.backButton.setImageResource(R.drawable.base_arrow_left_white);
            binding.settingButton.setImageResource(R.drawable.group_main_info);
            // Alpha grows in proportion to scroll: with headerHeight 300 and scrollY 150, the bar
            // is at 0.5.
            binding.titleBar.setAlpha(this.scrollY / headerHeight);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    private void loadGroup() {
        // The callback is set before loadGroup so that the response reaches handleGroup.
        viewModel.setCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleGroup((GroupVo) response);
            }

            public void handleGroup(GroupVo groupVo) {
                if (groupVo != null) {
                    // Status 2 shows only the empty header layout; group is not stored and no
                    // feeds are loaded.
                    if (groupVo.getStatus() == 2) {
                        showGroupHeader(groupVo);
                    } else {
                        group = groupVo;
                        binding.setGroup(group);
                        adapter.setGroup(groupVo);
                        adapter.notifyDataSetChanged();
                        // Feeds are requested only after the group is bound to the view and the
                        // adapter.
                        viewModel.loadFeeds();
                    }
                }
            }
        });
        viewModel.loadGroup(groupId);
    }

    private void showGroupHeader(GroupVo group) {
        setTranslucentStatusBar(true);
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // loads.
        if (emptyView == null) {
            emptyView = binding.emptyStub.getViewStub().inflate();
        }
        TextView titleTv = (TextView) findViewById(R.id.head_title);
        titleTv.setText(group.getGroupName());
        findViewById(R.id.head_view_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Runs before super.finish so the result is set in time; group is still null if no usable
        // group was loaded.
        viewModel.finishWithResult(group);
        super.finish();
    }

    @Override
    public void resetScroll() {
        // The style is computed after scrollY is reset to 0.
        this.scrollY = 0;
        this.updateTitleStyle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FeedPostQueue.getInstance().removeListener(this);
    }

    @Override
    public void onFeedAdded(FeedVo feedVo) {
        // Builds a new list with the new feed first, so [A, B] plus C becomes [C, A, B].
        List<FeedVo> preFeeds = adapter.getItems();
        List<FeedVo> feeds = new ArrayList<>();
        feeds.add(feedVo);
        if (preFeeds != null) {
            feeds.addAll(preFeeds);
        }
        adapter.setItems(feeds);
    }

    @Override
    public void onFeedPosted(FeedVo feed, int newId) {
        List<FeedVo> feeds = adapter.getItems();
        // Found with FeedVo.equals; a feed that is not in the list is ignored.
        if (feeds == null || feeds.indexOf(feed) < 0) {
            return;
        }
        int index = feeds.indexOf(feed);
        feeds.get(index).setId(newId);
        int adapterIndex;
        // Converts a list index into an adapter position. With headerCount 1 and users shown,
        // index 4 maps to 6, because one extra row sits before the fourth feed, while index 2 maps
        // to 3.
        if (adapter.hasUsers() && index >= 3) {
            adapterIndex = index + 1 + adapter.headerCount;
        } else {
            adapterIndex = index + adapter.headerCount;
        }
        adapter.notifyItemChanged(adapterIndex);
    }

    @Override
    public void onFeedRemoved(FeedVo feedVo) {
        // Removes only the first equal feed, and only if one is present.
        if (adapter.getItems().contains(feedVo)) {
            adapter.removeItemAt(adapter.getItems().indexOf(feedVo));
        }
    }
}

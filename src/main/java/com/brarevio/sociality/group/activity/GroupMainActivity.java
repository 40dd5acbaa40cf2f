/*
 * Shows one group's page: a header with the group's cover and details, then its paged post feed,
 * with a title bar that fades in and a floating post button for managers. Loading always runs as a
 * chain: loadGroupInfo fetches the group detail, then either swaps in the deleted-group view or
 * stores groupVo and calls loadFeeds for the current page. Scroll events drive the title alpha,
 * through the summed scrollOffset, and the float button animations. Cover changes pass through
 * messageHandler: a picked image path starts a token request and upload, and a successful upload
 * saves the new URL and reloads the cover. Changes made here or in child screens are recorded in
 * infoChanged and groupUpdated, which finish() turns into a result for the caller.
 */
package com.brarevio.sociality.group.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.userhome.UploadManager;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.NoAlphaItemAnimator;
import cn.lanlarex.www.recyclerview.ScrollListener;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.sociality.R;
import com.brarevio.feed2.activity.FeedDetailActivity;
import com.brarevio.sociality.feed.FeedListAdapter;
import com.brarevio.sociality.feed.holder.FeedHolder;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.adapter.GroupMainAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.nineoldandroids.animation.ObjectAnimator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

import java.io.File;
import java.util.List;

public class GroupMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, InfoFlowAdapter.OnItemClickListener<FeedVo>, FeedListAdapter.FilterClickListener, FeedHolder.FeedActionListener, GroupMainAdapter.HeaderActionListener {
    private RecyclerView recyclerView;
    private TextView titleView;
    private RelativeLayout titleLayout;
    private ImageView mainInfoView;
    private RelativeLayout iconLayout;
    private ImageView floatButton;
    private RelativeLayout rootLayout;
    private ViewStub deletedStub;
    private GroupMainAdapter adapter;
    /**
     * Set true when a refresh starts and reset by clearPendingRefresh once the feed request
     * returns or fails.
     */
    private boolean pendingRefresh;
    /**
     * 1-based feed page; reset to 1 on refresh and after posting, raised by one for each
     * load-more.
     */
    private int page = 1;
    /**
     * Vertical distance scrolled, summed from scroll deltas and never below 0; compared with
     * headerHeight to fade the title bar.
     */
    public float scrollOffset;
    private int headerHeight;
    private int groupId;
    private GroupVo groupVo;
    /**
     * Together with infoChanged, decides which result finish() sends back; infoChanged wins when
     * both are set.
     */
    private boolean groupUpdated = false;
    private boolean infoChanged = false;
    /**
     * Local path of the picked cover image, used for the upload, the cache eviction and the cover
     * shown after saving.
     */
    public String imageFilePath;
    /**
     * Position of the feed opened in detail, kept so the 202 result can remove it; -1 until a feed
     * is clicked.
     */
    private int feedPosition = -1;

    /**
     * Both animators move floatButton 78dp along translationY; the show and hide methods start one
     * only while neither is running.
     */
    private ObjectAnimator showAnimator = null;
    private ObjectAnimator hideAnimator = null;


    /**
     * Passed to ActivityResultHelper.handleActivityResult and UploadManager.upload; msg.what
     * selects the step of the cover change.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 图片上传成功
                case 526:
                    // msg.obj is read as a Bundle holding the uploaded file's name under
                    // "filename", which is saved as the new cover URL.
                    String url = ((Bundle) msg.obj).getString("filename");
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    // The cover is later reloaded from this same file URI, so both Fresco caches
                    // are cleared for it first; otherwise an image still cached under that URI
                    // could be shown.
                    imagePipeline.evictFromMemoryCache(Uri.parse("file:///" + imageFilePath));
                    imagePipeline.evictFromDiskCache(Uri.parse("file:///" + imageFilePath));
                    // Passes the current title so that only the cover changes.
                    saveGroupInfo(titleView.getText().toString(), url);
                    break;

                // 图片上传失败
                case 527:
                    ToastUtils.show(GroupMainActivity.this, R.string.upload_image_failed);
                    break;

                // 已选择图片，开始上传
                case 534:
                    // msg.obj carries the picked path as a String; it must be stored before
                    // uploadGroupImage reads it.
                    imageFilePath = (String) msg.obj;
                    showLoadingDialog();
                    uploadGroupImage();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);
        // A missing extra gives group id 0, which is still sent with every request.
        groupId = getIntent().getIntExtra("id", 0);
        setStatusBarTint(false);
        // initViews must run first, because resetList uses the adapter created there.
        initViews();
        resetList();
    }


    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.group_main_recyclerView);
        titleView = (TextView) findViewById(R.id.group_head_title);
        titleLayout = (RelativeLayout) findViewById(R.id.group_head_title_layout);
        mainInfoView = (ImageView) findViewById(R.id.group_head_main_info);
        iconLayout = (RelativeLayout) findViewById(R.id.group_head_icon_layout);
        floatButton = (ImageView) findViewById(R.id.group_main_float);
        rootLayout = (RelativeLayout) findViewById(R.id.uw_root_layout);
        deletedStub = (ViewStub) findViewById(R.id.stub_group_deleted);
        headerHeight = (int) getResources().getDimension(R.dimen.header_view_height);
        titleLayout.setAlpha(0);
        titleLayout.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(this);
        linearLayoutManager.setLoadMoreListener(recyclerView, new LoadMoreListener() {
            @Override
            public void onScrolledToTop(RecyclerView recyclerView) {

            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Skips while the adapter reports the last page or a load in progress. A load-more
                // reloads the group detail too, since loadGroupInfo is what calls loadFeeds with
                // the new page.
                if (!adapter.isLastPage && !adapter.loading) {
                    page++;
                    adapter.setState(-103);
                    loadGroupInfo();
                }
            }
        });
        linearLayoutManager.getScrollHelper().addScrollListener(recyclerView, new ScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The title layout starts GONE with alpha 0 and becomes visible on the first
                // scroll; from then on its alpha decides how much of it shows.
                titleLayout.setVisibility(View.VISIBLE);
                // The offset is summed from dy and clamped at 0 so overscroll can't make it
                // negative. Example: deltas 120, 80, -250 give 120, 200, 0.
                scrollOffset = Math.max(scrollOffset + dy, 0);
                updateTitleAlpha();

                // A 10px dead zone stops small jitter from toggling the button; scrolling down
                // hides it and scrolling up shows it.
                if (dy > 10) {
                    hideFloatButton();
                } else if (dy < -10) {
                    showFloatButton();
                }
            }
        });
        // 设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new GroupMainAdapter();
        adapter.activity = this;
        adapter.setItemClickListener((InfoFlowAdapter.OnItemClickListener) this);
        adapter.setFilterListener((FeedListAdapter.FilterClickListener) this);
        adapter.setFilterListener((GroupMainAdapter.HeaderActionListener) this);
        adapter.setFeedListener((FeedHolder.FeedActionListener) this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // 78dp is both the hidden offset here and the gap hideFloatButton expects between the
        // shown button's top and the bottom of rootLayout; only the show animation overshoots.
        showAnimator = ObjectAnimator.ofFloat(floatButton, "translationY", new float[]{DensityUtils.dip2px(this, 78.0F), 0.0F});
        showAnimator.setInterpolator(new OvershootInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(floatButton, "translationY", new float[]{0.0F, DensityUtils.dip2px(this, 78.0F)});
        // With a status bar tint, both header layouts are padded by the status bar height so their
        // content sits below it.
        if (statusBarTintManager != null) {
            ViewCompat.setPaddingRelative(titleLayout, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
            ViewCompat.setPaddingRelative(iconLayout, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
        // These three views share onClick, which dispatches on the view id.
        int[] viewIds = new int[]{R.id.group_main_float, R.id.group_head_back, R.id.group_head_main_info};
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    /**
     * Clears the loading flag, redraws the header row at position 0 and starts the load chain
     * again from the group detail.
     */
    private void resetList() {
        adapter.loading = false;
        adapter.notifyItemChanged(0);
        adapter.setState(-104);
        loadGroupInfo();
    }

    @Override
    public void onEnterClick(final TextView enterView) {
        // On success the enter button is relabeled and disabled, so the join request is not sent
        // again from it.
        sendRequest(GroupApiManager.getInstance().applyJoinGroup(groupId), Object.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                ToastUtils.show(GroupMainActivity.this, R.string.group_list_applied);
                enterView.setText(R.string.group_list_apply);
                enterView.setEnabled(false);
            }

        });
    }

    public void openPostFeed() {
        Intent intent = new Intent();
        intent.putExtra("groupVo", groupVo);
        // Request code 201 is handled in onActivityResult by reloading the feed from page 1.
        Router.getInstance().openForResult(this, "postFeed", intent, 201);
    }

    private void showFloatButton() {
        // Position decides the state: the button counts as hidden when its top is within -1 to +2
        // px of rootLayout's bottom. Example: root height 1920 lets y from 1919 to 1922 start the
        // show animation.
        int y = (int) floatButton.getY();
        int floatButtonPosition = rootLayout.getHeight();
        if (showAnimator != null && hideAnimator != null && !showAnimator.isRunning() && !hideAnimator.isRunning()) {//没有动画在执行
            if (y >= floatButtonPosition - 1 && y < floatButtonPosition + 3) {//按钮处于隐藏位置时才显示
                showAnimator.setDuration(300);
                showAnimator.start();
            }
        }
    }

    private void hideFloatButton() {
        // The shown position is taken as root height minus 78dp. Example: at 3 px per dp, 1920 -
        // 234 = 1686, so y from 1685 to 1688 starts the hide.
        int y = (int) floatButton.getY();
        int height = rootLayout.getHeight() - DensityUtils.dip2px(this, 78.0F);
        if (showAnimator != null && hideAnimator != null && !showAnimator.isRunning() && !hideAnimator.isRunning()) {//没有动画在执行
            if (y >= height - 1 && y < height + 3) {//按钮处于显示位置时才隐藏
                hideAnimator.setDuration(300);
                hideAnimator.start();
            }
        }
    }

    /**
     * Past the header the title bar is fully opaque with a light status bar (dark icons) on API
     * 23+; within the header, alpha rises linearly with the offset.
     */
    private void updateTitleAlpha() {
        if (scrollOffset > headerHeight) {
            // Returns without changes while the adapter is loading, leaving the previous alpha in
            // place.
            if (adapter == null || adapter.loading) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            titleLayout.setAlpha(1);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // Example: headerHeight 300 and scrollOffset 150 give alpha 0.5.
            float alpha = scrollOffset / headerHeight;
            titleLayout.setAlpha(alpha);
        }
    }

    @Override
    public void onUpdateClick() {
        // Requests an image as wide as the screen and 0.785 of that in height; a 1080px screen
        // gives 1080 by 847 (847.8 truncated).
        ActivityResultHelper.selectImage(this, getString(R.string.set_group_bg), ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 0.785));
    }

    @Override
    public void onMemberClick(int count) {
        // Only isManager 1 opens the managing list; any other value, including 2, opens the
        // single-member list.
        Class cls = groupVo.getIsManager() == 1 ? GroupMemberListActivity.class : GroupSingleMemberListActivity.class;

        Intent intent = new Intent(GroupMainActivity.this, cls);
        // The whole GroupVo travels under the key "groupId"; GroupMemberListActivity reads it back
        // as a parcelable under that key.
        intent.putExtra("groupId", groupVo);
        startActivityForResult(intent, 10000);
    }

    @Override
    public void onRefresh() {
        updateTitleAlpha();
        scrollOffset = 0;
        page = 1;
        pendingRefresh = true;
        adapter.setState(-103);
        resetList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first given to the helper together with messageHandler, before the
        // request-specific branches below.
        ActivityResultHelper.handleActivityResult(requestCode, resultCode, data, this, messageHandler);
        // 10086 comes from openGroupInfo. Type 2 passes type 2 and the group id back and closes;
        // types 3 and 4 set the matching flag and reload the group.
        if (requestCode == 10086 && resultCode == RESULT_OK && data != null) {
            int type = data.getIntExtra("type", 0);
            if (type == 2) {
                Intent intent = new Intent();
                intent.putExtra("id", groupId);
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                // Both flags are cleared so the finish() override doesn't replace the type 2
                // result set just above.
                infoChanged = false;
                groupUpdated = false;
                finish();
            } else if (type == 3) {
                infoChanged = true;
                loadGroupInfo();
            } else if (type == 4) {
                groupUpdated = true;
                loadGroupInfo();
            }
        } else if (requestCode == 201 && resultCode == RESULT_OK) {//刷新
            // After posting, only the feed is reloaded from page 1; the group detail is kept.
            scrollOffset = 0;
            page = 1;
            pendingRefresh = true;
            adapter.setState(-103);
            loadFeeds();
        } else if (requestCode == 202 && resultCode == RESULT_OK && data != null && feedPosition != -1) {

            // editType defaults to 102 when missing; 101 removes the feed at the position saved by
            // onItemClick2.
            int editType = data.getIntExtra("editType", 102);
            if (editType == 101) {
                adapter.getItems().remove(feedPosition);
                adapter.notifyDataSetChanged();
            } else {
                FeedVo feedVo = data.getParcelableExtra("Info_detail_value");
                adapter.removeItem(feedVo);
            }
        }

    }

    /**
     * A null response leaves the screen unchanged. Status 2 switches to the deleted layout and
     * ends the chain without loading feeds.
     */
    private void loadGroupInfo() {
        sendRequest(GroupApiManager.getInstance().getPostGroupDetail(groupId), GroupVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                onGroupLoaded((GroupVo) o);
            }

            public void onGroupLoaded(GroupVo groupVo) {
                if (groupVo != null) {
                    if (groupVo.getStatus() == 2) {//删除状态
                        showDeletedGroup(groupVo);
                    } else {
                        GroupMainActivity.this.groupVo = groupVo;
                        // isManager 1 or 2 counts as manager here and shows the post button.
                        boolean manager = groupVo.getIsManager() == 1 || groupVo.getIsManager() == 2;
                        mainInfoView.setVisibility(View.VISIBLE);
                        floatButton.setVisibility(manager ? View.VISIBLE : View.GONE);
                        adapter.setGroup(groupVo);
                        adapter.notifyDataSetChanged();
                        titleView.setText(groupVo.getGroupName());
                        loadFeeds();
                    }
                }

            }
        });
    }

    private void showDeletedGroup(GroupVo groupVo) {
        cn.lanlarex.www.utils.StatusBarLightMode.StatusBarLightMode(this, true);
        // A ViewStub can be inflated only once, and the header views looked up below exist only
        // after it is.
        deletedStub.inflate();
        TextView titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText(groupVo.getGroupName());

        View backView = findViewById(R.id.head_view_back_image);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }


    private void saveGroupInfo(final String name, final String imageUrl) {
        // An empty name falls back to the trimmed current title; groupName is what the screen and
        // groupVo show after success.
        final String groupName = TextUtils.isEmpty(name) ? titleView.getText().toString().trim() : name;
        sendRequest(GroupApiManager.getInstance().updateGroup(groupId, name, imageUrl, null), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                ToastUtils.show(GroupMainActivity.this, R.string.upload_image_success);
                infoChanged = true;
                groupVo.setGroupName(groupName);
                titleView.setText(groupName);
                // The cover is shown from the local file, not from the uploaded URL.
                adapter.loadCover("file:///" + imageFilePath);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Error code -3 starts a full refresh before the default error handling runs.
                if (error.getCode() == -3) {
                    GroupMainActivity.this.onRefresh();
                }
                return super.onErrorr(error);
            }
        });
    }


    private void loadFeeds() {
        // TypeToken keeps the generic HttpResponse<List<FeedVo>> type for parsing, which a Class
        // object can't express.
        sendRequest(GroupApiManager.getInstance().getGroupNews(groupId, page), new TypeToken<HttpResponse<List<FeedVo>>>() {
        }.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                onFeedsLoaded((HttpResponse<List<FeedVo>>) o);
            }

            public void onFeedsLoaded(HttpResponse<List<FeedVo>> response) {
                clearPendingRefresh();
                // An empty or missing page only redraws; paging and the last-page flag stay as
                // they were.
                if (response == null || response.getResult() == null || response.getResult().isEmpty()) {
                    adapter.notifyItemChanged(0);
                } else {
                    if (adapter.getDataCount() == 0) {
                        adapter.notifyItemChanged(0);
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        adapter.setItems(response.getResult());
                    } else {
                        adapter.addItems(response.getResult());
                    }
                    adapter.setTotalCount(response.getTotalRecord());
                    // Example: totalPage 3 with page 3 marks the last page and sets state -104, so
                    // onLoadMore stops raising page.
                    if (page >= response.getTotalPage()) {
                        adapter.setState(-104);
                    }
                    adapter.isLastPage = page >= response.getTotalPage();
                }
                adapter.notifyDataSetChanged();
                // Cleared after each response, empty ones included, so load-more can run again.
                adapter.loading = false;
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                clearPendingRefresh();
                return super.onErrorr(error);
            }
        });
    }

    private void clearPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
        }
    }

    @Override
    public void onGroupClick(int position) {

    }

    @Override
    public void onLikeClick(final ImageView likeView, final TextView likeCountView, final FeedVo feedVo, final int likeType, final int pos) {
        toggleLike(String.valueOf(feedVo.getId()), String.valueOf(likeType), pos);
    }

    /**
     * Sends the like or unlike, then updates the cached FeedVo in place and redraws only its row.
     */
    public void toggleLike(String id, final String type, final int position) {
        sendRequest(GroupApiManager.getInstance().likePost(id, type), Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        // position is an adapter position that counts header rows, so headerCount
                        // is subtracted to get the item index. Example: headerCount 1 and position
                        // 3 update item 2. Type "-1" unlikes and lowers the count by one; any
                        // other type likes and raises it.
                        FeedVo feedVo = adapter.getItem(position - adapter.headerCount);
                        if (type.equalsIgnoreCase("-1")) {
                            feedVo.setIsLiked(0);
                            feedVo.setLikedCnt(feedVo.getLikedCnt() - 1);
                        } else {
                            feedVo.setIsLiked(1);
                            feedVo.setLikedCnt(feedVo.getLikedCnt() + 1);
                        }
                        adapter.notifyItemChanged(position);
                    }
                }
        );
    }

    @Override
    public void onFilterClick(View view) {

    }

    @Override
    public String getFilterLabel() {
        return null;
    }

    private void uploadGroupImage() {
        sendRequest(UploadManager.getInstance().getUploadToken(), String.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                onTokenLoaded((String) o);
            }

            // The token fetch only starts the upload, which receives messageHandler.
            public void onTokenLoaded(String token) {
                UploadManager.getInstance().upload(new File(imageFilePath), token, messageHandler);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // A token failure posts 527, the same branch as a failed upload, and returns true
                // instead of running the default handling.
                Message message = new Message();
                message.what = 527;
                messageHandler.sendMessage(message);
                return true;
            }
        });
    }

    @Override
    public void onItemClick2(int position, FeedVo feedVo) {
        // Saved for the 202 result, which may remove this feed.
        feedPosition = position;
        Intent intent = new Intent(this, FeedDetailActivity.class);
        intent.putExtra("id", adapter.getItem(position).getId());
        intent.putExtra("groupCanClick", false);
        startActivityForResult(intent, 202);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.group_main_float) {
            openPostFeed();
        } else if (v.getId() == R.id.group_head_back) {
            finish();
        } else if (v.getId() == R.id.group_head_main_info) {
            openGroupInfo();
        }
    }

    public void openGroupInfo() {
        Intent intent = new Intent(GroupMainActivity.this, GroupInfoActivity.class);
        intent.putExtra("groupVo", groupVo);
        startActivityForResult(intent, 10086);
    }

    @Override
    public void finish() {
        if (infoChanged) {
            Intent intent = new Intent();
            intent.putExtra("type", 3);
            setResult(RESULT_OK, intent);
        } else if (groupUpdated) {
            Intent intent = new Intent();
            intent.putExtra("type", 4);
            intent.putExtra("group", groupVo);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}

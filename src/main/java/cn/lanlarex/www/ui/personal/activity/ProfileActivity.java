/*
 * Shows a user's profile: header items followed by that user's feed posts in a paginated
 * RecyclerView, with a title bar that fades in as the list scrolls. The user arrives by Intent and
 * is reloaded from the server on refresh and after follow, unfollow or a background change. Each
 * reload rebinds the header and may fetch feeds. Feed pages are requested with page and pageSize,
 * and the refreshing flag tells the shared feedCallback to clear the list before adding results.
 * Likes, feed edits from the detail screen and background uploads each update the adapter or
 * reload the user in place.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.photo.PhotoUtils;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.HttpError;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CouponManager;
import cn.lanlarex.www.manager.api.FeedApi;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.NoAlphaItemAnimator;
import cn.lanlarex.www.recyclerview.ScrollListener;
import cn.lanlarex.www.ui.personal.adapter.ProfileAdapter;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.FloorUtils;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.feed2.activity.FeedDetailActivity;
import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.sociality.feed.model.FeedReplyVo;
import com.brarevio.sociality.feed.model.FeedVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class ProfileActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ProfileAdapter.ProfileFollowListener, FeedHolder.PostLikeListener, InfoFlowAdapter.OnItemClickListener<FeedVo> {

    @Bind(R.id.group_head_title)
    TextView groupHeadTitle;

    @Bind(R.id.group_head_title_layout)
    RelativeLayout groupHeadTitleLayout;

    @Bind(R.id.group_head_icon_layout)
    RelativeLayout groupHeadIconLayout;

    @Bind(R.id.profile_recyclerView)
    RecyclerView profileRecyclerView;

    private ProfileAdapter adapter;
    private UserVo user;

    /**
     * Page numbers start at 1; onBottomReached increments this before loading and onRefresh resets
     * it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by onRefresh and cleared by the next feed response, which clears the list first so
     * refreshed results replace the old ones instead of being appended.
     */
    private boolean refreshing;
    /**
     * Message 535 carries an image path string in obj; it is stored in backgroundImg and then
     * uploaded. PhotoUtils is given this handler in onActivityResult.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 535:
                    backgroundImg = (String) msg.obj;
                    uploadBackground();
                    break;
            }
        }
    };
    /**
     * Sum of vertical scroll in pixels, never below 0; it sets the title bar alpha.
     */
    public float scrollY;
    private int headerHeight;
    /**
     * Adapter position of the row whose like button was tapped; it is read when the like request
     * returns.
     */
    private Integer pendingPosition;
    /**
     * Adapter position opened in the detail screen; while it is -1, results for request 2050 are
     * ignored.
     */
    private int editingPosition = -1;
    public String backgroundImg;

    /**
     * initLayout picks one of these at random as the adapter's default background.
     */
    private static final int[] BACKGROUND_DRAWABLES = {
            R.drawable.profile_bg1,
            R.drawable.profile_bg2,
            R.drawable.profile_bg3,
            R.drawable.profile_bg4,
            R.drawable.profile_bg5,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_layout);
        ButterKnife.bind(this);
        initStatusBar();
        user = getIntent().getParcelableExtra("UserVo");
        headerHeight = (int) getResources().getDimension(R.dimen.header_view_height);
        // initLayout must run before bindUserInfo, which uses the adapter that initLayout creates.
        initLayout();
        bindUserInfo();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        resetTitleLayout();

        //recyclerview相关
        profileRecyclerView.setHasFixedSize(true);
        // Errors while setting the animator are printed and ignored, so they don't stop the screen
        // from opening.
        try {
            profileRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        }catch (Exception e){
            e.printStackTrace();
        }

        //布局管理器
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this);
        manager.setLoadMoreListener(profileRecyclerView, new LoadMoreListener() {

            @Override
            public void onTopReached(RecyclerView recyclerView) {
            }

            @Override
            public void onBottomReached(RecyclerView recycler) {
                if (adapter.isLoadingMore || adapter.isRefreshing) {
                    //已经处于加载状态
                    return;
                }
                // The page advances before the request, and the adapter's load state is set to
                // -103 first.
                page++;
                adapter.setLoadState(-103);
                //拉取数据
                loadFeeds();
            }
        });
        //设置标题栏效果
        manager.getScrollManager().addScrollListener(profileRecyclerView, new ScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                groupHeadTitleLayout.setVisibility(View.VISIBLE);
                // Adds dy on each scroll event and stops at 0; for example, 120 followed by -200
                // gives 0, not -80.
                scrollY = Math.max(scrollY + dy, 0);
                updateTitleAlpha();
            }
        });
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ProfileAdapter();
        adapter.setHolderListener(this);
        adapter.setPostLikeListener((FeedHolder.PostLikeListener) this);
        adapter.setOnItemClickListener((InfoFlowAdapter.OnItemClickListener) this);
        adapter.init();
        adapter.activity = this;
        adapter.defaultBackgroundRes = BACKGROUND_DRAWABLES[new Random().nextInt(BACKGROUND_DRAWABLES.length)];
        profileRecyclerView.setLayoutManager(manager);
        profileRecyclerView.setAdapter(adapter);
    }

    private void bindUserInfo() {
        // Falls back to the masked mobile number when the real name is empty.
        String nickName = TextUtils.isEmpty(user.getRealname()) ? FloorUtils.maskMobile(user.getMobile()) : user.getRealname();
        //适配器
        adapter.setUser(user);
        groupHeadTitle.setText(nickName);
        adapter.isRefreshing = false;
        // Redraws position 0 so the header shows the new user.
        adapter.notifyItemChanged(0);
        //是否显示用户动态
        UserVo loginUser = UserVo.get(this);
        if (loginUser != null) {
            // Feeds load only when someone is logged in and that logged-in user's getComplete() is
            // nonzero. Otherwise the load state becomes -104, and with nobody logged in nothing
            // changes.
            if (loginUser.getComplete() != 0) {
                loadFeeds();
            } else if (adapter != null) {
                adapter.setLoadState(-104);
            }
        }
    }

    /**
     * Above headerHeight the title is fully opaque and, on Android M and later, the status bar
     * switches to dark icons, unless the adapter is refreshing. Below headerHeight the alpha
     * follows the scroll; for example, headerHeight 300 and scrollY 150 give 0.5.
     */
    private void updateTitleAlpha() {
        if (scrollY > headerHeight) {
            if (null != adapter && !adapter.isRefreshing) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                groupHeadTitleLayout.setAlpha(1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            groupHeadTitleLayout.setAlpha(scrollY / headerHeight);
        }
    }

    private void resetTitleLayout() {
        groupHeadTitleLayout.setAlpha(0);
        groupHeadTitleLayout.setVisibility(View.GONE);
        groupHeadTitleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        try {
            // updateTitleAlpha runs before scrollY is zeroed, so it still uses the old offset. The
            // refresh continues through loadUserInfo and then bindUserInfo, which may load page 1
            // of the feeds; refreshing makes that response replace the list.
            updateTitleAlpha();
            scrollY = 0;
        } catch (Exception e) {
        }
        page = 1;
        refreshing = true;
        adapter.setLoadState(-103);
        loadUserInfo();
    }

    public void handleError(HttpError error) {
        // A feed request error only sets the load state to -103.
        if (null != adapter) {
            adapter.setLoadState(-103);
        }
    }

    //刷新状态
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to PhotoUtils with handler before the request-code checks below.
        PhotoUtils.onActivityResult(requestCode,resultCode,data,this,handler);
        if (requestCode == 2050 && resultCode == RESULT_OK) {
            //详情里更新了Feed
            if (data != null && editingPosition != -1) {
                //0：删除，1：修改
                int editType = data.getIntExtra("editType", 1);
                // A missing editType counts as an edit. A delete removes editingPosition and
                // redraws the whole list, while an edit replaces the item with the returned
                // FeedVo.
                if (0 == editType) {
                    adapter.removeItem(editingPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    FeedVo mFeedVo = data.getParcelableExtra("FeedVo");
                    adapter.updateItem(mFeedVo);
                }
            }
        }else if (requestCode == 2058){
            // Request 2058 scrolls back to the top and resets scrollY before refreshing, whatever
            // the result code; a failed scroll is logged and the refresh still runs.
            try {
                if (profileRecyclerView != null){
                    profileRecyclerView.smoothScrollToPosition(0);
                    scrollY = 0;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            onRefresh();
        }else if(requestCode == 519){
            // Request 519 only refreshes, whatever the result code.
            onRefresh();
        }
    }

    //获取用户信息
    private void loadUserInfo() {
        // A null result keeps the current user. Otherwise the new UserVo replaces it, and
        // bindUserInfo rebinds the header and may load feeds.
        this.http(CouponManager.getInstance().getUserInfo(String.valueOf(user.getId())), UserVo.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                onUserLoaded((UserVo) result);
            }

            public void onUserLoaded(UserVo result) {
                if (null != result) {
                    user = result;
                    bindUserInfo();
                }
            }
        });
    }

    public void followUser() {
        // After a successful request the user is reloaded so the header shows the new follow
        // state.
        this.http(CouponManager.getInstance().follow(String.valueOf(user.getId())), Object.class, new ResponseCallback() {

            @Override
            public void onResponse(Object result) {
                //更新用户信息
                loadUserInfo();
            }
        });
    }

    public void unfollowUser() {
        this.http(CouponManager.getInstance().unfollow(String.valueOf(user.getId())), Object.class, new ResponseCallback() {

            @Override
            public void onResponse(Object result) {
                //更新用户信息
                loadUserInfo();
            }
        });
    }

    public void toggleLike(String feedId, final String action) {
        this.http(FeedApi.getInstance().like(feedId, action), Object.class, new ResponseCallback() {

            @Override
            public void onResponse(Object result) {
                // pendingPosition is an adapter position, so the header count is subtracted to get
                // the data index; position 3 with one header gives item 2. Action "-1" unlikes and
                // decrements the count, and any other action likes and increments it.
                FeedVo item = (FeedVo) adapter.getItem(pendingPosition - adapter.headerCount);
                if (action.equalsIgnoreCase("-1")) {
                    item.setIsLiked(0);
                    item.setLikedCnt(item.getLikedCnt() - 1);
                } else {
                    item.setIsLiked(1);
                    item.setLikedCnt(item.getLikedCnt() + 1);
                }
                adapter.notifyItemChanged(pendingPosition);
            }
        });
    }

    public void loadFeeds() {
        Type typeOfT = new TypeToken<HttpResponse<ArrayList<FeedVo>>>() {
        }.getType();
        // The TypeToken keeps the generic list type so the response body parses into FeedVo
        // objects.
        this.http(FeedApi.getInstance().getUserFeeds(user.getId(), page, pageSize), typeOfT, false, feedCallback);
    }

    ResponseCallback<HttpResponse<ArrayList<FeedVo>>> feedCallback = new ResponseCallback<HttpResponse<ArrayList<FeedVo>>>() {

        @Override
        public void onResponse(HttpResponse<ArrayList<FeedVo>> response) {
            onFeedsLoaded(response);
        }

        public void onFeedsLoaded(HttpResponse<ArrayList<FeedVo>> response) {
            if (refreshing) {
                refreshing = false;
                adapter.getData().clear();
            }
            if (response.getResult() != null && !response.getResult().isEmpty()) {
                for (FeedVo vo : response.getResult()) {
                    // Each item's replytop3 JSON string is parsed into a list and stored with
                    // setReplytop3s.
                    vo.setReplytop3s((ArrayList<FeedReplyVo>) GsonUtils.getGson().fromJson(vo.getReplytop3(), new TypeToken<ArrayList<FeedReplyVo>>() {
                    }.getType()));
                }
                adapter.addData(response.getResult());
            }
            adapter.notifyDataSetChanged();
            adapter.isRefreshing = false;
            adapter.feedCount = response.getTotalRecord();

            // Example: with 3 total pages, reaching page 3 sets state -104. An empty result still
            // redraws the list and updates feedCount.
            int totalPage = response.getTotalPage();
            if (page >= totalPage && adapter!=null) {//总页数小于最新页
                adapter.setLoadState(-104);
            }
        }

        @Override
        public boolean onErrorr(HttpError error) {
            handleError(error);
            return true;
        }
    };

    @OnClick(R.id.group_head_back)
    public void toBack() {
        finish();
    }

    //图片上传
    private void uploadBackground(){
        //图片上传
        new ImageUploader(this, new ImageUploader.UploadListener() {
            // The uploaded URL is sent as the user's backgroundImg, and the user is reloaded once
            // the server accepts it.
            @Override
            public void onSuccess(String url) {
                //设置背景图
                Map<String,String> paramsMap = CommonParams.create();
                paramsMap.put("backgroundImg",url);
                ProfileActivity.this.http(CouponManager.getInstance().updateUserInfo(paramsMap),Object.class,new ResponseCallback() {
                    @Override
                    public void onResponse(Object result) {
                        ToastUtils.show(ProfileActivity.this, R.string.upload_image_success);
                        //更新用户信息
                        loadUserInfo();
                    }
                });

            }

            @Override
            public void onFailure() {
                // On failure the loading dialog is dismissed and a toast is shown; backgroundImg
                // keeps the local path.
                LoadingDialogs.dismissLoading(ProfileActivity.this);
                ToastUtils.show(ProfileActivity.this, R.string.upload_image_failed);
            }
        }).upload(backgroundImg);
    }


    @Override
    public void follow() {
        followUser();
    }

    @Override
    public void unfollow() {
        // Unfollow asks for confirmation first, using a one-item sheet with its confirm entry
        // preselected at 0. Choosing it sends the request and closes the dialog, and the cancel
        // view is labelled with the back string.
        final DownDialog dialog = new DownDialog(this);
        dialog.getCancelView().setText(R.string.back);
        dialog.setItems(new String[]{getString(R.string.confirm)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                unfollowUser();
                dialog.dismiss();
            }
        });
        dialog.setTitle(getString(R.string.profile_cancel_follow_title));
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    @Override
    public void onLikeClick(TextView likeView, FeedVo mFeedVo, int resId, int pendingPosition) {
        // Stored before the request so the callback knows which row to update.
        this.pendingPosition = pendingPosition;
        toggleLike(String.valueOf(mFeedVo.getId()), String.valueOf(resId));
    }

    @Override
    public void onItemClick(int position, FeedVo feedVo) {
        //保存当前操作Item位置，以便刷新数据
        editingPosition = position;
        Intent intent = new Intent(this, FeedDetailActivity.class);
        // The detail screen receives only the feed id, and its result comes back under request
        // code 2050.
        intent.putExtra("id",adapter.getItem(position).getId());
        startActivityForResult(intent, 2050);
    }
}

/*
 * Shows the community feed list beneath a custom header holding a notice line, top and bottom
 * image carousels, a category strip of groups, news and people, a swipeable activity strip over a
 * blurred backdrop, and All/Mine tabs. The base class's adapter is given this fragment as its
 * header factory, so createHolder inflates the header and bindHolder wires its clicks and inner
 * adapters. The paging layer calls loadData, which reads isFirstPage (set by the tabs) to fetch
 * either the general feed or the followed-users dynamic feed. On page 1 it also refetches banner
 * data unless a tab tap started the refresh. Banner responses are cached so a newly inflated
 * header can be refilled, and the EventBus registration made on first create is released in
 * onDestroy.
 */
package com.brarevio.community.feed.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.LogUtils;

import com.brarevio.community.CollapsibleTextUtils;
import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.GravitySnapHelper;
import com.brarevio.community.feed.activity.NewsActivity;
import com.brarevio.community.feed.adapter.BannerAdapter;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.adapter.FeedTypeAdapter;
import com.brarevio.community.feed.viewholder.FeedReportHolder2;
import com.brarevio.community.feed.model.FeedBannerDataModel;
import com.brarevio.community.feed.model.FeedMyConcernedModel;
import com.brarevio.community.feed.model.FeedNoticeVo;
import com.brarevio.community.feed.model.FeedTypeListModel;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ImageSlideModel;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.community.feed.widget.ImageSlideDimShow;
import com.brarevio.community.feed.widget.ImageSlideShow;
import com.brarevio.community.find.FindPeopleActivity;
import com.brarevio.community.group.activity.GroupListActivity;
import com.brarevio.community.group.activity.GroupMainActivity;
import com.brarevio.community.other.CyclicListPicker;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkbase.ModuleRouter;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.utils.DateHandleZutil;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the holder factory so the feed adapter obtains its header row from createHolder and
 * bindHolder here.
 */
public class FeedListFragment extends BaseFeedFragment implements InfoItemAdapter.HolderFactory {

    /**
     * Set in createAdapter, so every load path that touches it needs createAdapter to have run
     * first.
     */
    private FeedFlowAdapter feedAdapter;

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // Registration lets onReceiveMsg get login results; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        showPostButton();
    }

    /**
     * Adds a list scroll listener that redraws the activity strip each time the list comes back to
     * its top. Example: scrolling from first visible item 5 to 0 notifies once; later callbacks
     * while still at 0 do not, because lastPosition is then 0.
     */
    private void showPostButton() {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs the list's layout manager to be a LinearLayoutManager.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (position == 0) {
                    if (lastPosition != 0) {
                        eventAdapter.notifyDataSetChanged();
                    }
                }
                lastPosition = position;
            }
        });
    }


    @Override
    protected void initPostButton(TextView postButton) {
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentActivity().checkLogin(new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        EventBus.getDefault().post("toOpenTheDoor");
                    }
                });

            }
        });
    }

    /**
     * Built on first use and reused after that; onActivityResult closes it when a started screen
     * returns RESULT_OK.
     */
    private FeedTypeDialog feedTypeDialog;

    private void showFeedTypeDialog() {
        if (feedTypeDialog == null) {
            feedTypeDialog = new FeedTypeDialog(getActivity());
        }
        feedTypeDialog.show();
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        feedAdapter = (FeedFlowAdapter) super.createAdapter();
        feedAdapter.setHolderFactory(this);
        return feedAdapter;
    }

    /**
     * Asks for the user dynamic of pageIndex. If the user follows dynamics, the no-attention view
     * is hidden and the posts come from requestConcernFeeds. If not, the view is shown, the same
     * address is fetched again to fill the recommended company and user rows, and the caller gets
     * a filtered, freshly built ResponseBean. If the first request fails, it falls back to
     * requestConcernFeeds.
     */
    private void loadConcernedData(final ResponseCallback callback, boolean showLoading) {
        // The Mine tab's path shows the header row, while loadData's All path hides it.
        feedAdapter.setHeaderVisible(true);
        getParentActivity().requestData(FeedManager.getInstance().getUserDynamic(pageIndex), new TypeToken<FeedMyConcernedModel>() {
        }.getType(), new ResponseCallback<FeedMyConcernedModel>() {
            @Override
            public void onResponse(FeedMyConcernedModel object) {
                if (object.isHavingFollowedDynamic()) {
                    noAttentionLayout.setVisibility(View.GONE);
                    object.getPostList();
                    // pageIndex is read when the response arrives, so a newer loadData call in
                    // between changes which page is requested here.
                    requestConcernFeeds(FeedManager.getInstance().getUserDynamic(pageIndex), pageIndex, callback);
                } else {
                    noAttentionLayout.setVisibility(View.VISIBLE);
                    // 展示 公司、活跃用户
                    Type type = new TypeToken<FeedMyConcernedModel>() {
                    }.getType();
                    getParentActivity().requestData(FeedManager.getInstance().getUserDynamic(pageIndex), type, false, new ResponseCallback<FeedMyConcernedModel>() {
                        @Override
                        public void onResponse(FeedMyConcernedModel object) {
                            ResponseBean<ArrayList<FeedVo>> responseBean = new ResponseBean<>();
                            bindRecommendLists(object);
                            if (callback != null) {
                                callback.onResponse(filterResponse(pageIndex, responseBean));
                            }
                        }

                        @Override
                        public boolean onErrorr(ErrorBean error) {
                            return callback.onErrorr(error);
                        }
                    });
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                noAttentionLayout.setVisibility(View.GONE);
                requestConcernFeeds(FeedManager.getInstance().getUserDynamic(pageIndex), pageIndex, callback);
                // Returning true marks the error as handled here, since the fallback request takes
                // over.
                return true;
            }
        });
    }

    /**
     * Latest banner response, kept so bindHolder can refill a newly inflated header.
     */
    private FeedBannerDataModel bannerModel;
    /**
     * Bottom carousel height saved while it is collapsed to zero, restored once down banners come
     * back.
     */
    private int bottomBannerHeight;

    /**
     * Fetches and caches the header content, then binds it; errors are swallowed by returning
     * true, so the header keeps whatever it showed before.
     */
    private void loadBannerData() {
        getParentActivity().requestData(FeedManager.getInstance().getNewReport(), new TypeToken<FeedBannerDataModel>() {
        }.getType(), new ResponseCallback<FeedBannerDataModel>() {
            @Override
            public void onResponse(FeedBannerDataModel object) {
                bannerModel = object;
                // Logs the activity count, using 0 when the list is null.
                LogUtils.e((object.getActivityList() == null ? 0 : object.getActivityList().size()) + "");
                bindBannerData(bannerModel);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });
    }

    /**
     * Loads hot recommended users into the adapter, then loads feed page 1 with size 10. The feed
     * page loads whether this request succeeds or fails, so the caller's callback is always handed
     * on.
     */
    private void loadRecommendUsers(final ResponseCallback callback) {
        getParentActivity().requestData(FeedManager.getInstance().getHotRecommend(), new TypeToken<ArrayList<UserVo>>() {
        }.getType(), new ResponseCallback<ArrayList<UserVo>>() {
            @Override
            public void onResponse(ArrayList<UserVo> object) {
                feedAdapter.setConcernedUsers(object);
                loadFeedPage(1, 10, callback);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                loadFeedPage(1, 10, callback);
                return true;
            }
        });
    }

    /**
     * Rebuilt on each bindBannerData in the order groups, news, people. Each section is added only
     * when its source list is non-null.
     */
    private List<FeedTypeListModel> categories = new ArrayList<>();

    /**
     * Refills the whole header from one response: top carousel, category sections, activity strip,
     * then bottom carousel. It reads header and categoryAdapter, so a header must have been bound
     * first.
     */
    private void bindBannerData(FeedBannerDataModel model) {

        if (header.topBanner != null) {
            header.topBanner.clear();
        }
        List<String> images = new ArrayList<>();
        List<String> linkUrl = new ArrayList<>();
        List<FeedBannerDataModel.UpBannersBean> upBanners = model.getUpBanners();
        if (upBanners != null) {
            // A null list hides the carousel; a non-null list, even an empty one, shows it and
            // starts play.
            header.topBanner.setVisibility(View.VISIBLE);
            int totalSize = upBanners.size();
            for (int i = 0; i < totalSize; i++) {
                images.add(upBanners.get(i).getImage());
            }
            for (int i = 0; i < totalSize; i++) {
                linkUrl.add(upBanners.get(i).getLinkUrl());
            }
            for (int i = 0; i < images.size(); i++) {
                // Images and links are paired by index and each slide gets an empty title.
                header.topBanner.addSlide(new ImageSlideModel("", images.get(i), linkUrl.get(i)));
            }
            header.topBanner.startPlay();
        } else {
            header.topBanner.setVisibility(View.GONE);
        }
        categories.clear();
        List<FeedTypeListModel.SiteBean> items = new ArrayList<>();
        List<FeedBannerDataModel.HotCycleListBean> hotCycleList = model.getHotCycleList();
        if (hotCycleList != null) {
            int size = hotCycleList.size();
            for (int i = 0; i < size; i++) {
                FeedBannerDataModel.HotCycleListBean hotCycleListBean = hotCycleList.get(i);
                // Each site stores its index within the section, its display name, its image and
                // its server id.
                items.add(new FeedTypeListModel.SiteBean(i, hotCycleListBean.getGroupName(), hotCycleListBean.getGroupImage(), hotCycleListBean.getId()));
            }
            FeedTypeListModel feedTypeListModel = new FeedTypeListModel(getContext().getResources().getString(R.string.text_feed_type_group),
                    items);
            categories.add(feedTypeListModel);
        }
        // 创建数据
        items = new ArrayList<>();
        List<FeedBannerDataModel.NewsListBean> newsList = model.getNewsList();
        if (newsList != null) {
            int size = newsList.size();
            for (int i = 0; i < size; i++) {
                FeedBannerDataModel.NewsListBean newsListBean = newsList.get(i);
                items.add(new FeedTypeListModel.SiteBean(i, newsListBean.getTitle(), newsListBean.getImage(), newsListBean.getId()));
            }
            FeedTypeListModel feedTypeListModel = new FeedTypeListModel(getContext().getResources().getString(R.string.text_feed_type_news),
                    items);
            categories.add(feedTypeListModel);
        }
        items = new ArrayList<>();
        List<FeedBannerDataModel.UserInfoVOListBean> personList = model.getUserInfoVOList();
        if (personList != null) {
            int size = personList.size();
            for (int i = 0; i < size; i++) {
                FeedBannerDataModel.UserInfoVOListBean userInfoVOListBean = personList.get(i);
                items.add(new FeedTypeListModel.SiteBean(i, userInfoVOListBean.getRealname(), userInfoVOListBean.getHeadImageurl(), userInfoVOListBean.getId()));
            }
            FeedTypeListModel feedTypeListModel = new FeedTypeListModel(getContext().getResources().getString(R.string.text_feed_type_person),
                    items);
            categories.add(feedTypeListModel);
        }
        categoryAdapter.setTypes(categories);
        // activityList keeps its own copy while the cycler wraps the response list, so items
        // appended on swipes go only into activityList. A null list clears activityList but leaves
        // the strip's visibility and the cycler unchanged.
        activityList.clear();
        List<FeedBannerDataModel.ActivityListBean> activityItems = model.getActivityList();
        if (activityItems != null) {
            activityList.addAll(activityItems);
            activityCycler = new CyclicListPicker<>(activityItems);
            if (activityList.size() == 0) {
                header.eventRecycler.setVisibility(View.GONE);
            } else {
                header.eventRecycler.setVisibility(View.VISIBLE);
                // Resets the strip to its first item: scroll position, stored selection, adapter
                // selection and the title and backdrop all point at index 0.
                header.eventRecycler.scrollToPosition(0);
                mSelected[0] = 0;
                eventAdapter.setSelectedPosition(0);
                eventAdapter.setBanners(activityList);
                bindActivityItem(0);
                eventAdapter.notifyDataSetChanged();
            }
        }
        if (header.bottomBanner != null) {
            header.bottomBanner.clear();
        }
        List<String> bottomImages = new ArrayList<>();
        List<String> bottomLinkUrl = new ArrayList<>();
        List<FeedBannerDataModel.DownBannersBean> bottomUpBanners = model.getDownBanners();
        if (bottomUpBanners != null) {
            header.bottomBanner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams bottomLp = header.bottomBanner.getLayoutParams();
            // Height 0 means an earlier response collapsed the carousel. Example: height 300 is
            // saved and set to 0 when down banners are missing; the next response with banners
            // restores 300.
            if (bottomLp.height == 0) {
                bottomLp.height = bottomBannerHeight;
                header.bottomBanner.setLayoutParams(bottomLp);
            }
            int totalSize = bottomUpBanners.size();
            for (int i = 0; i < totalSize; i++) {
                bottomImages.add(bottomUpBanners.get(i).getImage());
            }
            for (int i = 0; i < totalSize; i++) {
                bottomLinkUrl.add(bottomUpBanners.get(i).getLinkUrl());
            }
            for (int i = 0; i < bottomImages.size(); i++) {
                header.bottomBanner.addSlide(new ImageSlideModel("", bottomImages.get(i), bottomLinkUrl.get(i)));
            }
            header.bottomBanner.startPlay();
        } else {
            header.bottomBanner.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = header.bottomBanner.getLayoutParams();
            // Saves only a non-zero height, so collapsing twice does not overwrite the saved value
            // with 0.
            if (lp.height != 0) {
                bottomBannerHeight = lp.height;
            }
            lp.height = 0;
            header.bottomBanner.setLayoutParams(lp);
        }
    }


    /**
     * Ignores negative positions, such as RecyclerView.NO_POSITION (-1) from an empty strip.
     * Example: at position 3 the title and date come from item 3 and the backdrop from item 2; at
     * position 0 all three come from item 0.
     */
    private void bindActivityItem(int position) {
        if (position < 0) {
            return;
        }
        // the blurred background shows the previous activity's image
        com.bumptech.glide.Glide.with(getContext()).load(activityList.get(position == 0 ? 0 : position - 1).getImage3()).into(blurImage);
        eventTitle.setText(activityList.get(position).getName());
        eventDate.setText(DateHandleZutil.dateFormat(activityList.get(position).getStartTime()));
    }

    /**
     * Every call passes the same fixed code 801 to the base class's requestFeeds.
     */
    private void loadFeedPage(int pageNumber, int pageSize, ResponseCallback callback) {
        requestFeeds(FeedManager.getInstance().getFeedList(pageNumber, pageSize), pageNumber, callback, 801);
    }

    /**
     * Holds the callback of the most recent loadData call.
     */
    private ResponseCallback pendingCallback;
    /**
     * Last page number passed to loadData, read later by the Mine tab's response handlers.
     */
    private int pageIndex = 0;
    /**
     * True while the All tab is selected; selectTab sets it and loadData reads it to choose the
     * feed source.
     */
    private boolean isFirstPage = true;

    @Override
    public void loadData(int pageNumber, ResponseCallback callback) {
        pendingCallback = callback;
        this.pageIndex = pageNumber;
        boolean first = pageNumber == 1;
        if (isFirstPage) {
            feedAdapter.setHeaderVisible(false);
            if (first && !feedAdapter.hasConcernedModel()) {
                loadRecommendUsers(callback);
            } else {
                loadFeedPage(pageNumber, 10, callback);
            }
        } else {
            loadConcernedData(callback, true);
        }
        if (first && !refreshing) {
            loadBannerData();
        }
        if (first) {
            refreshing = false;
        }
    }

    private Context context;

    private FeedNoticeVo notice;
    /**
     * Most recently bound header holder, used by bindBannerData, the click handlers and onDestroy.
     */
    private FeedHeaderHolder header;
    private FeedTypeAdapter categoryAdapter;
    /**
     * Created once in bindHolder and also redrawn by the list's scroll listener.
     */
    private BannerAdapter eventAdapter;
    private LinearLayout companyLayout;
    private LinearLayout reportLayout;
    private RecyclerView companyRecycler;
    private RecyclerView reportRecycler;
    /**
     * Filled by bindRecommendLists; both adapters are created in the header constructor.
     */
    private FeedReportHolder2.ReportUserAdapter companyAdapter;
    private FeedReportHolder2.ReportUserAdapter userAdapter;
    /**
     * Backs the activity strip and grows by one cycled item on each forward swipe that lands on a
     * new item.
     */
    private List<FeedBannerDataModel.ActivityListBean> activityList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (feedTypeDialog != null && feedTypeDialog.isShowing()) {
                feedTypeDialog.dismiss();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.e("FeedListFragment---2222222--显示");
        } else {
            LogUtils.e("FeedListFragment-----隐藏");
        }
    }

    /**
     * Null until a response brings a non-null activity list; each such response replaces it.
     */
    CyclicListPicker<FeedBannerDataModel.ActivityListBean> activityCycler = null;

    @Override
    public void onDestroy() {
        if (header != null && header.topBanner != null) {
            header.topBanner.stopPlay();
        }
        if (header != null && header.bottomBanner != null) {
            header.bottomBanner.stopPlay();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Turns the recommended companies and users into UserVo rows; a null or empty list hides its
     * row. Companies map logo to head image and type to duties, and are never followed or members.
     * Users are members and count as followed only when isFollowed equals 1, so 0 or 2 gives not
     * followed.
     */
    public void bindRecommendLists(FeedMyConcernedModel object) {
        List<FeedMyConcernedModel.RecommendCompanyVoListBean> recommendCompanyVoList =
                object.getRecommendCompanyVoList();
        if (recommendCompanyVoList == null || recommendCompanyVoList.isEmpty()) {
            companyLayout.setVisibility(View.GONE);
        } else {
            companyLayout.setVisibility(View.VISIBLE);
            List<UserVo> users = new ArrayList<UserVo>();
            for (FeedMyConcernedModel.RecommendCompanyVoListBean recommendCompanyVoListBean :
                    recommendCompanyVoList) {
                UserVo userVo = new UserVo();
                userVo.setId(recommendCompanyVoListBean.getId());
                userVo.setRealname(recommendCompanyVoListBean.getName());
                userVo.setManager(recommendCompanyVoListBean.getStageName());
                userVo.setHeadImageUrl(recommendCompanyVoListBean.getLogo());
                userVo.setMainCompanyDuties(recommendCompanyVoListBean.getType());
                userVo.setBeFollowed(false);
                userVo.setMember(false);
                users.add(userVo);
            }
            companyAdapter.setData(users);
        }

        List<FeedMyConcernedModel.RecommendUserListBean> recommendUserList =
                object.getRecommendUserList();
        if (recommendUserList == null || recommendUserList.isEmpty()) {
            reportLayout.setVisibility(View.GONE);
        } else {
            reportLayout.setVisibility(View.VISIBLE);
            List<UserVo> users = new ArrayList<UserVo>();
            for (FeedMyConcernedModel.RecommendUserListBean recommendUserListBean : recommendUserList) {
                UserVo userVo = new UserVo();
                userVo.setId(recommendUserListBean.getId());
                userVo.setRealname(recommendUserListBean.getRealname());
                userVo.setManager(recommendUserListBean.getStageName());
                userVo.setHeadImageUrl(recommendUserListBean.getHeadImageUrl());
                userVo.setMainCompanyDuties(recommendUserListBean.getDuties());
                userVo.setBeFollowed(recommendUserListBean.getIsFollowed() == 1);
                userVo.setMember(true);
                users.add(userVo);

            }
            userAdapter.setData(users);
        }


    }

    private CustomAngleImageView blurImage;
    private TextView eventTitle;
    private TextView eventDate;
    private TextView writeView;
    private LinearLayout noAttentionLayout;
    /**
     * Index of the activity currently shown; the strip's scroll listener compares it with the
     * first visible item once scrolling stops.
     */
    int[] mSelected = new int[]{0};
    private LinearLayout reportParentLayout;

    /**
     * The constructor also assigns several fragment fields, such as blurImage, writeView and the
     * recommendation rows, so each new header replaces those references. It ends on the All tab,
     * which sets isFirstPage back to true.
     */
    public class FeedHeaderHolder extends ItemClickViewHolder {

        View noticeLayout;
        TextView noticeText;
        private ImageSlideDimShow topBanner;
        private RecyclerView categoryRecycler;
        private ImageSlideShow bottomBanner;
        TextView allEventsText;
        private RecyclerView eventRecycler;

        LinearLayout allTab;
        LinearLayout mineTab;
        TextView allLabel;
        TextView mineLabel;
        View allIndicator;
        View mineIndicator;
        List<LinearLayout> tabLayouts = new ArrayList<>();
        List<View> tabIndicators = new ArrayList<>();


        public FeedHeaderHolder(View itemView) {
            super(itemView);
            noticeLayout = itemView.findViewById(R.id.layout_feed_notice);
            noticeText = (TextView) itemView.findViewById(R.id.tv_feed_notice);

            topBanner = (ImageSlideDimShow) itemView.findViewById(R.id.banner1);
            categoryRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerView1);

            bottomBanner = (ImageSlideShow) itemView.findViewById(R.id.banner2);

            allEventsText = (TextView) itemView.findViewById(R.id.tv_all_events);
            eventRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerView2);

            blurImage = (CustomAngleImageView) itemView.findViewById(R.id.img_blur);
            // The backdrop is drawn at 20% opacity.
            blurImage.setAlpha(0.2f);
            eventTitle = (TextView) itemView.findViewById(R.id.tv_event_tittle);
            eventDate = (TextView) itemView.findViewById(R.id.tv_event_date);

            // 导航栏
            writeView = (TextView) itemView.findViewById(R.id.tv_write);
            allTab = (LinearLayout) itemView.findViewById(R.id.ll_all);
            allLabel = (TextView) itemView.findViewById(R.id.tv_all);
            allIndicator = itemView.findViewById(R.id.view_all);
            mineTab = (LinearLayout) itemView.findViewById(R.id.ll_mine);
            mineLabel = (TextView) itemView.findViewById(R.id.tv_mine);
            mineIndicator = itemView.findViewById(R.id.view_mine);
            noAttentionLayout = (LinearLayout) itemView.findViewById(R.id.ll_no_attention);

            //发现好友
            reportParentLayout = (LinearLayout) itemView.findViewById(R.id.ll_report_parent);
            companyLayout = (LinearLayout) itemView.findViewById(R.id.ll_company);
            reportLayout = (LinearLayout) itemView.findViewById(R.id.ll_report);
            companyRecycler = (RecyclerView) itemView.findViewById(R.id.rv_feed_item_company);
            // Both recommendation rows scroll horizontally, each with its own adapter.
            LinearLayoutManager linearLayoutManage1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            companyRecycler.setLayoutManager(linearLayoutManage1);
            companyAdapter = new FeedReportHolder2.ReportUserAdapter();
            companyRecycler.setAdapter(companyAdapter);

            companyRecycler.setFocusableInTouchMode(false);
            companyRecycler.requestFocus();
            reportRecycler = (RecyclerView) itemView.findViewById(R.id.rv_feed_item_report);
            LinearLayoutManager linearLayoutManage2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            reportRecycler.setLayoutManager(linearLayoutManage2);
            userAdapter = new FeedReportHolder2.ReportUserAdapter();
            reportRecycler.setAdapter(userAdapter);

            reportRecycler.setFocusableInTouchMode(false);
            reportRecycler.requestFocus();


            // 初始化导航栏
            tabLayouts.add(allTab);
            // Index 0 is All and 1 is Mine in both lists, and selectTab depends on that order.
            tabLayouts.add(mineTab);
            tabIndicators.add(allIndicator);
            tabIndicators.add(mineIndicator);
            selectTab(0);
        }

        /**
         * Index must be 0 or 1, because the lists are read with get. Index 0 also hides the
         * no-attention view; only the chosen tab and indicator end up selected.
         */
        private void selectTab(int index) {
            if (index == 0) {
                noAttentionLayout.setVisibility(View.GONE);
                isFirstPage = true;
            } else {
                isFirstPage = false;
            }
            for (int i = 0; i < tabLayouts.size(); i++) {
                tabLayouts.get(i).setSelected(false);
            }
            tabLayouts.get(index).setSelected(true);
            for (int i = 0; i < tabIndicators.size(); i++) {
                tabIndicators.get(i).setSelected(false);
            }
            tabIndicators.get(index).setSelected(true);
        }
    }

    /*处理点击事件*/

    private boolean initialized = false;
    /**
     * Starts at -1 so that the first scroll callback seen at the top also counts as arriving
     * there.
     */
    private int lastPosition = -1;
    /**
     * Set by tab taps so the page-1 load they cause skips the banner request; loadData clears it.
     */
    private boolean refreshing = false;

    @Override
    public ItemClickViewHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_list_header, parent,
                false);
        return new FeedHeaderHolder(view);
    }

    @Override
    public void bindHolder(final Context context, RecyclerView.ViewHolder holder) {
        header = (FeedHeaderHolder) holder;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == header.noticeLayout) {
                    // Opens the notice detail page by id; the notice row is only visible when
                    // notice is non-null.
                    UrlRouter.getInstance().openUri(getActivity(), UrlConstants.baseUrl + "news/noticeDetail?id=" + notice.getId());
                } else if (v == header.allEventsText) {
                    ModuleRouter.dispatch(context, "appMain/activity", "cn.lanlarex.www.ui.feed.activity.AllEventActivity");
                } else if (v == writeView) {
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            showFeedTypeDialog();
                        }
                    });
                } else if (v == header.allTab) {
                    // The All tab needs no login: it hides the header row and refreshes with
                    // refreshing set.
                    header.selectTab(0);
                    feedAdapter.setHeaderVisible(false);
                    refreshing = true;
                    listView.refresh();
                } else if (v == header.mineTab) {
                    // The Mine tab switches only after checkLogin's callback runs, clearing the
                    // adapter's concerned users before the refresh.
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            header.selectTab(1);
                            feedAdapter.setConcernedUsers((ArrayList<UserVo>) null);
                            refreshing = true;
                            refreshList();
                        }
                    });
                }
            }
        };
        header.noticeLayout.setVisibility(notice == null ? View.GONE : View.VISIBLE);
        // Example: a 1080 px screen at density 3 loses 72 dp (about 216 px), so the notice is
        // wrapped at about 864 px and folded after 3 lines.
        int width = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(header.itemView.getContext(), 72.0f);
        CollapsibleTextUtils.setCollapsibleText(header.noticeText, 3, width, notice == null ? "" : notice.getTitle());
        header.noticeLayout.setOnClickListener(listener);
        header.allEventsText.setOnClickListener(listener);
        writeView.setOnClickListener(listener);
        header.allTab.setOnClickListener(listener);
        header.mineTab.setOnClickListener(listener);
        // True only when an earlier bind happened but this holder's category list has no adapter,
        // i.e. a freshly inflated header. Rebinding the same holder gives false and skips the
        // setup block.
        boolean rebuilt = initialized && header.categoryRecycler.getAdapter() == null;
        if (!initialized || rebuilt) {
            initialized = true;
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
            linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
            header.categoryRecycler.setLayoutManager(linearLayoutManager1);
            categoryAdapter = new FeedTypeAdapter(getContext());
            header.categoryRecycler.setAdapter(categoryAdapter);
            categoryAdapter.setTypeClickListener(new FeedTypeAdapter.TypeClickListener() {
                @Override
                public void onTypeMoreClick(View v, int position) {
                    // Position 0 opens the group list and 2 the people finder, both behind login;
                    // 1 opens news without login.
                    switch (position) {
                        case 0:
                            getParentActivity().checkLogin(new LoginResultListener() {
                                @Override
                                public void loginResultListener() {
                                    startActivity(new Intent(getActivity(), GroupListActivity.class));
                                }
                            });
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), NewsActivity.class));
                            break;
                        case 2:
                            getParentActivity().checkLogin(new LoginResultListener() {
                                @Override
                                public void loginResultListener() {
                                    startActivity(new Intent(getActivity(), FindPeopleActivity.class));
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            });
            categoryAdapter.setSiteClickListener(new FeedTypeAdapter.SiteClickListener() {
                @Override
                public void onSiteClick(int type, final int id) {
                    // Type 0 opens the group page with the id extra after login; types 1 and 2
                    // open the news and user detail pages by id.
                    switch (type) {
                        case 0:
                            getParentActivity().checkLogin(new LoginResultListener() {
                                @Override
                                public void loginResultListener() {
                                    Intent intent = new Intent(getActivity(), GroupMainActivity.class);
                                    intent.putExtra("id", id);
                                    getActivity().startActivity(intent);
                                }
                            });
                            break;
                        case 1:
                            UrlRouter.getInstance().openUri(getActivity(), UrlConstants.baseUrl + "news/getnewsdetial?id=" + id);
                            break;
                        case 2:
                            UrlRouter.getInstance().openUri(getActivity(), UrlConstants.baseUrl + "user/userDetail?userId=" + id);
                            break;
                        default:
                            break;
                    }
                }
            });

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            header.eventRecycler.setLayoutManager(linearLayoutManager2);
            eventAdapter = new BannerAdapter(getContext());
            header.eventRecycler.setAdapter(eventAdapter);
            // Snapping to the start makes the left-aligned item the first visible one, which the
            // idle check treats as the selection.
            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(header.eventRecycler);
            snapHelper.setSnapEnabled(true);
            header.eventRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                private boolean scrollingForward = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                    if (layoutManager1 instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager1;
                        layoutManager.findLastVisibleItemPosition();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            // Acts only when scrolling settles on a new item. Example: showing
                            // item 0, a forward swipe to 1 sets the selection to 1, appends the
                            // cycler's next item and binds item 1; swiping back to 0 appends
                            // nothing.
                            if ((firstVisibleItem != mSelected[0])) {
                                mSelected[0] = firstVisibleItem;
                                if (scrollingForward) {
                                    activityList.add(activityCycler.next());
                                }
                                eventAdapter.setSelectedPosition(firstVisibleItem);
                                bindActivityItem(firstVisibleItem);
                                eventAdapter.setBanners(activityList);
                            }


                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The last horizontal delta sets the direction, and a zero delta counts as
                    // forward.
                    scrollingForward = dx >= 0;
                }
            });
            eventAdapter.setClickListener(new BannerAdapter.BannerClickListener() {
                @Override
                public void onBannerClick(View v, int position) {
                    // The detail address uses the position value the banner adapter passes in as
                    // its id parameter.
                    String url = UrlConstants.baseUrl + "activity/h5Detail?id=" + position;
                    UrlRouter.getInstance().openUri(getActivity(), url);
                }
            });
        }
        // Dot size, spacing and the 4000 ms slide delay are applied again on every bind, to both
        // carousels.
        header.topBanner.setDotSpace(12);
        header.topBanner.setDotSize(12);
        header.topBanner.setDelay(4000);
        header.topBanner.setOnItemClickListener(new ImageSlideDimShow.OnItemClickListener() {
            @Override
            public void onItemClick(ImageSlideModel slide, int position) {
                // Slides with no link ignore clicks.
                if (TextUtils.isEmpty(slide.getLinkUrl())) {
                    return;
                }
                UrlRouter.getInstance().openUri(getActivity(), slide.getLinkUrl());
            }
        });
        header.bottomBanner.setDotSpace(12);
        header.bottomBanner.setDotSize(12);
        header.bottomBanner.setDelay(4000);
        header.bottomBanner.setOnItemClickListener(new ImageSlideShow.OnItemClickListener() {
            @Override
            public void onItemClick(ImageSlideModel slide, int position) {
                if (TextUtils.isEmpty(slide.getLinkUrl())) {
                    return;
                }
                UrlRouter.getInstance().openUri(getActivity(), slide.getLinkUrl());
            }
        });
        // A freshly inflated header is refilled from the cached response, with no new request.
        if (rebuilt && bannerModel != null) {
            bindBannerData(bannerModel);
        }
    }

    @Override
    public void onFeedAdded(FeedVo feed) {
        if (feed == null || feed.getInfoType() == 4) {
            return;
        }
        super.onFeedAdded(feed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel loginResultModel) {
        refreshList();
    }
}

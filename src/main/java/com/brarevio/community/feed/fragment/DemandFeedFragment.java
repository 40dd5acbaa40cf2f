/*
 * Shows the demand feed (type "4", request code 802) under a header that holds a company banner
 * carousel, three entry links and a write button. The adapter gets that header from this fragment
 * through HolderFactory: createHolder inflates it, bindHolder stores it in headerHolder and wires
 * the clicks, and showBanners fills the carousel from the company banner request that loadData
 * sends with each page. On page 1, feeds saved by FeedPostQueue are placed ahead of the server
 * results. The fragment listens on EventBus from onFirstCreate to onDestroy and reloads the list
 * when a LoginResultModel event arrives.
 */
package com.brarevio.community.feed.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.activity.LawActivity;
import com.brarevio.community.feed.activity.RecruitActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.model.FeedBannerDataCompanyModel;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ImageSlideModel;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.community.feed.widget.ImageSlideDimShow;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandFeedFragment extends BaseFeedFragment implements InfoItemAdapter.HolderFactory {

    private FeedTypeDialog feedTypeDialog;
    private FeedFlowAdapter flowAdapter;

    @Override
    protected void initPostButton(TextView postButton) {
        // The post button first runs the parent activity's login check and, once that reports
        // back, posts the string event "toOpenTheDoor" on the default EventBus.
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

    @Override
    public void onFirstCreate() {
        // Registration comes after super.onFirstCreate, which builds the animators and starts the
        // first refresh.
        super.onFirstCreate();
        EventBus.getDefault().register(this);
    }

    private void showFeedTypeDialog() {
        // Created on first use and reused afterwards; onActivityResult dismisses it.
        if (feedTypeDialog == null) {
            feedTypeDialog = new FeedTypeDialog(getActivity());
        }
        feedTypeDialog.show();
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        // Calling super keeps the base class's adapter field and like listener in place; the
        // holder factory then makes this fragment supply the header view.
        flowAdapter = (FeedFlowAdapter) super.createAdapter();
        flowAdapter.setHolderFactory(this);
        return flowAdapter;
    }

    @Override
    public void loadData(int pageIndex, final ResponseCallback callback) {
        // Requests page pageIndex with 10 items. Code 802 makes the base insert banner items on
        // page 1 from index 3 every 4 slots, so at 3, 7 and 11. The company banners are requested
        // again on each call, for any page.
        requestFeeds(FeedManager.getInstance().
                getFeedListByType("4", "", pageIndex, 10), pageIndex, callback, 802);
        loadBanners();
    }

    private void loadBanners() {
        getParentActivity().requestData(FeedManager.getInstance().getCompanyBanners(),
                new TypeToken<FeedBannerDataCompanyModel>() {
                }.getType(), new ResponseCallback<FeedBannerDataCompanyModel>() {
                    @Override
                    public void onResponse(FeedBannerDataCompanyModel response) {
                        onBannersLoaded(response);
                    }

                    // On error nothing in the header is changed.
                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        return true;
                    }

                    private void onBannersLoaded(final FeedBannerDataCompanyModel response) {
                        showBanners(response);
                    }
                });
    }

    /**
     * Writes into the header stored by bindHolder. A response with a banner list shows the
     * carousel, clears earlier slides and adds one slide per banner, pairing image i with link i
     * because both lists come from the same banners in the same order, then starts the show. A
     * null response or banner list hides the carousel.
     */
    private void showBanners(final FeedBannerDataCompanyModel response) {
        if (response != null && response.getBanners() != null) {
            headerHolder.bannerView.setVisibility(View.VISIBLE);
            if (headerHolder.bannerView != null) {
                headerHolder.bannerView.clearImages();
            }
            List<String> images = new ArrayList<>();
            List<String> links = new ArrayList<>();
            for (int i = 0;i<response.getBanners().size();i++){
                images.add(response.getBanners().get(i).getImage());
            }
            for (int i = 0;i<response.getBanners().size();i++){
                links.add(response.getBanners().get(i).getLinkUrl());
            }

            for (int i = 0; i < images.size(); i++) {
                headerHolder.bannerView.addImage(new ImageSlideModel("", images.get(i), links.get(i)));
            }
            headerHolder.bannerView.startShow();
        } else {
            headerHolder.bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected ResponseBean<ArrayList<FeedVo>> filterResponse(int pageIndex, ResponseBean<ArrayList<FeedVo>> responseBean) {
        // Only page 1 changes, and only when saved feeds exist. Saved feeds whose infoType is not
        // 4 are reversed and placed ahead of the server result: saved A, B, C with server X, Y
        // gives C, B, A, X, Y. A null bean is replaced by a new one so the saved feeds still
        // appear.
        if (pageIndex == 1) {
            ArrayList<FeedVo> vos = FeedPostQueue.getInstance().loadSavedFeeds();
            if (vos != null && vos.size() > 0) {
                if (responseBean == null) {
                    responseBean = new ResponseBean<>();
                }
                ArrayList<FeedVo> results = new ArrayList<>();
                for (FeedVo vo : vos) {
                    if (vo.getInfoType() != 4) {
                        results.add(vo);
                    }
                }
                Collections.reverse(results);
                if (responseBean.getResult() != null) {
                    results.addAll(responseBean.getResult());
                }
                responseBean.setResult(results);
            }
        }
        return responseBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from a screen started here closes the feed type dialog if it is
        // still open.
        if (resultCode == Activity.RESULT_OK) {
            if (feedTypeDialog != null && feedTypeDialog.isShowing()) {
                feedTypeDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the carousel and unregisters from EventBus before super.onDestroy; the
        // isRegistered check covers a fragment whose onFirstCreate never ran.
        if (headerHolder != null) {
            headerHolder.bannerView.release();
        }
        if (EventBus.getDefault().isRegistered(DemandFeedFragment.this)) {
            EventBus.getDefault().unregister(DemandFeedFragment.this);
        }
        super.onDestroy();
    }

    /**
     * Null until the adapter first binds the header; each later bind replaces it.
     */
    private HeaderViewHolder headerHolder;

    @Override
    public ItemClickViewHolder createHolder(ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView attaches the header itself.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_demand_list_header, parent, false);
        return new HeaderViewHolder(headerView);
    }

    @Override
    public void bindHolder(Context context, RecyclerView.ViewHolder viewHolder) {
        headerHolder = (HeaderViewHolder) viewHolder;
        // One listener serves all four header views and tells them apart by identity; the write
        // button opens the feed type dialog only after the login check reports back.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == headerHolder.recruitLayout) {
                    Intent intent = new Intent(getActivity(), RecruitActivity.class);
                    startActivity(intent);
                } else if (v == headerHolder.lawLayout) {
                    Intent intent = new Intent(getActivity(), LawActivity.class);
                    startActivity(intent);
                } else if (v == headerHolder.companyLayout) {
                    UrlRouter.getInstance().openUri(getActivity(), UrlConstants.baseUrl + "market/companyIndex");
                } else if (v == headerHolder.writeButton) {
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            showFeedTypeDialog();
                        }
                    });
                }
            }
        };
        headerHolder.recruitLayout.setOnClickListener(onClickListener);
        headerHolder.lawLayout.setOnClickListener(onClickListener);
        headerHolder.companyLayout.setOnClickListener(onClickListener);
        headerHolder.writeButton.setOnClickListener(onClickListener);
        // Dot spacing, dot size and slide delay are set again on every bind.
        headerHolder.bannerView.setDotSpace(12);
        headerHolder.bannerView.setDotSize(12);
        headerHolder.bannerView.setDelay(4000);
        headerHolder.bannerView.setOnItemClickListener(new ImageSlideDimShow.OnItemClickListener() {
            @Override
            public void onItemClick(ImageSlideModel imageSlideModel, int pos) {
                // Slides without a link do nothing when tapped.
                if (TextUtils.isEmpty(imageSlideModel.getLinkUrl())) {
                    return;
                }
                UrlRouter.getInstance().openUri(getActivity(), imageSlideModel.getLinkUrl());
            }
        });
    }

    @Override
    public void onFeedAdded(FeedVo vo) {
        // Null feeds and feeds of infoType 4 or 1 are kept out of this list; the base prepends all
        // others.
        if(vo!=null && vo.getInfoType()!=4 && vo.getInfoType()!=1){
            super.onFeedAdded(vo);
        }
    }

    /**
     * An inner, non-static class so it can read the fragment's string resources; each subtitle is
     * hidden when its string resource is empty.
     */
    public class HeaderViewHolder extends ItemClickViewHolder {

        LinearLayout recruitLayout;
        LinearLayout lawLayout;
        LinearLayout companyLayout;
        private TextView recruitContent;
        private TextView lawContent;
        private TextView companyContent;
        private TextView writeButton;
        private ImageSlideDimShow bannerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            bannerView = (ImageSlideDimShow) itemView.findViewById(R.id.banner1);
            recruitLayout = (LinearLayout) itemView.findViewById(R.id.ll_recruit);
            lawLayout = (LinearLayout) itemView.findViewById(R.id.ll_law);
            companyLayout = (LinearLayout) itemView.findViewById(R.id.ll_company);
            recruitContent = (TextView) itemView.findViewById(R.id.tv_content_recruit);
            lawContent = (TextView) itemView.findViewById(R.id.tv_content_law);
            companyContent = (TextView) itemView.findViewById(R.id.tv_content_company);
            writeButton = (TextView) itemView.findViewById(R.id.tv_write);
            recruitContent.setVisibility(TextUtils.isEmpty(getString(R.string.demand_title_recruit_subtitle)) ? View.GONE : View.VISIBLE);
            lawContent.setVisibility(TextUtils.isEmpty(getString(R.string.demand_title_law_subtitle)) ? View.GONE : View.VISIBLE);
            companyContent.setVisibility(TextUtils.isEmpty(getString(R.string.demand_title_company_subtitle)) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread, and any LoginResultModel event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel loginResultModel) {
        refreshList();
    }
}

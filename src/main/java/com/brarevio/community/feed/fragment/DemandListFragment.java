/*
 * Shows a feed list of one type under a header that holds a banner carousel and shortcut entries.
 * loadData fetches a feed page and, in the same call, requests the company banners, which
 * showBanners renders into headerHolder. That field is set only once bindHolder has run for the
 * header from createHolder, which the adapter can reach because createAdapter registers this
 * fragment as its HolderFactory. processResult places locally saved posts ahead of page one. The
 * fragment stays registered with EventBus from onFirstCreate to onDestroy, and a LoginResultModel
 * event reloads the list.
 */
package com.brarevio.community.feed.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import com.lanlarex.router.Router;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.BaseViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.activity.LawActivity;
import com.brarevio.community.feed.activity.RecruitActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.model.FeedBannerDataCompanyModel;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ImageSlideModel;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.community.feed.widget.ImageSlideDimShow;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//需求
public class DemandListFragment extends FeedFlowFragment implements InfoItemAdapter.HolderFactory {
    /**
     * Set by bindHolder and read by showBanners and onDestroy; it stays null until the header row
     * is bound.
     */
    private DemandHeaderHolder headerHolder;
    private FeedFlowAdapter flowAdapter;
    /**
     * Created on first use by showPostButton and then reused; it is dismissed when a started
     * activity returns RESULT_OK.
     */
    private FeedTypeDialog loadingDialog;

    @Override
    protected void hideView(TextView bookStateTextView) {
        // The click is gated on login, and only after a successful login is the "toOpenTheDoor"
        // string posted on the default EventBus.
        bookStateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this,view);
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
        super.onFirstCreate();
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void showPostButton() {
        if(loadingDialog== null) {
            loadingDialog = new FeedTypeDialog(getActivity());
        }
        loadingDialog.show();
        VdsAgent.showDialog((Dialog) loadingDialog);
    }

    @Override
    protected InfoItemAdapter<FeedVo> createAdapter() {
        // Relies on the superclass adapter being a FeedFlowAdapter. Registering this fragment as
        // holder factory lets the adapter get the header row from createHolder and bindHolder.
        FeedFlowAdapter adapter = (FeedFlowAdapter) super.createAdapter();
        adapter.setHolderFactory(this);
        flowAdapter = adapter;
        return adapter;
    }

    @Override
    public void loadData(int page, ResponseCallback callback) {
        // The banner request is issued on every page load, not only on the first page.
        Observable request = FeedManager.getInstance().getFeedListByType("4", "", page, 10);
        loadFeeds(request, page, callback, 802);
        hidePostButton();
    }

    private void hidePostButton() {
        // Fetches the company banners and passes the parsed model to showBanners.
        getParentActivity().request(FeedManager.getInstance().getCompanyBanners(), new TypeToken<FeedBannerDataCompanyModel>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                handleBanners(( FeedBannerDataCompanyModel) o);
            }

            public void handleBanners(FeedBannerDataCompanyModel banners) {
                showBanners(banners);
            }

            @Override
            public boolean onErrorr(ErrorBean it) {
                // Errors are answered with true, and the header is left as it was.
                return true;
            }
        });
    }

    private void showBanners(FeedBannerDataCompanyModel banners) {
        // A null model or a null banner list hides the carousel, while an empty list leaves it
        // visible with no slides.
        if (banners != null && banners.getBanners() != null) {
            headerHolder.bannerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(headerHolder.bannerView, View.VISIBLE);
            // Old slides are cleared first, so each load replaces the carousel rather than
            // appending to it.
            if (headerHolder.bannerView != null) {
                headerHolder.bannerView.clearSlides();
            }
            // images and linkUrl are filled from the same banner list in the same order, so index
            // i in both refers to the same banner and the third loop can pair them.
            List<String> images = new ArrayList<>();
            List<String> linkUrl = new ArrayList<>();
            for (int i = 0; i < banners.getBanners().size(); i++) {
                images.add(banners.getBanners().get(i).getImage());
            }
            for (int i = 0; i < banners.getBanners().size(); i++) {
                linkUrl.add(banners.getBanners().get(i).getLinkUrl());
            }
            for (int i = 0; i < images.size(); i++) {
                // Each slide gets an empty title, the banner image and that banner's link.
                headerHolder.bannerView.addSlide(new ImageSlideModel("", images.get(i), linkUrl.get(i)));
            }
            // Autoplay starts only after all slides are added, and onDestroy stops it.
            headerHolder.bannerView.startPlay();
        } else {
            headerHolder.bannerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(headerHolder.bannerView, View.GONE);
        }
    }

    @Override
    protected ResponseBean<ArrayList<FeedVo>> processResult(int page, ResponseBean<ArrayList<FeedVo>> bean) {
        // Only page one is merged, so saved posts appear once at the top and are not repeated on
        // later pages.
        if (page == 1) {
            // Saved posts of info type 4 are skipped, the rest are reversed, and then the server
            // page is appended. For example, saved A, B, C with B of type 4 and a server page X, Y
            // give C, A, X, Y.
            ArrayList<FeedVo> tops = FeedPostQueue.getInstance().loadSavedFeeds();
            if (tops != null && tops.size() > 0) {
                // A null response still gets a bean, so saved posts show even when the request
                // returned nothing.
                if (bean == null) {
                    bean = new ResponseBean<>();
                }
                ArrayList<FeedVo> list = new ArrayList<>();
                for (FeedVo vo : tops) {
                    if (vo.getInfoType() != 4) {
                        list.add(vo);
                    }
                }
                Collections.reverse(list);
                if (bean.getResult() != null) {
                    list.addAll(bean.getResult());
                }
                bean.setResult(list);
            }
        }
        return bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result closes the type dialog, and any other result leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            if(loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        if (headerHolder != null) {
            // Stops banner autoplay before teardown; this step is skipped when the header was
            // never bound.
            headerHolder.bannerView.stopPlay();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_demand_list_header, parent, false);
        return new DemandHeaderHolder(view);
    }

    @Override
    public void bindHolder(Context ctx, RecyclerView.ViewHolder holder) {
        // Keeps the holder so that showBanners can fill the banner later; a rebind replaces it.
        headerHolder = (DemandHeaderHolder) holder;
        // One listener serves all four entries and picks the action by comparing the clicked view
        // with the holder's views.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (v == headerHolder.recruitLayout) {
                    Intent intent = new Intent(getActivity(),RecruitActivity.class);
                    startActivity(intent);
                } else if (v == headerHolder.lawLayout) {
                    Intent intent = new Intent(getActivity(),LawActivity.class);
                    startActivity(intent);
                } else if (v == headerHolder.companyLayout) {
                    // The company entry opens a route built from the base URL rather than an
                    // activity.
                    Router.getInstance().open(getActivity(),UrlConstants.baseUrl+"market/companyIndex");
                } else if (v == headerHolder.writeView) {
                    // Writing is gated on login, so the type dialog opens only after login
                    // succeeds.
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            showPostButton();
                        }
                    });
                }
            }
        };
        headerHolder.recruitLayout.setOnClickListener(listener);
        headerHolder.lawLayout.setOnClickListener(listener);
        headerHolder.companyLayout.setOnClickListener(listener);
        headerHolder.writeView.setOnClickListener(listener);
        headerHolder.bannerView.setDotSpace(12);
        headerHolder.bannerView.setDotSize(12);
        headerHolder.bannerView.setDelay(4000);

        headerHolder.bannerView.setOnItemClickListener(new ImageSlideDimShow.OnItemClickListener() {

            @Override
            public void onItemClick(ImageSlideModel item, int position) {
                // Slides without a link ignore clicks.
                if (TextUtils.isEmpty(item.getLinkUrl())) {
                    return;
                }
                Router.getInstance().open(getActivity(),item.getLinkUrl());
            }
        });
    }

    @Override
    public void onItemClick(int position, FeedVo item) {
        // Null items and items of info type 4 or 1 are consumed here, and every other item goes to
        // the base click handling.
        if (item == null) {
            return;
        }
        if (item.getInfoType() == 4) {
            return;
        }
        if (item.getInfoType() == 1) {
            return;
        }
        super.onItemClick(position, item);
    }

    public class DemandHeaderHolder extends BaseViewHolder {
        LinearLayout recruitLayout;
        LinearLayout lawLayout;
        LinearLayout companyLayout;
        private TextView writeView, companyText, lawText, recruitText;
        private ImageSlideDimShow bannerView;
        public DemandHeaderHolder(View itemView) {
            super(itemView);

            bannerView = (ImageSlideDimShow) itemView.findViewById(R.id.banner1);
            recruitLayout = (LinearLayout) itemView.findViewById(R.id.ll_recruit);
            lawLayout = (LinearLayout) itemView.findViewById(R.id.ll_law);
            companyLayout = (LinearLayout) itemView.findViewById(R.id.ll_company);
            recruitText = (TextView) itemView.findViewById(R.id.tv_content_recruit);
            lawText = (TextView) itemView.findViewById(R.id.tv_content_law);
            companyText = (TextView) itemView.findViewById(R.id.tv_content_company);
            writeView = (TextView) itemView.findViewById(R.id.tv_write);

            // Each subtitle is hidden when its string resource is empty, and the next line reports
            // the same visibility to the GrowingIO agent.
            recruitText.setVisibility(TextUtils.isEmpty(getString(R.string.demand_title_recruit_subtitle)) ? View.GONE : View.VISIBLE);
            VdsAgent.onSetViewVisibility(recruitText,TextUtils.isEmpty(getString(R.string.demand_title_recruit_subtitle)) ? View.GONE : View.VISIBLE);

            lawText.setVisibility(TextUtils.isEmpty(getString(R.string.demand_title_law_subtitle)) ? View.GONE : View.VISIBLE);
            VdsAgent.onSetViewVisibility(lawText,TextUtils.isEmpty(getString(R.string.demand_title_law_subtitle)) ? View.GONE : View.VISIBLE);

            companyText.setVisibility(TextUtils.isEmpty(getString(R.string.demand_title_company_subtitle)) ? View.GONE : View.VISIBLE);
            VdsAgent.onSetViewVisibility(companyText,TextUtils.isEmpty(getString(R.string.demand_title_company_subtitle)) ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Delivered on the main thread, so refreshList can touch views; any posted LoginResultModel
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel it){
        refreshList();
    }
}

/*
 * Binds an advertisement entry in the feed. This covers the text line with an optional
 * icon-and-company-name tail, a salary or budget line, and an image slideshow whose slides open
 * their link when tapped. The bound FeedVo is kept for the close button. Tapping close shows a
 * popup, and after the user commits and login succeeds, the entry is either logged to the server
 * and removed on success, or removed from FeedPostQueue at once. bindInfo must therefore run
 * before any close tap.
 */
package com.brarevio.community.feed.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedApi;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ImageSlideModel;
import com.brarevio.community.feed.widget.ImageSlideAdShow;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;
import com.google.gson.Gson;
import com.lanlarex.router.AppRouter;
import com.galnenia.urworkzkingutils.entity.CommonModel;
import com.galnenia.urworkzkingutils.widget.VerticalAlignImageSpan;
import com.galnenia.urworkzkingutils.widget.fitpopup.FitPopupUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Map;

public class AdFeedHolder extends FeedHolder {

    private TextView contentView, demandTypeView, demandFlagView, moneyView;

    private View demandTypeLayout;

    private boolean enabled = true;

    /**
     * Spacer shown instead of the slideshow when there are no images. bindMoneyAndImages always
     * sets the two to opposite visibility.
     */
    private final View spaceView;
    private final ImageView closeView;
    private final LinearLayout adContainer;
    /**
     * Parent view's context, cast to Activity when a slide link is opened. The list must therefore
     * be hosted in an Activity.
     */
    private final Context parentContext;
    /**
     * Last bound entry, read later by the close flow, so it follows whatever this holder currently
     * shows.
     */
    private FeedVo feedVo;
    private ImageSlideAdShow imageSlide;

    public AdFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_ad, parent, false));
        parentContext = parent.getContext();

        adContainer = itemView.findViewById(R.id.ll_ad);
        contentView = itemView.findViewById(R.id.tv_feed_content);
        moneyView = itemView.findViewById(R.id.tv_feed_money);
        demandTypeLayout = itemView.findViewById(R.id.feed_item_demand_type_layout);
        demandTypeView = itemView.findViewById(R.id.feed_item_demand_type);
        demandFlagView = itemView.findViewById(R.id.feed_item_demand_flag);
        spaceView = itemView.findViewById(R.id.view_space);

        imageSlide = itemView.findViewById(R.id.item_img);
        // Dot spacing, dot size and slide delay are set once here and kept across rebinds.
        imageSlide.setDotSpace(12);
        imageSlide.setDotSize(12);
        imageSlide.setDelay(4000);
        imageSlide.setOnItemClickListener(new ImageSlideAdShow.OnItemClickListener() {
            @Override
            public void onItemClick(ImageSlideModel slideModel, int pos) {
                // Slides without a link do nothing on tap.
                if (TextUtils.isEmpty(slideModel.getLinkUrl())) return;
                AppRouter.getInstance().openUrl((Activity) parentContext, slideModel.getLinkUrl());
            }
        });
        closeView = itemView.findViewById(R.id.img_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed until the popup's commit callback fires, and then only after
                // runAfterLogin calls back.
                FitPopupUtil popupUtil = new FitPopupUtil((Activity) context);
                popupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick(String c) {
                        runAfterLogin(new LoginResultListener() {
                            @Override
                            public void loginResultListener() {
                                // Posts of this user type are closed on the server before being removed
                                if (feedVo.getPostUser().getXiuType() == 801){
                                    showDeleteDialog();
                                } else {
                                    FeedPostQueue.getInstance().removeFeed(feedVo);
                                }
                            }
                        });
                    }
                });
                popupUtil.showPopup(v);
            }
        });
    }

    private void showDeleteDialog() {
        // Captured now so that a response arriving after this holder is rebound still removes the
        // entry that was closed, not the newly bound one.
        final FeedVo closedFeed = feedVo;
        FeedApi api = RetrofitManager.getInstance().retrofit.create(FeedApi.class);
        Map<String, String> param = CommonParams.createCommonParams();
        // The request carries the common parameters plus the entry id as feedBannerId. It runs on
        // the io scheduler and delivers on the main thread, where the feed list and toast are
        // touched.
        param.put("feedBannerId", String.valueOf(feedVo.getId()));
        api.insertBannerLog(param)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String retMsg) {
                        // An empty body is ignored. Otherwise the JSON is parsed as CommonModel:
                        // success removes the captured entry, and failure shows the server's
                        // message as a toast.
                        if (TextUtils.isEmpty(retMsg)) return;
                        CommonModel commonModel = new Gson().fromJson(retMsg, CommonModel.class);
                        if (commonModel.isSuccess()) {
                            FeedPostQueue.getInstance().removeFeed(closedFeed);
                        } else {
                            ToastUtil.show(context, commonModel.getRetMsg());
                        }
                    }
                });
    }

    @Override
    public void bindInfo(FeedVo feedVo) {
        super.bindInfo(feedVo);
        this.feedVo = feedVo;
        adContainer.setVisibility(View.VISIBLE);
        bindAdContent(contentView, feedVo);
        bindGroup(feedVo);
        hideDemandType(feedVo);
        bindMoneyAndImages(feedVo);
    }

    protected void bindAdContent(TextView contentView, FeedVo feedVo) {

        // The first of the two leading spaces is covered by the icon span and the second leaves a
        // gap before the name. Example: company Acme gives "  Acme", length 6, colored over 0 to 6
        // with the icon on 0 to 1.
        String name = "  " + feedVo.getPostCompanyName();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                contentView.getResources().getColor(
                        R.color.color_base_green_2));
        spannableString.setSpan(colorSpan, 0, name.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable = contentView.getContext().getResources().getDrawable(R.drawable.icon_applets);
        // Icon bounds are a fixed 36 by 36 pixels whatever the screen density.
        drawable.setBounds( 0,  0,  36,  36);
        VerticalAlignImageSpan sapnImage = new VerticalAlignImageSpan(drawable);
        spannableString.setSpan(sapnImage, 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The same text is built again with the link icon. The color span object is shared because
        // at most one of the two builders is appended.
        String name1 = "  " + feedVo.getPostCompanyName();
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder(
                name1);
        spannableString1.setSpan(colorSpan, 0, name1.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable1 = contentView.getContext().getResources().getDrawable(R.drawable.icon_link);
        drawable1.setBounds( 0,  0,  36,  36);
        VerticalAlignImageSpan sapnImage1 = new VerticalAlignImageSpan(drawable1);
        spannableString1.setSpan(sapnImage1, 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder append = spannableStringBuilder.append(feedVo.getContent());
        // Salary type 1 appends the link-icon variant and 2 the applets-icon variant. Any other
        // value leaves the content text alone.
        if (feedVo.getSalaryType() ==1){
            append.append("  ");
            append.append(spannableString1);
        }else if (feedVo.getSalaryType() ==2){
            append.append("  ");
            append.append(spannableString);
        }
        contentView.setText(spannableStringBuilder);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding makes a tap on the text act like a tap on the whole row.
                itemView.performClick();
            }
        });
    }

    private void hideDemandType(FeedVo feedVo) {
        // The demand-type row is hidden for every ad.
        demandTypeLayout.setVisibility(View.GONE);
    }

    private void bindMoneyAndImages(FeedVo feedVo) {
        // Type 4 shows a non-empty salary string. Type 5 shows a positive budget, e.g. budget 500
        // with unit string U reads "¥500/U". Anything else hides the line.
        if (feedVo.getInfoType() == 4 && !TextUtils.isEmpty(feedVo.getSalaryTypeStr())) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText(feedVo.getSalaryTypeStr());

        } else if (feedVo.getInfoType() == 5 && feedVo.getBudget() > 0) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText("¥" + feedVo.getBudget() + "/" + feedVo.getBudgetUnitStr());

        } else {
            moneyView.setVisibility(View.GONE);
        }


        ArrayList<String> imgUrlList = feedVo.getImgUrlList();
        // The list must be non-null. When it is empty, the slideshow is hidden and the spacer
        // takes its place.
        if (imgUrlList.size() == 0) {
            imageSlide.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        } else {
            imageSlide.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
            if (imageSlide != null) {
                // Slides from the previous bind are cleared first, and commit runs once after
                // every slide has been added.
                imageSlide.clearImages();
            }
            for (int i = 0; i < imgUrlList.size(); i++) {
                imageSlide.addImage(new ImageSlideModel("", imgUrlList.get(i),feedVo.getGroupName()));
            }
            imageSlide.commit();
        }
    }

    /**
     * Does nothing here; ad text is set by bindAdContent instead.
     */
    @Override
    protected void bindContent(InfoTextView contentView, InfoVo infoVo) {}
}

/*
 * Shows an advertisement item in the feed. bind stores the feed, draws its content line with a
 * coloured company label, hides the demand-type row, and fills a price label and an auto-sliding
 * image carousel. The close button opens a popup, and committing it runs behind a login check. The
 * feed is then removed from the shared post queue, either at once or, for post users of type 801,
 * only after a banner-log request succeeds. The feed last passed to bind is kept in a field and
 * read by these click handlers, so they act on whatever item the recycled holder shows at click
 * time.
 */
package com.brarevio.community.feed.viewholder;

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

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedApi;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ImageSlideModel;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.widget.ImageSlideAdShow;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;
import com.google.gson.Gson;
import com.galnenia.urworkzkingutils.entity.CommonModel;
import com.galnenia.urworkzkingutils.widget.VerticalAlignImageSpan;
import com.galnenia.urworkzkingutils.widget.fitpopup.FitPopupUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Map;

public class FeedAdViewHolder extends FeedItemHolder {

    private final LinearLayout adLayout;
    private final ImageView closeButton;
    private final Context parentContext;
    private TextView contentView;
    private View demandTypeLayout;
    private TextView demandTypeView;
    private TextView demandFlagView;
    private boolean titleShown = true;
    /**
     * Set by each bind and read by the close flow; it is null until the first bind, so the close
     * handlers rely on bind having run.
     */
    private FeedVo feedVo;
    private ImageSlideAdShow imageSlider;
    private TextView moneyView;
    private final View spaceView;

    public FeedAdViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_ad, parent,
                false));
        this.parentContext = parent.getContext();
        adLayout = (LinearLayout) itemView.findViewById(R.id.ll_ad);
        contentView = (TextView) itemView.findViewById(R.id.tv_feed_content);
        moneyView = (TextView) itemView.findViewById(R.id.tv_feed_money);
        demandTypeLayout = itemView.findViewById(R.id.feed_item_demand_type_layout);
        demandTypeView = (TextView) itemView.findViewById(R.id.feed_item_demand_type);
        demandFlagView = (TextView) itemView.findViewById(R.id.feed_item_demand_flag);
        spaceView = itemView.findViewById(R.id.view_space);
        imageSlider = (ImageSlideAdShow) itemView.findViewById(R.id.item_img);
        // The carousel's dots and delay are configured once here; bind only swaps its images.
        imageSlider.setDotSpace(12);
        imageSlider.setDotSize(12);
        imageSlider.setDelay(4000);
        imageSlider.setOnItemClickListener(new ImageSlideAdShow.OnItemClickListener() {
            @Override
            public void onItemClick(ImageSlideModel slideModel, int index) {
                // Slides built by bindMoneyAndImages carry an empty link, so taps on them stop
                // here.
                if (TextUtils.isEmpty(slideModel.getLinkUrl())) {
                    return;
                }
                // parentContext is the parent's context and is cast to Activity, so this holder must be
                // inflated under an Activity or the cast throws.
                UrlRouter.getInstance().openUri((Activity) parentContext, slideModel.getLinkUrl());
            }
        });
        closeButton = (ImageView) itemView.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the holder's context cast to Activity, so that context
                // must be an Activity or the cast throws.
                FitPopupUtil fitPopupUtil = new FitPopupUtil((Activity) context);
                fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick(String s) {
                        // The removal is deferred into the callback that runWithLogin invokes, not
                        // done directly on commit.
                        runWithLogin(new LoginResultListener() {
                            @Override
                            public void loginResultListener() {
                                // Items from post users of type 801 leave the queue only after the
                                // server accepts the close log; all others are removed immediately
                                // without a request.
                                if (feedVo.getPostUser().getXiuType() == 801) {
                                    showDeleteDialog();
                                }else {
                                    FeedPostQueue.getInstance().removeFeed(feedVo);
                                }
                            }
                        });
                    }
                });
                fitPopupUtil.showPopup(v);
            }
        });
    }

    private void showDeleteDialog() {
        // Captures the feed now so that a late response still removes the item that was closed,
        // even if the holder has been rebound to another feed meanwhile.
        final FeedVo closedFeed = feedVo;
        FeedApi feedApi = RetrofitManager.getInstance().retrofit.create(FeedApi.class);
        Map<String, String> params = CommonParams.createCommonParams();
        // The feed's id is sent as a string under feedBannerId, added to the common parameters.
        params.put("feedBannerId", String.valueOf(feedVo.getId()));
        // The request runs on the I/O scheduler and its result is delivered on the main thread,
        // where the queue change and the toast take place.
        feedApi.insertBannerLog(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped here, so a failed request leaves the item in the feed
                    // with no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted value is cast to String, so any other type makes this throw.
                        handleResponse((String) o);

                    }

                    public void handleResponse(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        // The JSON is parsed into CommonModel; on success the captured feed is
                        // removed, otherwise the server's retMsg is shown as a toast.
                        CommonModel model = new Gson().fromJson(response, CommonModel.class);
                        if(model.isSuccess()){
                            FeedPostQueue.getInstance().removeFeed(closedFeed);
                        }else {
                            ToastUtil.show(context,model.getRetMsg());
                        }
                    }
                });
    }

    @Override
    public void bind(FeedVo feed) {
        super.bind(feed);
        feedVo = feed;
        // Visibility is reset on every bind rather than left as the recycled view last had it.
        adLayout.setVisibility(View.VISIBLE);
        setupContent(contentView, feed);
        bindGroup(feed);
        hideDemandTypeLayout(feed);
        bindMoneyAndImages(feed);
    }

    /**
     * Builds two candidate labels from the company name, each a two-space prefix plus the name in
     * green with an icon over the first space. Salary type 1 appends the link-icon label, type 2
     * the applets-icon label, and any other value leaves the content alone. For content "Hiring",
     * company "Acme" and type 2, the text reads "Hiring", two spaces, the applets icon, a space
     * and "Acme" in green.
     */
    protected void setupContent(TextView contentView, FeedVo model) {
        String title1 = "  " + model.getPostCompanyName();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(title1);
        ForegroundColorSpan smallSizeFontSpan = new ForegroundColorSpan(contentView.getResources()
                .getColor(R.color.color_base_green_2));
        spanBuilder.setSpan(smallSizeFontSpan, 0, title1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable = contentView.getContext().getResources()
                .getDrawable(R.drawable.icon_applets);
        drawable.setBounds(0, 0, 36, 36);
        VerticalAlignImageSpan imageSpan = new VerticalAlignImageSpan(drawable);
        // The image span covers only index 0 to 1, replacing the first space so the second still
        // separates icon from name.
        spanBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        String title = "  " + model.getPostCompanyName();
        SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder(title);
        spanBuilder2.setSpan(smallSizeFontSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable2 = contentView.getContext().getResources()
                .getDrawable(R.drawable.icon_link);
        // Both icons get the same 36 by 36 bounds.
        drawable2.setBounds(0, 0, 36, 36);
        VerticalAlignImageSpan imageSpan2 = new VerticalAlignImageSpan(drawable2);
        spanBuilder2.setSpan(imageSpan2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder spanBuilderFull = new SpannableStringBuilder();
        spanBuilderFull.append(model.getContent());
        if (model.getSalaryType() == 1) {
            spanBuilderFull.append("  ");
            spanBuilderFull.append(spanBuilder2);
        } else if (model.getSalaryType() == 2) {
            spanBuilderFull.append("  ");
            spanBuilderFull.append(spanBuilder);
        }
        contentView.setText(spanBuilderFull);
        // Taps on the text are forwarded to itemView so the item's own click handling runs instead
        // of the text view consuming them.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemView.performClick();
            }
        });

    }

    /**
     * Left empty: this holder writes its text through setupContent on a plain TextView instead.
     */
    @Override
    protected void bindContent(InfoTextView infoTextView, InfoVo infoVo) {

    }

    /**
     * The demand-type row is hidden for every ad, whatever the feed holds.
     */
    private void hideDemandTypeLayout(FeedVo feed) {
        demandTypeLayout.setVisibility(View.GONE);
    }

    /**
     * Info type 4 shows the salary text if present. Type 5 shows a positive budget as "¥", the
     * amount, "/" and the unit, so budget 300 with unit "day" gives "¥300/day". Anything else
     * hides the label, which a recycled holder needs so an old price does not linger.
     */
    private void bindMoneyAndImages(FeedVo model) {
        if (model.getInfoType() == 4 && !TextUtils.isEmpty(model.getSalaryTypeStr())) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText(model.getSalaryTypeStr());
        } else if (model.getInfoType() == 5 && model.getBudget() > 0) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText("¥" + model.getBudget() + "/" + model.getBudgetUnitStr());
        } else {
            moneyView.setVisibility(View.GONE);
        }
        // getImgUrlList must not return null, since its size is read directly.
        ArrayList<String> imageUrls = model.getImgUrlList();
        // With no images the spacer takes the carousel's place so the layout keeps its gap.
        if (imageUrls.size() == 0) {
            imageSlider.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        } else {
            imageSlider.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
            if (imageSlider != null) {
                // Old slides are cleared first because the holder is recycled; without this a
                // rebound item would also show the previous feed's images.
                imageSlider.clearImages();
            }
            for (int i = 0; i < imageUrls.size(); i++) {
                // Each slide gets an empty link and the feed's group name, in list order.
                imageSlider.addImage(
                        new ImageSlideModel("", imageUrls.get(i), model.getGroupName()));
            }
            // Slides are added first and committed in one step after the loop.
            imageSlider.commit();
        }
    }
}

/*
 * Shows one product's detail screen. It fetches the product and merchant JSON for the spuId passed
 * in the intent, parses it with Gson, and fills the banner, prices, merchant header, buy-button
 * state, HTML description and tip tags from it. When a single SKU is resolved, from the intent's
 * skuId, from a one-SKU product or from a choice in the SKU popup, its own prices replace the
 * product-level ones. If that SKU has seckill info, a countdown starts: a java.util.Timer ticks on
 * a background thread and posts messages to a main-thread Handler that redraws the text. The
 * popupShowing flag stops SKU popups from stacking and is cleared through DismissCallback.
 * onDestroy tears down the WebView, the image slider, the timer and the static instance.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import butterknife.BindView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.binding.ShopDetailBinding;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.buy.CallHelper;
import cn.lanlarex.www.ui.buy.DismissCallback;
import cn.lanlarex.www.ui.buy.ScalePopup;
import cn.lanlarex.www.ui.buy.adapter.SkuRecommendAdapter;
import cn.lanlarex.www.ui.buy.models.LimitWorkstagesVo;
import cn.lanlarex.www.ui.buy.models.ShoppingMerchantVo;
import cn.lanlarex.www.ui.buy.models.ShoppingProductVo;
import cn.lanlarex.www.ui.buy.models.SureCartVo;
import cn.lanlarex.www.ui.model.SeckillInfoVo;
import cn.lanlarex.www.ui.model.SkuListVo;
import cn.lanlarex.www.ui.model.SkuVo;
import cn.lanlarex.www.ui.utils.PopupDialogs;
import cn.lanlarex.www.ui.utility.MediaShareActivity;
import cn.lanlarex.www.ui.widget.SKUPopWin;
import cn.lanlarex.www.utils.GsonUtils;

import com.brarevio.community.feed.model.ImageSlideModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnenia.urworkzkingutils.utils.DateHandleZutil;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DismissCallback so that onPopupDismissed can reset the popupShowing guard set in
 * showSkuPopup.
 */
public class ShopDetailActivity extends BaseActivity implements DismissCallback{
    ShopDetailBinding binding;
    public String productName;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older screen does not wipe a newer one's reference.
     */
    public static ShopDetailActivity instance;
    private String shareText;
    /**
     * Device time captured when the product response arrives; bindSelectedSku subtracts the time
     * elapsed since then from the seckill duration reported by the server.
     */
    private String serverTime;
    private String shareUrl;
    /**
     * Defaults to 0 when the intent has no "spuId" extra; it is used for the product request, the
     * share URL and the comments screen.
     */
    private int spuId;
    /**
     * -1 means no SKU is chosen: bindProductPrices then skips SKU resolution and onShareClick adds
     * no skuId query parameter.
     */
    private int skuId = -1;
    private boolean popupShowing = false;

    /**
     * buyLimit and stockLeft are only written, by applyProductLimits, from string values where an
     * empty or null string becomes 0.
     */
    private int buyLimit;
    private int stockLeft;
    /**
     * Observable count bound to the layout via setRecommendSelection, handed to the SKU popup as
     * its starting count and sent as the "type" extra to order confirmation.
     */
    private ObservableField<Integer> quantity = new ObservableField<>(0);
    private ShoppingProductVo product;
    private ShoppingMerchantVo merchant;
    /**
     * skuList holds the concrete sellable SKUs that get matched by id; skus holds the spec entries
     * whose maps are re-sorted by numeric key in loadProduct.
     */
    private ArrayList<SkuListVo> skuList;
    private ArrayList<SkuVo> skus;
    private List<LimitWorkstagesVo> limitWorkstages;
    private String[] mainImages;
    /**
     * Stays null until bindProductPrices finds a SKU matching skuId or the popup reports one in
     * onAddToCart.
     */
    private SkuListVo selectedSku = null;
    @BindView(R.id.item_img)
    ImageView shopCartImg;
    @BindView(R.id.shop_item_num)
    TextView shopItemNum;
    private Timer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so timer ticks end up on the UI thread. What 1 redraws the countdown; what
     * 2 means it ran out and switches back to the normal price layout.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    updateCountdownText();
                    break;
                case 2:
                    showSeckillPanel(true);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Decremented on the Timer thread and read on the main thread in updateCountdownText.
     */
    private int remainingSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_shop_detail);
        instance = this;
        setHeadTitleRes(R.string.shop_detail_title);
        spuId = getIntent().getIntExtra("spuId",0);
        skuId = getIntent().getIntExtra("skuId", -1);
        shareUrl = getIntent().getStringExtra("shareUrl");
        // initContent runs before loadProduct so the refresh listener and WebView settings are in
        // place before the response binds any views.
        initContent();
        loadProduct();
        // Binds the quantity observable after the request is started; the layout reflects later
        // changes made through quantity.set.
        binding.setRecommendSelection(quantity);
    }

    @Override
    public void initContent() {
        binding.cartLayout.setVisibility(View.VISIBLE);
        shopCartImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_shop_car_deep_b));
        binding.imageSlide.setDotSpace(12);
        binding.imageSlide.setDotSize(12);
        binding.imageSlide.setDelay(2000);
        setupWebView();
        binding.refreshLayout.setRefreshStyle(new URLayout(this));
        // A pull-to-refresh re-requests and rebinds the whole product; loadMore is left empty
        // because the screen has one page.
        binding.refreshLayout.setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout layout) {
                loadProduct();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * Empty or null num gives 0; any other text goes through Integer.valueOf, so non-numeric text
     * throws NumberFormatException. For example num "3" sets quantity to 3 and updates any bound
     * views.
     */
    public void applyProductState(String stock, String saleCount, String limitCount, String memberSuit, String memberPrice, String deposit, String tail, String limitWs, String num) {
        applyProductLimits(stock, saleCount, limitCount, memberSuit, memberPrice, deposit, tail, limitWs);
        quantity.set(TextUtils.isEmpty(num) ? 0 : Integer.valueOf(num));
    }

    @Deprecated
    public void applyProductLimits(String stock, String saleCount, String limitCount, String memberSuit, String memberPrice, String deposit, String tail, String limitWs) {
        // Only stock and limitWs are read; each empty or null string becomes 0, and any other text
        // is parsed with Integer.valueOf.
        stockLeft = TextUtils.isEmpty(stock) ? 0 : Integer.valueOf(stock);
        buyLimit = TextUtils.isEmpty(limitWs) ? 0 : Integer.valueOf(limitWs);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Checks are ordered, and only the first match sets the tip. Status 1 or 4 gives the off-shelf
     * text, then zero stock gives the not-enough text, then a one-SKU product whose buy count has
     * reached its SKU limit gives the over-limit text. For example, status 2 with stock 0 shows
     * the not-enough text. When the product is blocked, the buy buttons and spec row are hidden
     * and the tip is shown; otherwise the reverse. The cart icon stays visible in both cases.
     */
    private void refreshBuyButtons() {
        if (product == null) return;

        boolean shouldEnableBuyButton = true;

        if (product.getStatus() == 1 || product.getStatus() == 4) {
            shouldEnableBuyButton = false;
            binding.stockTip.setText(R.string.shop_stockLeft_off_shelf);
        } else if (product.getStockLeft() == 0) {
            shouldEnableBuyButton = false;
            binding.stockTip.setText(R.string.shop_stockLeft_not_enough);
        } else if (product.getSkuCount() == 1 && product.getLimitCount() > 0 && product.getSkuList().get(0).getBuyCount() >= product.getSkuList().get(0).getLimitCount()) {
            shouldEnableBuyButton = false;
            binding.stockTip.setText(R.string.shop_stockLeft_over_limit);
        }

        binding.buyNowButton.setVisibility(shouldEnableBuyButton ? View.VISIBLE : View.GONE);
        binding.addCartButton.setVisibility(shouldEnableBuyButton ? View.VISIBLE : View.GONE);
        binding.skuLayout.setVisibility(shouldEnableBuyButton ? View.VISIBLE : View.GONE);
        binding.stockTip.setVisibility(shouldEnableBuyButton ? View.GONE : View.VISIBLE);

        binding.buyNowButton.setEnabled(shouldEnableBuyButton);
        binding.addCartButton.setEnabled(shouldEnableBuyButton);

        binding.cartLayout.setVisibility(View.VISIBLE);
    }

    private void loadProduct() {
        http(ShopManager.getInstance().getProductInfo(spuId), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String date) {
                // The spinner is stopped first so that it also stops when parsing fails or the
                // product is missing.
                binding.refreshLayout.finishRefreshDelayed();
                try {
                    JSONObject jsonObject = new JSONObject(date);
                    product = GsonUtils.getGson().fromJson(jsonObject.optString("product"), ShoppingProductVo.class);
                    merchant = GsonUtils.getGson().fromJson(jsonObject.optString("merchant"), ShoppingMerchantVo.class);
                    // A missing "product" key or a null value makes the callback report an error
                    // with code 260 and stop before anything is bound.
                    if (product == null) {
                        ShopDetailActivity.this.onRequestError(new ErrorBean(260,"Data error"));
                        return;
                    }
                    serverTime = DateHandleZutil.getCurrentDateTime();
                    skus = product.getSku();
                    // On API 24 and later, each spec's map is rebuilt as a LinkedHashMap ordered
                    // by the integer value of its keys, so keys "10", "2", "1" come out as 1, 2,
                    // 10 instead of text order. Every key must parse as an integer. Below API 24,
                    // maps keep the order Gson gave them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        for(SkuVo vo: skus) {
                            vo.setMap(
                                    vo.getMap().entrySet().stream().sorted(
                                            (e1, e2) -> Integer.valueOf(e1.getKey())
                                                    .compareTo(Integer.valueOf(e2.getKey())))
                                            .collect(Collectors.toMap(
                                                    Map.Entry::getKey,
                                                    Map.Entry::getValue,
                                                    (k,v) -> v,
                                                    LinkedHashMap::new)));
                        }
                    }
                    skuList = product.getSkuList();
                    // Must be set before bindProductPrices, which reads the limitWorkstages field,
                    // not the product argument.
                    limitWorkstages = product.getLimitWorkstageList();

                    bindProductBase(product);
                    bindProductPrices(product);
                    bindMerchant(merchant);
                    // Runs after bindProductPrices, so its visibility for the spec row overrides
                    // the one set there.
                    refreshBuyButtons();

                    // The null base URL loads the wrapped description as standalone HTML; links
                    // clicked in it go through the WebViewClient set in setupWebView.
                    binding.descriptionWeb.loadDataWithBaseURL(null,wrapDescriptionHtml(product.getDescription()),"text/html","utf-8",null);

                    // The tip string is split on commas, so "a,b" becomes two tags. When it is
                    // empty, no adapter is set and any tags from an earlier load stay in place.
                    String tips = product.getProductTip();
                    if (!TextUtils.isEmpty(tips)) {
                        SkuRecommendAdapter adapter = new SkuRecommendAdapter(ShopDetailActivity.this, Arrays.asList(tips.split(",")));
                        binding.tipFlowLayout.setAdapter(adapter);
                        adapter.notifyDataChanged();
                    }

                } catch (JSONException e) {
                    // A malformed response body is reported with the same code 260 as a missing
                    // product.
                    ShopDetailActivity.this.onRequestError(new ErrorBean(260,e.getMessage()));
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // Stops the refresh spinner on a failed request and then leaves the error to the
                // base callback.
                binding.refreshLayout.finishRefreshDelayed();
                return super.onErrorr(errorBean);
            }
        });
    }

    /**
     * shareText is formatted from the name and price, and mainImages holds the main image, which
     * onShareClick uses as the share thumbnail.
     */
    private void bindProductBase(ShoppingProductVo product) {
        productName = product.getName();
        shareText = getResources().getString(R.string.shop_detail_share, productName, product.getPrice());
        mainImages = new String[]{product.getMainImg()};
    }

    private void bindMerchant(ShoppingMerchantVo m) {
        // Falls back to the merchant placeholder icon both while loading and when the header image
        // fails.
        Glide.with(this)
                .load(m.getHeaderImg())
                .apply(new RequestOptions().placeholder(R.drawable.icon_photo_merchant)
                        .error(R.drawable.icon_photo_merchant))
                .into(binding.merchantHeader);
        binding.merchantName.setText(m.getCompanyName());
        binding.merchantSlogan.setText(m.getCompanySlogan());
    }

    /**
     * Shows product-level values. Price and market price show one value when there are no specs or
     * when min and max print the same, and "min-max" otherwise. For example, min 9.90 and max
     * 19.90 give "9.90-19.90".
     */
    private void bindProductPrices(ShoppingProductVo product) {
        bindBanner(product.getImage());
        binding.priceText.setText(getString(R.string.shopping_cart_rmb,
                product.getSku().isEmpty() || product.getMinPrice().toString().equals(product.getMaxPrice().toString()) ?
                product.getPrice().toString() :
                product.getMinPrice().toString() + "-" + product.getMaxPrice().toString()));
        binding.memberPriceLayout.setVisibility(product.isShowMemberPrice() ? View.VISIBLE: View.GONE);
        binding.memberPriceText.setText(getString(R.string.shopping_cart_rmb, product.getMemberPrice().toString()));
        binding.multiSkuTip.setVisibility(product.getSkuCount()==1?View.GONE:View.VISIBLE);
        binding.marketPriceText.setVisibility(product.isShowMarketPrice()?View.VISIBLE: View.GONE);
        binding.marketPriceText.setText(getString(R.string.shopping_cart_rmb,
                product.getSku().isEmpty() || product.getMinMarketPrice().toString().equals(product.getMaxMarketPrice().toString()) ?
                product.getMarketPrice().toString() :
                product.getMinMarketPrice().toString() + "-" + product.getMaxMarketPrice().toString()));
        binding.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.productNameText.setText(product.getName());
        binding.sellingPointText.setVisibility(TextUtils.isEmpty(product.getSellingPoint()) ? View.GONE : View.VISIBLE);
        binding.sellingPointText.setText(product.getSellingPoint());
        binding.deliveryText.setText(product.getDeliveryName());
        binding.freightText.setText(product.getFreight() > 0 ? getString(R.string.text_shop_price_unit, product.getFreight()) : getString(R.string.text_shop_freight_free));
        // The sold count appears only above 10, so exactly 10 sales stays hidden.
        binding.soldAmountText.setVisibility(product.getSaleVolume() > 10 ? View.VISIBLE : View.GONE);
        binding.soldAmountText.setText(getString(R.string.text_shop_sold_amount, product.getSaleVolume()));
        // Shows the first restricted stage's name in Chinese or English, depending on the phone
        // language, together with the total stage count. This method only makes the row visible
        // and never hides it.
        if (limitWorkstages != null && !limitWorkstages.isEmpty()) {
            binding.limitWorkstageLayout.setVisibility(View.VISIBLE);
            binding.limitWorkstageText.setText(getString(
                    R.string.text_shop_limitworkstage_remind,
                    PhoneZutil.isChinese() ?
                            limitWorkstages.get(0).getStageName() : limitWorkstages.get(0).getStageNameEn(),
                    limitWorkstages.size()));
        }
        binding.skuLayout.setVisibility(product.getSku() == null || product.getSku().isEmpty() ? View.GONE : View.VISIBLE);
        binding.evaluateCountText.setText(getString(R.string.text_shop_evaluate_amount, product.getCommentCount()));

        // Resolves the selected SKU. A one-SKU product forces its id; otherwise the intent's skuId
        // is used, and -1 stops here. An id that no SKU matches leaves selectedSku as it was.
        ArrayList<SkuListVo> skuList = product.getSkuList();
        if (skuList == null || skuList.isEmpty()) return;
        if (skuList.size() == 1) {
            skuId = skuList.get(0).getId();
        }
        if (skuId == -1) return;
        for(SkuListVo vo: skuList) {
            if (vo.getId() == skuId) {
                selectedSku = vo;
                break;
            }
        }
        if (selectedSku == null) return;
        skuId = selectedSku.getId();
        SeckillInfoVo skill = selectedSku.getSeckillInfo();
        // With no seckill info, the normal price layout is shown and the product-level prices
        // stay. Only a SKU with seckill info is rebound by bindSelectedSku at load time.
        showSeckillPanel(skill == null);
        if (skill == null) return;
        bindSelectedSku();
    }

    /**
     * Replaces the product-level texts with the selected SKU's values. BigDecimal.compareTo
     * ignores scale, so a price of 10.0 and a member price of 10.00 count as equal. That hides the
     * member price row and also the struck-through market price.
     */
    private void bindSelectedSku() {
        binding.priceText.setText(getString(R.string.shopping_cart_rmb, selectedSku.getPrice().toString()));
        BigDecimal price = selectedSku.getPrice();
        BigDecimal memberPrice = selectedSku.getMemberPrice();
        binding.memberPriceLayout.setVisibility(memberPrice.compareTo(price) == 0 ? View.GONE: View.VISIBLE);
        binding.memberPriceText.setText(getString(R.string.shopping_cart_rmb, memberPrice.toString()));
        binding.multiSkuTip.setVisibility(View.GONE);
        binding.marketPriceText.setVisibility(price.compareTo(memberPrice) == 0 ? View.GONE: View.VISIBLE);
        binding.marketPriceText.setText(getString(R.string.shopping_cart_rmb, selectedSku.getMarketPrice().toString()));
        binding.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.productNameText.setText(selectedSku.getName());
        binding.skuSpecText.setText(selectedSku.getColor() + " " + selectedSku.getSize());

        SeckillInfoVo skill = selectedSku.getSeckillInfo();
        showSeckillPanel(skill == null);
        if (skill == null) return;
        // An ongoing seckill shows the seckill panel and hides the reminder. A pending one shows
        // the normal layout plus a reminder with the start time and seckill price, and returns
        // before any countdown starts.
        boolean ongoing = skill.getSeckillGoods().isIsOngoing();
        showSeckillPanel(!ongoing);
        binding.seckillRemindLayout.setVisibility(ongoing ? View.GONE : View.VISIBLE);
        binding.seckillRemindText.setText(getString(R.string.text_skill_remind_content, skill.getSeckillGoods().getStartTime(), skill.getSeckillGoods().getPrice()));
        if (!ongoing) return;
        binding.seckillPriceText.setText(getString(R.string.shopping_cart_rmb, skill.getSeckillGoods().getPrice()));
        binding.seckillMarketPriceText.setText(getString(R.string.shopping_cart_rmb, skill.getSeckillGoods().getMarketPrice()));
        binding.seckillMarketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Remaining time is the server-reported gap from its current time to the end time, minus
        // the gap between load time and now. For example, a gap of 3600 with 20 seconds since load
        // gives 3580.
        remainingSeconds = DateHandleZutil.getDistanceSecond(
                skill.getCurrentTime(),
                skill.getSeckillGoods().getEndTime())
                - DateHandleZutil.getDistanceSecond(
                serverTime,
                DateHandleZutil.getCurrentDateTime());
        startCountdown();
    }

    /**
     * true shows the normal price layout and false the seckill layout, so exactly one of the two
     * is visible.
     */
    private void showSeckillPanel(boolean hide) {
        binding.seckillLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        binding.normalPriceLayout.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    /**
     * resetTimer runs first, so choosing a SKU again replaces the running countdown instead of
     * adding a second one. The task runs on the Timer's thread and only changes the counter and
     * posts messages; views are touched in handleMessage.
     */
    public void startCountdown() {
        resetTimer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Decrements before checking. Starting from 3, the ticks redraw 2 and 1 and then
                // send message 2 at 0; a start value of 1 or less sends message 2 on the first
                // tick.
                remainingSeconds--;
                if(remainingSeconds>0){
                    handler.sendEmptyMessage(1);
                }else {
                    handler.sendEmptyMessage(2);
                }
            }
        };

        timer.schedule(task, 1000, 1000); // 延时1000 subMs后执行，并且每隔1000 subMs再执行一次该程序
    }

    private void updateCountdownText() {
        // The helper's map entries 1, 2 and 3 fill the hour, minute and second views.
        HashMap<Integer, String> hashMap = DateHandleZutil.secToTime(remainingSeconds);
        binding.countdownHour.setText(hashMap.get(1));
        binding.countdownMinute.setText( hashMap.get(2));
        binding.countdownSecond.setText( hashMap.get(3));
    }

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer is created each
     * time.
     */
    private void resetTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
    }

    /**
     * Clears the previous images first so that a refresh does not append duplicates. Each URL is
     * turned into a thumbnail sized to the screen width in both dimensions.
     */
    private void bindBanner(ArrayList<String> images) {
        if (binding.imageSlide != null) binding.imageSlide.clearImages();
        if(images == null || images.isEmpty()){
            binding.imageSlide.setVisibility(View.GONE);
        }else{
            binding.imageSlide.setVisibility(View.VISIBLE);
            for(int i = 0;i<images.size();i++){
                binding.imageSlide.addImage(new ImageSlideModel("", ImageProcessor.getThumbnailUrl(images.get(i), ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth()),""));
            }
            binding.imageSlide.showImages();
        }
    }

    public void showSkuPopup(boolean buyNow) {
        // The popup is built only inside the login callback, so a user who is not logged in goes
        // through checkLogin first.
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // Guards against stacking several SKU popups. The flag is cleared in
                // onPopupDismissed when the popup is dismissed.
                if (popupShowing) {
                    return;
                }
                // A fresh copy of the activity layout is inflated and handed to ScalePopup
                // together with the layout id.
                View parent = View.inflate(ShopDetailActivity.this, R.layout.activity_shop_detail, null);
                SKUPopWin win = new SKUPopWin(ShopDetailActivity.this);
                win.setProduct(ShopDetailActivity.this.product);
                win.setDefaultSku(selectedSku);
                win.setSkus(skuList, skus, quantity.get());
                win.setBuyNow(buyNow);
                // Adding to cart makes the chosen SKU current, rebinds its prices and seckill
                // state and refreshes the badge. Buy now requests cart confirmation instead.
                win.setListener(new SKUPopWin.OnCartListener() {
                    @Override
                    public void onAddToCart(SkuListVo vo, int position) {
                        selectedSku = vo;
                        skuId = vo.getId();
                        bindSelectedSku();
                        refreshCartBadge();
                    }

                    @Override
                    public void onBuyNow() {
                        requestSureCart();
                    }
                });
                ScalePopup popup = new ScalePopup(ShopDetailActivity.this, win, R.id.activity_shop_detail, parent);
                // The flag is set before show so that a second tap arriving meanwhile is turned
                // away.
                popupShowing = true;
                popup.show();
            }
        });
    }

    private void requestSureCart() {
        // The response body is not read. On success, order confirmation opens with the current
        // quantity as "type". On failure, the server message is shown as a toast.
        http(ShopManager.getInstance().sureCartV2(), SureCartVo.class, new ResponseCallback<SureCartVo>() {
            @Override
            public void onResponse(SureCartVo sureCartVo) {
                Intent intent = new Intent(ShopDetailActivity.this, ShopOrderConfirmActivity.class);
                intent.putExtra("type", quantity.get());
                startActivity(intent);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                LanlaRexApp.showToastMessage(errorBean.getMessage());
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the share button that onShareClick disabled, so each share launch needs a
        // return to this screen.
        findViewById(R.id.title_share).setEnabled(true);
        // The cart count can change on other screens, so the badge is recomputed each time the
        // activity resumes.
        refreshCartBadge();
    }

    private void refreshCartBadge() {
        int count = CartManager.getInstance().getTotalCount("cart");
        // Counts above 99 show "99+", so 150 displays "99+". A count of 0 or less hides the badge.
        shopItemNum.setText(count > 99 ? "99+" : String.valueOf(count));
        shopItemNum.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    public void onBackClick(View view) {
        onHeadBackClicked();
    }

    public void onShareClick(View sender) {
        if (product == null) return;
        sender.setEnabled(false);

        Intent intent = new Intent(this, MediaShareActivity.class);
        if (mainImages != null && mainImages.length > 0) {
            intent.putExtra("thumbnailImage", mainImages[0]);
        }
        String url;
        // Without a shareUrl extra, the link is the share domain plus "mall/details/" plus spuId.
        // With spuId 42 and skuId 7 the result is that base plus "mall/details/42?skuId=7".
        if (TextUtils.isEmpty(shareUrl))    {
            String baseUrl = StringHandleZutil.repleaceShareDomain(UrlConstants.baseUrl);
            url = baseUrl + "mall/details/" + spuId;
        } else  {
            url = shareUrl;
        }
        if (skuId != -1) url = url + "?skuId=" + skuId;
        intent.putExtra("url", url);
        intent.putExtra("title", productName);
        intent.putExtra("desc", shareText);
        intent.putExtra("type", "10150");
        intent.putExtra("posterType", 1);
        // Reads product directly; share does nothing until the product has loaded.
        intent.putExtra("posterImgUrl", product.getMainImg());
        intent.putExtra("posterTitle", product.getName());
        intent.putExtra("posterDesc", "");
        intent.putExtra("posterPrice", product.getPrice().toString());
        intent.putExtra("posterOriginalPrice", product.getMarketPrice().toString());

        // Request code 0 is the one onActivityResult checks before reloading the description.
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.share_dlg_in_anim, R.anim.share_dlg_exit_anim);
    }

    public void onCartClick(View view) {
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(ShopDetailActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });
    }

    public void onServiceClick(View view) {
        CallHelper.callPhone(this);
    }

    /**
     * Adding to cart and tapping the spec row both open the popup in add mode; only onBuyNowClick
     * opens it in buy mode.
     */
    public void onAddClick(View view) {
        showSkuPopup(false);
    }

    public void onBuyNowClick(View view) {
        showSkuPopup(true);
    }

    public void onVipPriceClick(View view) {
        UrlRouter.getInstance().openUri(this, UrlConstants.baseUrl + "v2/vipMember");
    }

    public void onAddressAvailableClick(View view) {
        // Shows the stage list loaded with the product.
        PopupDialogs.showWorkstageDialog(this, limitWorkstages);
    }

    public void onSpecificationClick(View view) {
        showSkuPopup(false);
    }

    public void onEvaluateClick(View view) {
        Intent intent = new Intent(this, ShopCommentsActivity.class);
        intent.putExtra("spuId", spuId);
        startActivity(intent);
    }

    // DismissCallback => 关闭弹框回调。
    @Override
    public void onPopupDismissed() {
        // Clearing the flag lets the next add or buy tap open a new popup.
        popupShowing = false;
    }

    /* 处理分享回调重新加载网页 **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share screen's request code together with RESULT_OK triggers a reload.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            binding.descriptionWeb.reload();
        }
    }

    /**
     * Wide viewport with overview mode fits the page width to the view. TEXT_AUTOSIZING exists
     * only from API 19, so older devices fall back to NORMAL.
     */
    private void setupWebView() {
        WebSettings webSettings = binding.descriptionWeb.getSettings();
        webSettings.setUseWideViewPort(true);//设定支持viewport
        webSettings.setLoadWithOverviewMode(true);
        //自适应屏幕
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        binding.descriptionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the description is handed to UrlRouter, and returning true
                // keeps the WebView itself from navigating away.
                UrlRouter.getInstance().openUri(ShopDetailActivity.this,url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
    }

    /**
     * Wraps the server's HTML fragment in a full page whose viewport fixes the width to the
     * device, turns off zooming, stretches images to full width and wraps long words. The fragment
     * is inserted as is, and a null description is concatenated as the text null.
     */
    private String wrapDescriptionHtml(String description) {
        return "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"" +
                "\"http://www.w3.org/TR/html4/loose.dtd\">" +
                "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "maximum-scale=1.0, user-scalable=no, viewport-fit=cover\">" +
                "<style>img{width:100% !important;}</style>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=\">" +
                "</head><body style='word-wrap:break-word;font-family:Arial;'>" +
                description + "</body></html>";
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, has its history cleared and is detached from its parent before
        // destroy is called, so destroy runs on a view that is no longer attached.
        if (binding.descriptionWeb != null) {
            binding.descriptionWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.descriptionWeb.clearHistory();
            ((ViewGroup)binding.descriptionWeb.getParent()).removeView(binding.descriptionWeb);
            binding.descriptionWeb.destroy();
        }
        if (binding.imageSlide != null) {
            binding.imageSlide.release();
        }
        // Cancelling the timer stops further ticks from posting to the handler after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

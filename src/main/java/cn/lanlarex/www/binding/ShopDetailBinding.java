/*
 * Holds the views of the product detail screen as public final fields, so screen code reaches them
 * directly without looking them up by id. A concrete subclass finds the views and passes them to
 * the constructor, which stores each one in the field of the same name. The subclass also
 * implements setRecommendSelection for the one declared variable, an observable Integer kept in
 * recommendSelection. localFieldCount goes to ViewDataBinding, which uses it for the observable
 * fields this binding can track.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.widget.NBRefreshLayout;

import com.brarevio.community.feed.widget.ImageSlideSkuShow;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;
import com.galnenia.urworkzkingutils.widget.layout.FlowViewLayout;

/**
 * Base for the product detail layout (activity_shop_detail). It exposes the price, seckill,
 * merchant and bottom bar views, the included head_share title bar, and holds the observable
 * selected quantity (recommendSelection).
 */
public abstract class ShopDetailBinding extends ViewDataBinding {

    public final LinearLayout rootContainer;
    /**
     * A binding rather than a view: the included title bar's own views are reached through this
     * object's fields.
     */
    public final AbstractTitleShareBinding headShareBinding;
    public final TextView shopDetailTip;
    public final FlowViewLayout tipFlowLayout;
    /**
     * Image slider of the product, taken from an external feed widget library.
     */
    public final ImageSlideSkuShow imageSlide;
    public final CustomAngleImageView merchantHeader;
    public final LinearLayout limitWorkstageLayout;
    /**
     * Two separate price blocks; this class only exposes them and does not choose which one is
     * shown.
     */
    public final LinearLayout normalPriceLayout;
    public final LinearLayout memberPriceLayout;
    /**
     * The cart layout and the buttons below form the bottom bar; their click handling is set by
     * callers, not here.
     */
    public final LinearLayout cartLayout;
    public final LinearLayout seckillRemindLayout;
    public final LinearLayout seckillLayout;
    public final LinearLayout skuLayout;
    public final TextView memberPriceText;
    public final TextView multiSkuTip;
    public final TextView serviceButton;
    public final TextView buyNowButton;
    public final TextView stockTip;
    public final TextView addCartButton;
    /**
     * Wrapper that provides pull-to-refresh around the page content.
     */
    public final NBRefreshLayout refreshLayout;
    public final TextView evaluateCountText;
    public final TextView merchantSlogan;
    public final TextView merchantName;
    public final TextView seckillMarketPriceText;
    public final TextView priceText;
    public final TextView marketPriceText;
    public final TextView seckillPriceText;
    public final TextView productNameText;
    /**
     * The countdown is split into three views, so hours, minutes and seconds are each written
     * separately.
     */
    public final TextView countdownHour;
    public final TextView countdownMinute;
    public final TextView countdownSecond;
    public final TextView seckillRemindText;
    public final TextView limitWorkstageText;
    public final TextView sellingPointText;
    public final TextView freightText;
    public final TextView deliveryText;
    public final TextView soldAmountText;
    public final TextView skuSpecText;
    public final TextView seckillEndText;
    /**
     * The product description is shown as web content in a WebView rather than as a TextView.
     */
    public final WebView descriptionWeb;
    /**
     * Null until setRecommendSelection is called. Even when it is set, its get() returns null if
     * no value was set, so unboxing it to int without a check can throw NullPointerException.
     */
    @Nullable
    protected ObservableField<Integer> recommendSelection;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected ShopDetailBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootContainer
        , AbstractTitleShareBinding headShareBinding
        , TextView shopDetailTip
        , FlowViewLayout tipFlowLayout
        , ImageSlideSkuShow imageSlide
        , CustomAngleImageView merchantHeader
        , LinearLayout limitWorkstageLayout
        , LinearLayout normalPriceLayout
        , LinearLayout memberPriceLayout
        , LinearLayout cartLayout
        , LinearLayout seckillRemindLayout
        , LinearLayout seckillLayout
        , LinearLayout skuLayout
        , TextView memberPriceText
        , TextView multiSkuTip
        , TextView serviceButton
        , TextView buyNowButton
        , TextView stockTip
        , TextView addCartButton
        , NBRefreshLayout refreshLayout
        , TextView evaluateCountText
        , TextView merchantSlogan
        , TextView merchantName
        , TextView seckillMarketPriceText
        , TextView priceText
        , TextView marketPriceText
        , TextView seckillPriceText
        , TextView productNameText
        , TextView countdownHour
        , TextView countdownMinute
        , TextView countdownSecond
        , TextView seckillRemindText
        , TextView limitWorkstageText
        , TextView sellingPointText
        , TextView freightText
        , TextView deliveryText
        , TextView soldAmountText
        , TextView skuSpecText
        , TextView seckillEndText
        , WebView descriptionWeb
    ) {
        // Must come first under Java rules; after it, every final field must be assigned exactly
        // once in this constructor.
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        // Fields are stored as given, with no null checks, so a subclass that passes null leaves
        // that field null for good.
        this.headShareBinding = headShareBinding;
        this.shopDetailTip = shopDetailTip;
        this.tipFlowLayout = tipFlowLayout;
        this.imageSlide = imageSlide;
        this.merchantHeader = merchantHeader;
        this.limitWorkstageLayout = limitWorkstageLayout;
        this.normalPriceLayout = normalPriceLayout;
        this.memberPriceLayout = memberPriceLayout;
        this.cartLayout = cartLayout;
        this.seckillRemindLayout = seckillRemindLayout;
        this.seckillLayout = seckillLayout;
        this.skuLayout = skuLayout;
        this.memberPriceText = memberPriceText;
        this.multiSkuTip = multiSkuTip;
        this.serviceButton = serviceButton;
        this.buyNowButton = buyNowButton;
        this.stockTip = stockTip;
        this.addCartButton = addCartButton;
        this.refreshLayout = refreshLayout;
        this.evaluateCountText = evaluateCountText;
        this.merchantSlogan = merchantSlogan;
        this.merchantName = merchantName;
        this.seckillMarketPriceText = seckillMarketPriceText;
        this.priceText = priceText;
        this.marketPriceText = marketPriceText;
        this.seckillPriceText = seckillPriceText;
        this.productNameText = productNameText;
        this.countdownHour = countdownHour;
        this.countdownMinute = countdownMinute;
        this.countdownSecond = countdownSecond;
        this.seckillRemindText = seckillRemindText;
        this.limitWorkstageText = limitWorkstageText;
        this.sellingPointText = sellingPointText;
        this.freightText = freightText;
        this.deliveryText = deliveryText;
        this.soldAmountText = soldAmountText;
        this.skuSpecText = skuSpecText;
        this.seckillEndText = seckillEndText;
        this.descriptionWeb = descriptionWeb;
    }

    /** The observable quantity chosen on this screen. */
    public abstract void setRecommendSelection(@Nullable ObservableField<Integer> recommendSelection);
}

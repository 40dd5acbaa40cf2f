/*
 * Connects a SKUPopWin to the views of its layout by ID and routes taps to its handlers. bind
 * looks up each view in source, casts it to the field's declared type and stores it on target.
 * Five of the views (close, cart, add, buy and image) also get a click listener that calls the
 * matching method on target. unbind later clears all twelve fields, so it must follow a completed
 * bind for the fields to hold views again.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * T is bounded by SKUPopWin, so the same binder also serves any subclass of it.
 */
public class SKUPopWin$$ViewBinder<T extends SKUPopWin> implements ButterKnife.ViewBinder<T> {
    public SKUPopWin$$ViewBinder() {
    }

    /**
     * Every lookup uses findRequiredView, so a missing ID makes ButterKnife throw instead of
     * leaving a null field. The quoted description names the field, and the handler where there is
     * one, in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.shopSkuMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shop_sku_money, "field 'shopSkuMoney'"), R.id.shop_sku_money, "field 'shopSkuMoney'");
        target.skuTvCheckOrNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sku_tv_check_or_no, "field 'skuTvCheckOrNo'"), R.id.sku_tv_check_or_no, "field 'skuTvCheckOrNo'");
        // The view is looked up once and that one reference is used for both the cast and the
        // listener, so the field and the handler always refer to the same widget.
        View view = (View) finder.findRequiredView(source, R.id.shop_sku_close, "field 'shopSkuClose' and method 'onCloseClick'");
        target.shopSkuClose = (ImageView) finder.castView(view, R.id.shop_sku_close, "field 'shopSkuClose'");
        // DebouncingOnClickListener ignores a click that arrives too soon after another, so a
        // double tap runs onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick(v);
            }
        });
        target.spuList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.spu_list, "field 'spuList'"), R.id.spu_list, "field 'spuList'");
        target.skuItemNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sku_item_num_tv, "field 'skuItemNumTv'"), R.id.sku_item_num_tv, "field 'skuItemNumTv'");
        // NumAddAndSub needs no import because it lives in this same widget package.
        target.skuAmount = (NumAddAndSub) finder.castView((View) finder.findRequiredView(source, R.id.sku_amount, "field 'skuAmount'"), R.id.sku_amount, "field 'skuAmount'");
        View view1 = (View) finder.findRequiredView(source, R.id.sku_bottom_car, "field 'skuBottomCar' and method 'onCartClick'");
        target.skuBottomCar = (ImageView) finder.castView(view1, R.id.sku_bottom_car, "field 'skuBottomCar'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartClick(v);
            }
        });
        target.shoppingCartNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_number, "field 'shoppingCartNumber'"), R.id.shopping_cart_number, "field 'shoppingCartNumber'");
        View view2 = (View) finder.findRequiredView(source, R.id.sku_shop_add, "field 'skuShopAdd' and method 'onAddClick'");
        target.skuShopAdd = (Button) finder.castView(view2, R.id.sku_shop_add, "field 'skuShopAdd'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.sku_shop_buy, "field 'skuShopBuy' and method 'onBuyClick'");
        target.skuShopBuy = (TextView) finder.castView(view3, R.id.sku_shop_buy, "field 'skuShopBuy'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyClick(v);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.sku_img, "field 'skuImg' and method 'onSkuImgClick'");
        target.skuImg = (UWImageView) finder.castView(view4, R.id.sku_img, "field 'skuImg'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, onSkuImgClick takes no view argument, so v is not
                // passed on.
                target.onSkuImgClick();
            }
        });
        target.mSkuItemNumLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sku_item_num_limit, "field 'mSkuItemNumLimit'"), R.id.sku_item_num_limit, "field 'mSkuItemNumLimit'");
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.shopSkuMoney = null;
        target.skuTvCheckOrNo = null;
        target.shopSkuClose = null;
        target.spuList = null;
        target.skuItemNumTv = null;
        target.skuAmount = null;
        target.skuBottomCar = null;
        target.shoppingCartNumber = null;
        target.skuShopAdd = null;
        target.skuShopBuy = null;
        target.skuImg = null;
        target.mSkuItemNumLimit = null;
    }
}

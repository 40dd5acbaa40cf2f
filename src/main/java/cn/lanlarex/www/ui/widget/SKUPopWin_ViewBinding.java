/*
 * Connects SKUPopWin's annotated fields to views found under a given root view, and routes clicks
 * on the close button, cart icon, confirm button and variant image to the matching popup methods.
 * Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction. unbind clears the fields, detaches the four click listeners and can run only once.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class SKUPopWin_ViewBinding implements Unbinder {
  private SKUPopWin target;

  /**
   * Kept so unbind can detach the click listeners from these four views.
   */
  private View shopSkuCloseView;
  private View cartView;
  private View skuConfirmView;
  private View skuImgView;

  public SKUPopWin_ViewBinding(final SKUPopWin target, View source) {
    this.target = target;

    // The description string goes into the exception message when the id is absent or the view has
    // the wrong type.
    target.shopSkuName = Utils.findRequiredViewAsType(source, R.id.sku_tv_name, "field 'shopSkuName'", TextView.class);
    target.shopSkuMoney = Utils.findRequiredViewAsType(source, R.id.shop_sku_money, "field 'shopSkuMoney'", TextView.class);
    target.skuTvCheckOrNo = Utils.findRequiredViewAsType(source, R.id.sku_tv_check_or_no, "field 'skuTvCheckOrNo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shop_sku_close, "field 'shopSkuClose' and method 'onCloseClick'");
    target.shopSkuClose = Utils.castView(view, R.id.shop_sku_close, "field 'shopSkuClose'", ImageView.class);
    shopSkuCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
    target.spuList = Utils.findRequiredViewAsType(source, R.id.spu_list, "field 'spuList'", LinearLayout.class);
    target.skuItemNumTv = Utils.findRequiredViewAsType(source, R.id.sku_item_num_tv, "field 'skuItemNumTv'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.skuAmount = Utils.findRequiredViewAsType(source, R.id.sku_amount, "field 'skuAmount'", NumAddAndSub.class);
    view = Utils.findRequiredView(source, R.id.sku_bottom_car, "field 'skuBottomCar' and method 'onCartClick'");
    target.skuBottomCar = Utils.castView(view, R.id.sku_bottom_car, "field 'skuBottomCar'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCartClick(v);
      }
    });
    target.shoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_number, "field 'shoppingCartNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sku_confirm, "field 'skuConfirm' and method 'onAddClick'");
    target.skuConfirm = Utils.castView(view, R.id.sku_confirm, "field 'skuConfirm'", TextView.class);
    skuConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sku_img, "field 'skuImg' and method 'onSkuImgClick'");
    target.skuImg = Utils.castView(view, R.id.sku_img, "field 'skuImg'", UWImageView.class);
    skuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onSkuImgClick takes no argument.
        target.onSkuImgClick();
      }
    });
    target.mSkuItemNumLimit = Utils.findRequiredViewAsType(source, R.id.sku_item_num_limit, "field 'mSkuItemNumLimit'", TextView.class);
    target.mLlPriceVip = Utils.findRequiredViewAsType(source, R.id.ll_price_vip, "field 'mLlPriceVip'", LinearLayout.class);
    target.shopSkuMoneyVip = Utils.findRequiredViewAsType(source, R.id.shop_sku_money_vip, "field 'shopSkuMoneyVip'", TextView.class);
  }

  @Override
  public void unbind() {
    SKUPopWin target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopSkuName = null;
    target.shopSkuMoney = null;
    target.skuTvCheckOrNo = null;
    target.shopSkuClose = null;
    target.spuList = null;
    target.skuItemNumTv = null;
    target.llNum = null;
    target.skuAmount = null;
    target.skuBottomCar = null;
    target.shoppingCartNumber = null;
    target.skuConfirm = null;
    target.skuImg = null;
    target.mSkuItemNumLimit = null;
    target.mLlPriceVip = null;
    target.shopSkuMoneyVip = null;

    // Detaching the listeners drops their references to the popup, so these views no longer reach
    // it.
    shopSkuCloseView.setOnClickListener(null);
    shopSkuCloseView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    skuConfirmView.setOnClickListener(null);
    skuConfirmView = null;
    skuImgView.setOnClickListener(null);
    skuImgView = null;
  }
}

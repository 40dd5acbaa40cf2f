/*
 * Fills the twelve view fields of ShoppingCartAdapter.ViewHolderNormal from one inflated normal
 * cart row and releases them again on unbind. Each lookup is by resource id, and the typed lookups
 * also check the view's class. A missing or mismatched view stops construction with an exception
 * naming the field. Unbind runs once: the stored holder is set to null before its fields, so
 * calling it again throws IllegalStateException.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.NumAddAndLongSub;

import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

public class ShoppingCartAdapter$ViewHolderNormal_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolderNormal target;

  public ShoppingCartAdapter$ViewHolderNormal_ViewBinding(ShoppingCartAdapter.ViewHolderNormal target,
      View source) {
    this.target = target;

    target.mItemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'mItemCb'", CheckBox.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", CustomAngleImageView.class);
    target.mShopTvPrice = Utils.findRequiredViewAsType(source, R.id.shop_tv_price, "field 'mShopTvPrice'", TextView.class);
    target.mShopTvName = Utils.findRequiredViewAsType(source, R.id.shop_tv_name, "field 'mShopTvName'", TextView.class);
    target.mTvStockLeft = Utils.findRequiredViewAsType(source, R.id.tv_stockLeft, "field 'mTvStockLeft'", TextView.class);
    target.mShopCartSkuTv = Utils.findRequiredViewAsType(source, R.id.shop_cart_sku_tv, "field 'mShopCartSkuTv'", TextView.class);
    // The quantity stepper must be the app's NumAddAndLongSub widget, because the adapter calls
    // its value, stock, limit and listener setters.
    target.mShopCarAddSubView = Utils.findRequiredViewAsType(source, R.id.shop_car_add_sub_view, "field 'mShopCarAddSubView'", NumAddAndLongSub.class);
    target.mTvNormalDelete = Utils.findRequiredViewAsType(source, R.id.tv_normal_delete, "field 'mTvNormalDelete'", TextView.class);
    target.swipeItemNormal = Utils.findRequiredViewAsType(source, R.id.sil_item_root_normal, "field 'swipeItemNormal'", BGASwipeItemLayout.class);
    // The three spacer views are taken as plain View with no class check, since the adapter only
    // toggles their visibility.
    target.view10 = Utils.findRequiredView(source, R.id.view_10, "field 'view10'");
    target.view20 = Utils.findRequiredView(source, R.id.view_20, "field 'view20'");
    target.view44 = Utils.findRequiredView(source, R.id.view_44, "field 'view44'");
  }

  @Override
  public void unbind() {
    ShoppingCartAdapter.ViewHolderNormal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the holder reference to null before the fields is what makes a repeated unbind fail
    // the check above.
    this.target = null;

    target.mItemCb = null;
    target.mImageView2 = null;
    target.mShopTvPrice = null;
    target.mShopTvName = null;
    target.mTvStockLeft = null;
    target.mShopCartSkuTv = null;
    target.mShopCarAddSubView = null;
    target.mTvNormalDelete = null;
    target.swipeItemNormal = null;
    target.view10 = null;
    target.view20 = null;
    target.view44 = null;
  }
}

/*
 * Binds the refund screen's title and list views by id, failing if either is absent, and nulls
 * both on unbind. The target reference is cleared first, so a second unbind throws.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopRefundActivity_ViewBinding implements Unbinder {
  private ShopRefundActivity target;

  public ShopRefundActivity_ViewBinding(ShopRefundActivity target, View source) {
    this.target = target;

    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mShopOrderRv = Utils.findRequiredViewAsType(source, R.id.shop_order_rv, "field 'mShopOrderRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mShopOrderRv = null;
  }
}

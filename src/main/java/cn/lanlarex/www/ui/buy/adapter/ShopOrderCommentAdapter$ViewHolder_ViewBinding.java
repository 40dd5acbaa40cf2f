/*
 * Attaches the four views of an order-comment list row to a ShopOrderCommentAdapter.ViewHolder and
 * detaches them in unbind: the product image, the name, the image container and the Evaluate
 * button. Each lookup throws if the id is missing or the view type differs. unbind may run only
 * once, since it clears target before nulling the fields and a second call throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopOrderCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderCommentAdapter.ViewHolder target;

  public ShopOrderCommentAdapter$ViewHolder_ViewBinding(ShopOrderCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shopOrderItemSingleImg = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_img, "field 'shopOrderItemSingleImg'", UWImageView.class);
    target.shopOrderItemSingleTv = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_tv, "field 'shopOrderItemSingleTv'", TextView.class);
    target.shopOrderItemSingleLy = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_ly, "field 'shopOrderItemSingleLy'", RelativeLayout.class);
    target.shopOrderListItemEvaluate = Utils.findRequiredViewAsType(source, R.id.shop_order_list_item_evaluate, "field 'shopOrderListItemEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These must stay in step with the lookups in the constructor.
    target.shopOrderItemSingleImg = null;
    target.shopOrderItemSingleTv = null;
    target.shopOrderItemSingleLy = null;
    target.shopOrderListItemEvaluate = null;
  }
}

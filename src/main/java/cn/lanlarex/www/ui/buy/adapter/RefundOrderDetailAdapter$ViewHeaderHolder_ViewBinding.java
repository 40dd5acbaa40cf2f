/*
 * Connects the seven views of a refund-order header holder, one image and six text views, to the
 * views found under a source view. The constructor looks up each view by id and casts it, and
 * unbind drops the same references after clearing the held target.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class RefundOrderDetailAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the holder. It is null once the bindings are cleared.
   */
  private RefundOrderDetailAdapter.ViewHeaderHolder target;

  public RefundOrderDetailAdapter$ViewHeaderHolder_ViewBinding(RefundOrderDetailAdapter.ViewHeaderHolder target,
      View source) {
    this.target = target;

    // This is the only ImageView lookup. A view with this id that is not an ImageView throws here
    // instead of failing later at a cast.
    target.mShopRefundOrderStateImg = Utils.findRequiredViewAsType(source, R.id.shop_refund_order_state_img, "field 'mShopRefundOrderStateImg'", ImageView.class);
    target.mShopRefundOrderState = Utils.findRequiredViewAsType(source, R.id.shop_refund_order_state, "field 'mShopRefundOrderState'", TextView.class);
    target.mApplyRefundOnlyYou = Utils.findRequiredViewAsType(source, R.id.apply_refund_only_you, "field 'mApplyRefundOnlyYou'", TextView.class);
    target.mApplyRefundCause = Utils.findRequiredViewAsType(source, R.id.apply_refund_cause, "field 'mApplyRefundCause'", TextView.class);
    target.mApplyRefundCloseCause = Utils.findRequiredViewAsType(source, R.id.apply_refund_close_cause, "field 'mApplyRefundCloseCause'", TextView.class);
    target.mApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.apply_refund_amount, "field 'mApplyRefundAmount'", TextView.class);
    target.mApplyRefundExplain = Utils.findRequiredViewAsType(source, R.id.apply_refund_explain, "field 'mApplyRefundExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderDetailAdapter.ViewHeaderHolder target = this.target;
    // The target is cleared before the fields, so a repeat call throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder's views be released, and any use of them after unbind
    // fails with a NullPointerException.
    target.mShopRefundOrderStateImg = null;
    target.mShopRefundOrderState = null;
    target.mApplyRefundOnlyYou = null;
    target.mApplyRefundCause = null;
    target.mApplyRefundCloseCause = null;
    target.mApplyRefundAmount = null;
    target.mApplyRefundExplain = null;
  }
}

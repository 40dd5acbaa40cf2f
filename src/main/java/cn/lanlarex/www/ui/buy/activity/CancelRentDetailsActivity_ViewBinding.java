/*
 * Connects CancelRentDetailsActivity's view fields to the views inside a given root. The
 * constructor looks up each id, checks its type and assigns it to the activity field, and it wires
 * the other-cost icon to onViewClicked. unbind reverses this by nulling the fields and removing
 * the click listener. It can run only once: a second call finds target null and throws
 * IllegalStateException. The binding keeps its own reference to the icon view so that unbind can
 * still detach the listener after the activity's field for it is cleared.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CancelRentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value marks the binding as already released.
   */
  private CancelRentDetailsActivity target;

  /**
   * Held separately because the listener must be removed in unbind after target's own field for
   * this view has been nulled.
   */
  private View otherCostDetailView;

  public CancelRentDetailsActivity_ViewBinding(final CancelRentDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // named class; the quoted string only names the field in that error.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mCancelType = Utils.findRequiredViewAsType(source, R.id.cancel_type, "field 'mCancelType'", TextView.class);
    target.mCancelDate = Utils.findRequiredViewAsType(source, R.id.cancel_date, "field 'mCancelDate'", TextView.class);
    target.mCancelRentMoney = Utils.findRequiredViewAsType(source, R.id.cancel_rent_money, "field 'mCancelRentMoney'", TextView.class);
    target.mCancelRentStyle = Utils.findRequiredViewAsType(source, R.id.cancel_rent_style, "field 'mCancelRentStyle'", TextView.class);
    target.mCancelAccount = Utils.findRequiredViewAsType(source, R.id.cancel_account, "field 'mCancelAccount'", TextView.class);
    target.mRvCancel = Utils.findRequiredViewAsType(source, R.id.rv_cancel, "field 'mRvCancel'", RecyclerView.class);
    target.mCancelDeskMoney = Utils.findRequiredViewAsType(source, R.id.cancel_desk_money, "field 'mCancelDeskMoney'", TextView.class);
    // Looked up untyped first because this one view both fills a field and carries the click
    // handler; castView then checks that it is an ImageView.
    otherCostDetailView = Utils.findRequiredView(source, R.id.tv_other_cost_detail, "field 'mTvOtherCostDetail' and method 'onViewClicked'");
    target.mTvOtherCostDetail = Utils.castView(otherCostDetailView, R.id.tv_other_cost_detail, "field 'mTvOtherCostDetail'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap does not start two other-cost requests.
    otherCostDetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCancelOtherMoney = Utils.findRequiredViewAsType(source, R.id.cancel_other_money, "field 'mCancelOtherMoney'", TextView.class);
    target.mRlOtherCost = Utils.findRequiredViewAsType(source, R.id.rl_other_cost, "field 'mRlOtherCost'", RelativeLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mCancelNum = Utils.findRequiredViewAsType(source, R.id.cancel_num, "field 'mCancelNum'", TextView.class);
    target.mNumOriginal = Utils.findRequiredViewAsType(source, R.id.num_original, "field 'mNumOriginal'", TextView.class);
    target.mCancelApplyTime = Utils.findRequiredViewAsType(source, R.id.cancel_apply_time, "field 'mCancelApplyTime'", TextView.class);
    target.mCancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'mCancelTime'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.mCancelRentMoneyText = Utils.findRequiredViewAsType(source, R.id.cancel_rent_money_text, "field 'mCancelRentMoneyText'", TextView.class);
    target.mCancelRentStyleText = Utils.findRequiredViewAsType(source, R.id.cancel_rent_style_text, "field 'mCancelRentStyleText'", TextView.class);
    target.mCancelAccountText = Utils.findRequiredViewAsType(source, R.id.cancel_account_text, "field 'mCancelAccountText'", TextView.class);
    target.layout_refund_money = Utils.findRequiredViewAsType(source, R.id.layout_refund_money, "field 'layout_refund_money'", RelativeLayout.class);
    target.layout_money_total = Utils.findRequiredViewAsType(source, R.id.layout_money_total, "field 'layout_money_total'", RelativeLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelRentDetailsActivity target = this.target;
    // A second unbind fails loudly instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;
    target.mCancelType = null;
    target.mCancelDate = null;
    target.mCancelRentMoney = null;
    target.mCancelRentStyle = null;
    target.mCancelAccount = null;
    target.mRvCancel = null;
    target.mCancelDeskMoney = null;
    target.mTvOtherCostDetail = null;
    target.mCancelOtherMoney = null;
    target.mRlOtherCost = null;
    target.mMoney = null;
    target.mCancelNum = null;
    target.mNumOriginal = null;
    target.mCancelApplyTime = null;
    target.mCancelTime = null;
    target.iv_status = null;
    target.tv_status = null;
    target.mCancelRentMoneyText = null;
    target.mCancelRentStyleText = null;
    target.mCancelAccountText = null;
    target.layout_refund_money = null;
    target.layout_money_total = null;
    target.tv_reason = null;

    // Removing the listener drops its captured reference to target, so the view no longer keeps
    // the activity reachable.
    otherCostDetailView.setOnClickListener(null);
    otherCostDetailView = null;

    this.target = null;
  }
}

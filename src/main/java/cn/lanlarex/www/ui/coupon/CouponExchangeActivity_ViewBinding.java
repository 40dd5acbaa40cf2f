/*
 * Connects CouponExchangeActivity's three view fields and its confirm click handler to the views
 * under a given root, and undoes that in unbind. The constructor looks up each view by id and
 * fails, naming the quoted field, if a view is missing or has the wrong type. unbind clears the
 * fields and the listener and can run only once.
 */
package cn.lanlarex.www.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CouponExchangeActivity_ViewBinding implements Unbinder {
  private CouponExchangeActivity target;

  private View confirmView;

  public CouponExchangeActivity_ViewBinding(final CouponExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCouponExchange = Utils.findRequiredViewAsType(source, R.id.et_coupon_exchange, "field 'mEtCouponExchange'", EditText.class);
    target.mCouponExchangeClear = Utils.findRequiredViewAsType(source, R.id.coupon_exchange_clear, "field 'mCouponExchangeClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_exchange_confirm, "field 'mTvCouponExchangeConfirm' and method 'onViewClicked'");
    target.mTvCouponExchangeConfirm = Utils.castView(view, R.id.tv_coupon_exchange_confirm, "field 'mTvCouponExchangeConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not send two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponExchangeActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCouponExchange = null;
    target.mCouponExchangeClear = null;
    target.mTvCouponExchangeConfirm = null;

    // confirmView keeps its own reference to the view, so the listener can still be removed after
    // the target's field has been set to null.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Attaches debouncing click listeners to the back header view and the submit view in the given
 * source, and both forward to StationOrderConfirmActivity.onClick. The views are kept so unbind
 * can clear their listeners.
 */
package cn.lanlarex.www.ui.station;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class StationOrderConfirmActivity_ViewBinding implements Unbinder {
  private StationOrderConfirmActivity target;

  private View headViewBack;

  private View orderPaymentSubmit;

  /**
   * findRequiredView is given the handler name for its error message if either id is absent from
   * source.
   */
  public StationOrderConfirmActivity_ViewBinding(final StationOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    headViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payment_submit, "method 'onClick'");
    orderPaymentSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is set to null below, a second unbind call throws instead of clearing the
    // listeners again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    headViewBack.setOnClickListener(null);
    headViewBack = null;
    orderPaymentSubmit.setOnClickListener(null);
    orderPaymentSubmit = null;
  }
}

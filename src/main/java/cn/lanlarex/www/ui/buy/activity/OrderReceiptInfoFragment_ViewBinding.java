/*
 * Wires OrderReceiptInfoFragment to its layout. The constructor looks up the required label and
 * receipt row, stores the label in the fragment, and routes row clicks to onClick through a
 * debouncing listener; unbind undoes all of this.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class OrderReceiptInfoFragment_ViewBinding implements Unbinder {
  private OrderReceiptInfoFragment target;

  private View layoutOrderReceiptView;

  public OrderReceiptInfoFragment_ViewBinding(final OrderReceiptInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTvOrderReceiptInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_receipt_info, "field 'mTvOrderReceiptInfo'", TextView.class);
    // The row is kept in a field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.layout_order_receipt, "method 'onClick'");
    layoutOrderReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReceiptInfoFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderReceiptInfo = null;

    layoutOrderReceiptView.setOnClickListener(null);
    layoutOrderReceiptView = null;
  }
}

/*
 * Wires the head_view_back and order_payment_submit views to the target's single onClick(View)
 * handler, which receives the clicked view so it can tell the two apart.
 */
package cn.lanlarex.www.ui.station;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class StationOrderConfirmActivity$$ViewBinder<T extends StationOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so both views must exist
    // before bind runs.
    view = finder.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_payment_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing to clear, because bind set only listeners and assigned no fields.
   */
  @Override public void unbind(T target) {
  }
}

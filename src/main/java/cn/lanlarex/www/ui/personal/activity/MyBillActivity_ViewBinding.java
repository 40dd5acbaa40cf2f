/*
 * Binds MyBillActivity's three annotated views from the inflated source view and sends clicks on
 * the cycle text to onCycleClick. unbind clears those fields and the click listener, and it may
 * run only once for each binding.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View cycleView;

  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_bill_cycle, "field 'mTvMyBillCycle' and method 'onCycleClick'");
    target.mTvMyBillCycle = Utils.castView(view, R.id.tv_my_bill_cycle, "field 'mTvMyBillCycle'", TextView.class);
    cycleView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onCycleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCycleClick();
      }
    });
    target.mTvMyBillTotal = Utils.findRequiredViewAsType(source, R.id.tv_my_bill_total, "field 'mTvMyBillTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mTvMyBillCycle = null;
    target.mTvMyBillTotal = null;

    cycleView.setOnClickListener(null);
    cycleView = null;
  }
}

/*
 * Binds five TextViews in RentLongPayFragment's layout to its fields and sends taps on tv_pay_now,
 * tv_change_pay_way and close to the fragment's single onClick, which tells them apart by view id.
 * Every lookup is required, so the layout must contain all eight ids. castView checks each view
 * against its field's type. unbind clears only the five fields and leaves the click listeners on
 * the views.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class RentLongPayFragment$$ViewBinder<T extends cn.lanlarex.www.ui.buy.activity.RentLongPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.should_pay_money, "field 'mShouldPayMoney'");
    target.mShouldPayMoney = finder.castView(view, R.id.should_pay_money, "field 'mShouldPayMoney'");
    view = finder.findRequiredView(source, R.id.pay_circle, "field 'mPayCircle'");
    target.mPayCircle = finder.castView(view, R.id.pay_circle, "field 'mPayCircle'");
    view = finder.findRequiredView(source, R.id.pay_total, "field 'mPayTotal'");
    target.mPayTotal = finder.castView(view, R.id.pay_total, "field 'mPayTotal'");
    view = finder.findRequiredView(source, R.id.pay_yet, "field 'mPayYet'");
    target.mPayYet = finder.castView(view, R.id.pay_yet, "field 'mPayYet'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.pay_type, "field 'mPayType'");
    // The string names the target in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_pay_now, "method 'onClick'");
    // The debouncing listener guards against rapid double taps, which could otherwise start two
    // payments.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_pay_way, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only field references are dropped; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mShouldPayMoney = null;
    target.mPayCircle = null;
    target.mPayTotal = null;
    target.mPayYet = null;
    target.mPayType = null;
  }
}

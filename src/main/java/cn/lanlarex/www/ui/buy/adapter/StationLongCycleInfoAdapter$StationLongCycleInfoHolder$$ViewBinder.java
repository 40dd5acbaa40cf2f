/*
 * Binds the seven views of a payment-cycle row to a StationLongCycleInfoHolder: three texts, two
 * images, the row container and the pay button. unbind sets all of them back to null.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class StationLongCycleInfoAdapter$StationLongCycleInfoHolder$$ViewBinder<T extends StationLongCycleInfoAdapter.StationLongCycleInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_time, "field 'mCircleTime'");
    target.mCircleTime = finder.castView(view, R.id.circle_time, "field 'mCircleTime'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'mPayMoney'");
    target.mPayMoney = finder.castView(view, R.id.pay_money, "field 'mPayMoney'");
    view = finder.findRequiredView(source, R.id.pay_yet, "field 'mPayYet'");
    target.mPayYet = finder.castView(view, R.id.pay_yet, "field 'mPayYet'");
    // castView converts the view to the field's declared type, here ImageView. If the layout has a
    // view of another type under this id, binding fails here with the field named in the message.
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'mIvTips'");
    target.mIvTips = finder.castView(view, R.id.iv_tips, "field 'mIvTips'");
    view = finder.findRequiredView(source, R.id.iv_pay_off, "field 'mIvPayOff'");
    target.mIvPayOff = finder.castView(view, R.id.iv_pay_off, "field 'mIvPayOff'");
    // The row container field is a plain View, so it takes the found view directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.rl_layout = view;
    view = finder.findRequiredView(source, R.id.toPay, "field 'toPay'");
    target.toPay = finder.castView(view, R.id.toPay, "field 'toPay'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the holder drop its references to the row's views after unbinding.
    target.mCircleTime = null;
    target.mPayMoney = null;
    target.mPayYet = null;
    target.mIvTips = null;
    target.mIvPayOff = null;
    target.rl_layout = null;
    target.toPay = null;
  }
}

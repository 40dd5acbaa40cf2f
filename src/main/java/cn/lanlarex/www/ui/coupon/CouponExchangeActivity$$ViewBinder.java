/*
 * Connects the coupon exchange screen's widgets to the activity's fields and wires its confirm
 * button. bind looks up the code input, the clear icon and the confirm text by id and casts each
 * one to its widget type. unbind sets the three fields back to null so the activity stops holding
 * the views.
 */
package cn.lanlarex.www.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CouponExchangeActivity$$ViewBinder<T extends CouponExchangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mEtCouponExchange = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_coupon_exchange, "field 'mEtCouponExchange'"), R.id.et_coupon_exchange, "field 'mEtCouponExchange'");
        target.mCouponExchangeClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_exchange_clear, "field 'mCouponExchangeClear'"), R.id.coupon_exchange_clear, "field 'mCouponExchangeClear'");
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both; ButterKnife's findRequiredView fails when the id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_coupon_exchange_confirm, "field 'mTvCouponExchangeConfirm' and method 'onViewClicked'");
        target.mTvCouponExchangeConfirm = (TextView) finder.castView(view, R.id.tv_coupon_exchange_confirm, "field 'mTvCouponExchangeConfirm'");
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtCouponExchange = null;
        target.mCouponExchangeClear = null;
        target.mTvCouponExchangeConfirm = null;
    }
}

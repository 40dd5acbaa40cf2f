/*
 * Binds the holder's two views, tv_payway and tv_money, to their fields by resource id, and nulls
 * both on unbind.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class OrderDetailCyclePayInfoAdapter$OrderDetailCyclePayInfoHolder$$ViewBinder<T extends OrderDetailCyclePayInfoAdapter.OrderDetailCyclePayInfoHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Both lookups are required, so a layout missing either id makes bind fail with an error
     * naming the field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvPayway = finder.castView((View) finder.findRequiredView(source, R.id.tv_payway, "field 'mTvPayway'"), R.id.tv_payway, "field 'mTvPayway'");
        target.mTvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    }

    @Override public void unbind(T target) {
        target.mTvPayway = null;
        target.mTvMoney = null;
    }
}

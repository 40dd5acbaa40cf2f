/*
 * Binds the nine text views of the pay-success screen to fields of LongRentDeskPaySuccessActivity
 * and routes clicks on the to-order and to-home buttons to its onClick. Each lookup fails with the
 * quoted field or method name when the view is absent from the layout. unbind clears only the text
 * view fields, and the two click listeners stay on their views.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class LongRentDeskPaySuccessActivity$$ViewBinder<T extends LongRentDeskPaySuccessActivity> implements butterknife.v7.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.v7.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only appears in the error thrown when the required view is not
        // found.
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_way_lab, "field 'shopPaySuccessWayLab'");
        target.shopPaySuccessWayLab = finder.castView(view, R.id.shop_pay_success_way_lab, "field 'shopPaySuccessWayLab'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_way, "field 'shopPaySuccessWay'");
        target.shopPaySuccessWay = finder.castView(view, R.id.shop_pay_success_way, "field 'shopPaySuccessWay'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_time_lab, "field 'shopPaySuccessTimeLab'");
        target.shopPaySuccessTimeLab = finder.castView(view, R.id.shop_pay_success_time_lab, "field 'shopPaySuccessTimeLab'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_time, "field 'shopPaySuccessTime'");
        target.shopPaySuccessTime = finder.castView(view, R.id.shop_pay_success_time, "field 'shopPaySuccessTime'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_num_lab, "field 'shopPaySuccessNumLab'");
        target.shopPaySuccessNumLab = finder.castView(view, R.id.shop_pay_success_num_lab, "field 'shopPaySuccessNumLab'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_num, "field 'shopPaySuccessNum'");
        target.shopPaySuccessNum = finder.castView(view, R.id.shop_pay_success_num, "field 'shopPaySuccessNum'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_price, "field 'shopPaySuccessPrice'");
        target.shopPaySuccessPrice = finder.castView(view, R.id.shop_pay_success_price, "field 'shopPaySuccessPrice'");

        view = finder.findRequiredView(source, R.id.shop_pay_success_hint, "field 'mShopPaySuccessHint'");
        target.mShopPaySuccessHint = finder.castView(view, R.id.shop_pay_success_hint, "field 'mShopPaySuccessHint'");

        // Method bindings use the id only for the lookup; no field is kept for these two buttons.
        view = finder.findRequiredView(source, R.id.shop_pay_success_to_order, "method 'onClick'");
        // 设置点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Reusing the view variable does not affect the first listener, which receives its view as
        // the click argument.
        view = finder.findRequiredView(source, R.id.shop_pay_success_to_home, "method 'onClick'");
        // 设置点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headTitle = null;
        target.shopPaySuccessWayLab = null;
        target.shopPaySuccessWay = null;
        target.shopPaySuccessTimeLab = null;
        target.shopPaySuccessTime = null;
        target.shopPaySuccessNumLab = null;
        target.shopPaySuccessNum = null;
        target.shopPaySuccessPrice = null;
        target.mShopPaySuccessHint = null;
    }
}

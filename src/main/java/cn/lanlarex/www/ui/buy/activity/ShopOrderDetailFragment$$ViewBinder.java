/*
 * Wires the views of a ShopOrderDetailFragment layout into its fields and sends their clicks to
 * its onClick method, following ButterKnife's binder contract. bind looks up each view by id
 * through the Finder, casts it into the matching target field, and attaches a click listener to
 * four of them. unbind clears the six fields again. The fields are usable only between bind and
 * unbind.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ShopOrderDetailFragment$$ViewBinder<T extends ShopOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description text if the id is missing from source. The
        // same view is then used for both the field and the listener.
        view = finder.findRequiredView(source, R.id.order_cacel, "field 'orderCacel' and method 'onClick'");
        target.orderCacel = finder.castView(view, R.id.order_cacel, "field 'orderCacel'");
        // DebouncingOnClickListener ignores a click that comes while a previous click is still
        // pending on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same target.onClick, so that method must tell
                // them apart by the id of v.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.order_pay_now, "field 'orderPayNow' and method 'onClick'");
        target.orderPayNow = finder.castView(view, R.id.order_pay_now, "field 'orderPayNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // shopOrderRv and shopOrderDetailBottom get no listener, so they are found and cast in a
        // single step.
        target.shopOrderRv = finder.castView(finder.<View>findRequiredView(source, R.id.shop_order_rv, "field 'shopOrderRv'"), R.id.shop_order_rv, "field 'shopOrderRv'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_receive, "field 'shopOrderDetailReceive' and method 'onClick'");
        target.shopOrderDetailReceive = finder.castView(view, R.id.shop_order_detail_receive, "field 'shopOrderDetailReceive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shopOrderDetailBottom = finder.castView(finder.<View>findRequiredView(source, R.id.shop_order_detail_bottom, "field 'shopOrderDetailBottom'"), R.id.shop_order_detail_bottom, "field 'shopOrderDetailBottom'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_comment, "field 'shopOrderDetailComment' and method 'onClick'");
        target.shopOrderDetailComment = finder.castView(view, R.id.shop_order_detail_comment, "field 'shopOrderDetailComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind, so the target no longer holds the views.
        target.orderCacel = null;
        target.orderPayNow = null;
        target.shopOrderRv = null;
        target.shopOrderDetailReceive = null;
        target.shopOrderDetailBottom = null;
        target.shopOrderDetailComment = null;
    }
}

/*
 * Fills the eight view fields of a ShopOrderDetailAdapter.ViewHeaderHolder from a given source,
 * and clears them again on unbind. Each field is resolved in two steps: the Finder looks the id up
 * under source, then casts the result to the field's declared type. The quoted field name appears
 * in any error either step raises. The bind and unbind lists must name the same fields.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class ShopOrderDetailAdapter$ViewHeaderHolder$$ViewBinder<T extends ShopOrderDetailAdapter.ViewHeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused to pass each found view on to its cast.
        View view;
        // If shop_order_number or any later id is missing from the layout, this throws and the
        // remaining fields stay unassigned.
        view = finder.findRequiredView(source, R.id.shop_order_number, "field 'shopOrderNumber'");
        target.shopOrderNumber = finder.castView(view, R.id.shop_order_number, "field 'shopOrderNumber'");
        view = finder.findRequiredView(source, R.id.shop_receiver_name, "field 'shopReceiverName'");
        target.shopReceiverName = finder.castView(view, R.id.shop_receiver_name, "field 'shopReceiverName'");
        view = finder.findRequiredView(source, R.id.shop_receiver_phone, "field 'shopReceiverPhone'");
        target.shopReceiverPhone = finder.castView(view, R.id.shop_receiver_phone, "field 'shopReceiverPhone'");
        view = finder.findRequiredView(source, R.id.shop_receiver_address, "field 'shopReceiverAddress'");
        target.shopReceiverAddress = finder.castView(view, R.id.shop_receiver_address, "field 'shopReceiverAddress'");
        view = finder.findRequiredView(source, R.id.shop_order_status_tv, "field 'shopOrderStatusTv'");
        target.shopOrderStatusTv = finder.castView(view, R.id.shop_order_status_tv, "field 'shopOrderStatusTv'");
        view = finder.findRequiredView(source, R.id.shop_order_down_success, "field 'shop_order_down_success'");
        target.shop_order_down_success = finder.castView(view, R.id.shop_order_down_success, "field 'shop_order_down_success'");
        view = finder.findRequiredView(source, R.id.shop_order_status_time, "field 'shopOrderStatusTime'");
        target.shopOrderStatusTime = finder.castView(view, R.id.shop_order_status_time, "field 'shopOrderStatusTime'");
        // status_transport is cast to whatever type its field declares, so the layout view with
        // this id must be of that class.
        view = finder.findRequiredView(source, R.id.status_transport, "field 'status_transport'");
        target.status_transport = finder.castView(view, R.id.status_transport, "field 'status_transport'");
    }

    @Override 
    public void unbind(T target) {
        // Nulls exactly the eight fields bound above, so the holder keeps no references to the
        // views.
        target.shopOrderNumber = null;
        target.shopReceiverName = null;
        target.shopReceiverPhone = null;
        target.shopReceiverAddress = null;
        target.shopOrderStatusTv = null;
        target.shop_order_down_success = null;
        target.shopOrderStatusTime = null;
        target.status_transport = null;
    }
}

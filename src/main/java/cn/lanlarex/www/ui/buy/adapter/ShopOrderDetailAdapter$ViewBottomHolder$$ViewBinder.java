/*
 * Connects each view field of a ShopOrderDetailAdapter.ViewBottomHolder to the view with the
 * matching R.id under the given source, and clears those fields again later. ButterKnife calls
 * bind with a Finder that knows how to search the source, which can be a View, Activity or Dialog.
 * Each field is filled in two steps: the view is looked up, then cast to the field's declared
 * type. unbind sets the same sixteen fields back to null, so the two methods must list exactly the
 * same fields whenever the holder changes.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

/**
 * T is bounded by the holder type so the fields can be assigned directly; they must not be
 * private, or these assignments would not compile.
 */
public class ShopOrderDetailAdapter$ViewBottomHolder$$ViewBinder<T extends ShopOrderDetailAdapter.ViewBottomHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; it only carries each findRequiredView result into
        // the castView call that follows it.
        View view;
        // findRequiredView throws an exception carrying the description string when the id is
        // absent under source. A layout missing any of these ids therefore stops binding at the
        // first missing one instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.shop_order_detail_total_price, "field 'shopOrderDetailTotalPrice'");
        // castView casts to the type inferred from the assigned field. If the found view has
        // another class, the cast fails and the error again names the quoted field.
        target.shopOrderDetailTotalPrice = finder.castView(view, R.id.shop_order_detail_total_price, "field 'shopOrderDetailTotalPrice'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_coupon_tv, "field 'shopOrderDetailCouponTv'");
        target.shopOrderDetailCouponTv = finder.castView(view, R.id.shop_order_detail_coupon_tv, "field 'shopOrderDetailCouponTv'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_pay, "field 'shopOrderDetailPay'");
        target.shopOrderDetailPay = finder.castView(view, R.id.shop_order_detail_pay, "field 'shopOrderDetailPay'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_freight, "field 'shopOrderDetailFreight'");
        target.shopOrderDetailFreight = finder.castView(view, R.id.shop_order_detail_freight, "field 'shopOrderDetailFreight'");
        view = finder.findRequiredView(source, R.id.shop_order_crate_time, "field 'shopOrderCrateTime'");
        target.shopOrderCrateTime = finder.castView(view, R.id.shop_order_crate_time, "field 'shopOrderCrateTime'");
        view = finder.findRequiredView(source, R.id.pay_time, "field 'pay_time'");
        target.pay_time = finder.castView(view, R.id.pay_time, "field 'pay_time'");
        view = finder.findRequiredView(source, R.id.shop_order_pay_time, "field 'shop_order_pay_time'");
        target.shop_order_pay_time = finder.castView(view, R.id.shop_order_pay_time, "field 'shop_order_pay_time'");
        view = finder.findRequiredView(source, R.id.send_time, "field 'send_time'");
        target.send_time = finder.castView(view, R.id.send_time, "field 'send_time'");
        view = finder.findRequiredView(source, R.id.shop_order_send_time, "field 'shop_order_send_time'");
        target.shop_order_send_time = finder.castView(view, R.id.shop_order_send_time, "field 'shop_order_send_time'");
        // Every lookup here is required, including invoice_layout and the tax and remark views
        // after it. No optional lookup is used, so the inflated layout must contain all sixteen
        // ids.
        view = finder.findRequiredView(source, R.id.invoice_layout, "field 'invoice_layout'");
        target.invoice_layout = finder.castView(view, R.id.invoice_layout, "field 'invoice_layout'");
        view = finder.findRequiredView(source, R.id.shop_invoice_head, "field 'shop_invoice_head'");
        target.shop_invoice_head = finder.castView(view, R.id.shop_invoice_head, "field 'shop_invoice_head'");
        view = finder.findRequiredView(source, R.id.tax_number, "field 'tax_number'");
        target.tax_number = finder.castView(view, R.id.tax_number, "field 'tax_number'");
        view = finder.findRequiredView(source, R.id.shop_order_tax_number, "field 'shop_order_tax_number'");
        target.shop_order_tax_number = finder.castView(view, R.id.shop_order_tax_number, "field 'shop_order_tax_number'");
        view = finder.findRequiredView(source, R.id.invoice_remark, "field 'invoice_remark'");
        target.invoice_remark = finder.castView(view, R.id.invoice_remark, "field 'invoice_remark'");
        view = finder.findRequiredView(source, R.id.shop_order_invoice_remark, "field 'shop_order_invoice_remark'");
        target.shop_order_invoice_remark = finder.castView(view, R.id.shop_order_invoice_remark, "field 'shop_order_invoice_remark'");
        view = finder.findRequiredView(source, R.id.shop_remarks, "field 'shopRemarks'");
        target.shopRemarks = finder.castView(view, R.id.shop_remarks, "field 'shopRemarks'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind set them, so the holder stops referencing the
        // views. A field added to bind needs a matching null here, or it keeps its view after
        // unbind.
        target.shopOrderDetailTotalPrice = null;
        target.shopOrderDetailCouponTv = null;
        target.shopOrderDetailPay = null;
        target.shopOrderDetailFreight = null;
        target.shopOrderCrateTime = null;
        target.pay_time = null;
        target.shop_order_pay_time = null;
        target.send_time = null;
        target.shop_order_send_time = null;
        target.invoice_layout = null;
        target.shop_invoice_head = null;
        target.tax_number = null;
        target.shop_order_tax_number = null;
        target.invoice_remark = null;
        target.shop_order_invoice_remark = null;
        target.shopRemarks = null;
    }
}

/*
 * Binds the ten view fields of the refund list's ViewHolder to views inside a row, and releases
 * them. bind finds each view by resource id within source through the Finder and casts it to the
 * field's type. unbind nulls the same ten fields. The first seven fields and ids are the same as
 * in the order-list binder. The last three belong only to this holder.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class MeetRefundAdapter$ViewHolder$$ViewBinder<T extends MeetRefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. A missing id, or a view of the wrong type, stops binding with
     * an error that names the field. Each of these ten ids must therefore exist in any view tree
     * this holder is bound to.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRentHourOrderText = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'"), R.id.rent_hour_order_text, "field 'mRentHourOrderText'");
        target.mOrderNumberText = finder.castView((View) finder.findRequiredView(source, R.id.order_number_text, "field 'mOrderNumberText'"), R.id.order_number_text, "field 'mOrderNumberText'");
        target.mOrderPayWait = finder.castView((View) finder.findRequiredView(source, R.id.order_pay_wait, "field 'mOrderPayWait'"), R.id.order_pay_wait, "field 'mOrderPayWait'");
        target.mOrderImage = finder.castView((View) finder.findRequiredView(source, R.id.orderImage, "field 'mOrderImage'"), R.id.orderImage, "field 'mOrderImage'");
        target.mOrderNameText = finder.castView((View) finder.findRequiredView(source, R.id.order_name_text, "field 'mOrderNameText'"), R.id.order_name_text, "field 'mOrderNameText'");
        target.mRentHourOrderPriceText = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'"), R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'");
        target.mRentHourFlow = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_flow, "field 'mRentHourFlow'"), R.id.rent_hour_flow, "field 'mRentHourFlow'");
        // From this line on, the ids are not used by the order-list binder. A layout shared with
        // that holder would still need these three ids added for this one to bind.
        target.mOrderReturnReserveActual = finder.castView((View) finder.findRequiredView(source, R.id.order_return_reserve_actual, "field 'mOrderReturnReserveActual'"), R.id.order_return_reserve_actual, "field 'mOrderReturnReserveActual'");
        target.mOrderReturnReserveMoney = finder.castView((View) finder.findRequiredView(source, R.id.order_return_reserve_money, "field 'mOrderReturnReserveMoney'"), R.id.order_return_reserve_money, "field 'mOrderReturnReserveMoney'");
        target.mOrderReturnReserveMoneyText = finder.castView((View) finder.findRequiredView(source, R.id.order_return_reserve_money_text, "field 'mOrderReturnReserveMoneyText'"), R.id.order_return_reserve_money_text, "field 'mOrderReturnReserveMoneyText'");
    }

    /**
     * Clearing each field lets the views be freed once the holder is unbound. This list must match
     * bind field for field.
     */
    @Override public void unbind(T target) {
        target.mRentHourOrderText = null;
        target.mOrderNumberText = null;
        target.mOrderPayWait = null;
        target.mOrderImage = null;
        target.mOrderNameText = null;
        target.mRentHourOrderPriceText = null;
        target.mRentHourFlow = null;
        target.mOrderReturnReserveActual = null;
        target.mOrderReturnReserveMoney = null;
        target.mOrderReturnReserveMoneyText = null;
    }
}

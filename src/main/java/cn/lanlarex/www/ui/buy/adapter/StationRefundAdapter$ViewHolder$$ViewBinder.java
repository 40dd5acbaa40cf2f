/*
 * Attaches the views of one StationRefundAdapter row to its ViewHolder fields, and later detaches
 * them. bind finds each of ten views by resource id in the source through ButterKnife's Finder,
 * casts it to the field's type and assigns it to the target. unbind sets those ten fields back to
 * null. Code in the holder can only rely on these fields between the two calls.
 */
package cn.lanlarex.www.ui.buy.adapter;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class StationRefundAdapter$ViewHolder$$ViewBinder<T extends StationRefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id fails bind with an error naming the field
        // instead of leaving it null. Callers never need null checks on these fields after a
        // successful bind.
        target.mRentHourOrderText = finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'"), R.id.rent_hour_order_text, "field 'mRentHourOrderText'");
        target.mOrderNumberText = finder.castView(finder.findRequiredView(source, R.id.order_number_text, "field 'mOrderNumberText'"), R.id.order_number_text, "field 'mOrderNumberText'");
        target.mOrderPayWait =  finder.castView(finder.findRequiredView(source, R.id.order_pay_wait, "field 'mOrderPayWait'"), R.id.order_pay_wait, "field 'mOrderPayWait'");
        target.mOrderImage = finder.castView(finder.findRequiredView(source, R.id.orderImage, "field 'mOrderImage'"), R.id.orderImage, "field 'mOrderImage'");
        target.mOrderNameText = finder.castView(finder.findRequiredView(source, R.id.order_name_text, "field 'mOrderNameText'"), R.id.order_name_text, "field 'mOrderNameText'");
        target.mRentHourOrderPriceText = finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'"), R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'");
        target.mRentHourFlow = finder.castView(finder.findRequiredView(source, R.id.rent_hour_flow, "field 'mRentHourFlow'"), R.id.rent_hour_flow, "field 'mRentHourFlow'");
        // The three order_return_reserve ids are required like the order ids above them. Any
        // layout bound with this holder must contain all ten ids.
        target.mOrderReturnReserveActual = finder.castView(finder.findRequiredView(source, R.id.order_return_reserve_actual, "field 'mOrderReturnReserveActual'"), R.id.order_return_reserve_actual, "field 'mOrderReturnReserveActual'");
        target.mOrderReturnReserveMoney =  finder.castView(finder.findRequiredView(source, R.id.order_return_reserve_money, "field 'mOrderReturnReserveMoney'"), R.id.order_return_reserve_money, "field 'mOrderReturnReserveMoney'");
        target.mOrderReturnReserveMoneyText =  finder.castView(finder.findRequiredView(source, R.id.order_return_reserve_money_text, "field 'mOrderReturnReserveMoneyText'"), R.id.order_return_reserve_money_text, "field 'mOrderReturnReserveMoneyText'");
    }

    @Override
	public void unbind(T target) {
        // unbind clears the fields in the same order bind fills them. Keeping the two lists in
        // step means no view stays referenced after unbinding.
        target.mRentHourOrderText = null;
        target.mOrderNumberText = null;
        target.mOrderPayWait =  null;
        target.mOrderImage = null;
        target.mOrderNameText =  null;
        target.mRentHourOrderPriceText =null;
       target.mRentHourFlow = null;
       target.mOrderReturnReserveActual = null;
        target. mOrderReturnReserveMoney = null;
        target.   mOrderReturnReserveMoneyText = null;
    }
}

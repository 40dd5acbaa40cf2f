/*
 * Attaches the views of one StationOrderListAdapter row to its ViewHolder fields, and later
 * detaches them. bind uses ButterKnife's Finder to look up each view by resource id inside the
 * source, casts it to the type the field declares and stores it on the target. unbind sets the
 * same twelve fields back to null. bind must run before the holder reads any of these fields.
 * After unbind, reading them yields null.
 */
package cn.lanlarex.www.ui.buy.adapter;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class StationOrderListAdapter$ViewHolder$$ViewBinder<T extends StationOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing from the source,
        // and the quoted field name goes into that error. Every id in this method must therefore
        // exist in the row layout, or binding the row stops here.
        target.mOrderNumberText = finder.castView(finder.findRequiredView(source, R.id.order_number_text, "field 'mOrderNumberText'"), R.id.order_number_text, "field 'mOrderNumberText'");
        target.mOrderPayWait =  finder.castView(finder.findRequiredView(source, R.id.order_pay_wait, "field 'mOrderPayWait'"), R.id.order_pay_wait, "field 'mOrderPayWait'");
        target.mOrderImage = finder.castView(finder.findRequiredView(source, R.id.orderImage, "field 'mOrderImage'"), R.id.orderImage, "field 'mOrderImage'");
        target.mOrderNameText = finder.castView(finder.findRequiredView(source, R.id.order_name_text, "field 'mOrderNameText'"), R.id.order_name_text, "field 'mOrderNameText'");

        target.mRentHourOrderPriceText = finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'"), R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'");
        target.mRentHourFlow = finder.castView(finder.findRequiredView(source, R.id.rent_hour_flow, "field 'mRentHourFlow'"), R.id.rent_hour_flow, "field 'mRentHourFlow'");

        target.mRentHourTime = finder.castView(finder.findRequiredView(source, R.id.rent_hour_time, "field 'mRentHourTime'"), R.id.rent_hour_time, "field 'mRentHourTime'");

        target.mRentHourOrderPayMin = finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_pay_min, "field 'mRentHourOrderPayMin'"), R.id.rent_hour_order_pay_min, "field 'mRentHourOrderPayMin'");
        target.mRentHourOrderPayPrice = finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_pay_price, "field 'mRentHourOrderPayPrice'"), R.id.rent_hour_order_pay_price, "field 'mRentHourOrderPayPrice'");

        // The id rent_hour_order_pay_cance is used exactly as named. Renaming it in the layout
        // without changing it here makes bind fail at this line.
        target.mRentHourOrderPayCancel =  finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_pay_cance, "field 'mRentHourOrderPayCancel'"), R.id.rent_hour_order_pay_cance, "field 'mRentHourOrderPayCancel'");
        target.mRentHourOrderPayGo =  finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_pay_go, "field 'mRentHourOrderPayGo'"), R.id.rent_hour_order_pay_go, "field 'mRentHourOrderPayGo'");

        // castView casts to whatever type the field declares. If the view for this id changes
        // class in the layout, the field type in the ViewHolder must change with it, or the cast
        // fails when the row is bound.
        target.mRentHourOrderPayLay=finder.castView(finder.findRequiredView(source, R.id.rent_hour_order_pay_lay, "field 'mRentHourOrderPayLay'"), R.id.rent_hour_order_pay_lay, "field 'mRentHourOrderPayLay'");

    }

    @Override
	public void unbind(T target) {
        // Nulling every field bound above means the holder no longer references the row's views.
        // Any field added to bind needs a matching null in this method.
        target.mOrderNumberText = null;
        target.mOrderPayWait =  null;
        target.mOrderImage = null;
        target.mOrderNameText =  null;

        target.mRentHourOrderPriceText =null;
       target.mRentHourFlow = null;

        target.mRentHourTime = null;

        target.mRentHourOrderPayMin =null;
       target.mRentHourOrderPayPrice = null;

        target.mRentHourOrderPayCancel = null;
        target. mRentHourOrderPayGo = null;

        target.mRentHourOrderPayLay=null;
    }
}

/*
 * Fills the thirteen view fields of the order-list ViewHolder from a row's view tree, and clears
 * them again. bind runs first. For each field it asks the Finder for the view with a given
 * resource id inside source, then casts that view to the field's declared type. unbind later sets
 * every field bound here back to null. The two methods must stay in step: a field added to bind
 * but not to unbind keeps its view reachable after unbinding.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

/**
 * The bound on T lets the binder assign the holder's view fields directly, so those fields must
 * not be private.
 */
public class MeetOrderListAdapter$ViewHolder$$ViewBinder<T extends MeetOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field when the id is absent from source.
     * castView fails the same way when the view is not of the field's type. A layout change that
     * drops or retypes any of these ids therefore breaks binding for the whole row instead of
     * leaving one field null. The quoted "field '...'" text serves only as that error description.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRentHourOrderText = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'"), R.id.rent_hour_order_text, "field 'mRentHourOrderText'");
        target.mOrderNumberText = finder.castView((View) finder.findRequiredView(source, R.id.order_number_text, "field 'mOrderNumberText'"), R.id.order_number_text, "field 'mOrderNumberText'");
        target.mOrderPayWait = finder.castView((View) finder.findRequiredView(source, R.id.order_pay_wait, "field 'mOrderPayWait'"), R.id.order_pay_wait, "field 'mOrderPayWait'");
        target.mOrderImage = finder.castView((View) finder.findRequiredView(source, R.id.orderImage, "field 'mOrderImage'"), R.id.orderImage, "field 'mOrderImage'");
        target.mOrderNameText = finder.castView((View) finder.findRequiredView(source, R.id.order_name_text, "field 'mOrderNameText'"), R.id.order_name_text, "field 'mOrderNameText'");
        target.mRentHourOrderPriceText = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'"), R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'");
        target.mRentHourFlow = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_flow, "field 'mRentHourFlow'"), R.id.rent_hour_flow, "field 'mRentHourFlow'");
        target.mRentHourTime = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_time, "field 'mRentHourTime'"), R.id.rent_hour_time, "field 'mRentHourTime'");
        target.mRentHourOrderPayMin = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_pay_min, "field 'mRentHourOrderPayMin'"), R.id.rent_hour_order_pay_min, "field 'mRentHourOrderPayMin'");
        target.mRentHourOrderPayPrice = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_pay_price, "field 'mRentHourOrderPayPrice'"), R.id.rent_hour_order_pay_price, "field 'mRentHourOrderPayPrice'");
        target.mRentHourOrderPayCancel = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_pay_cance, "field 'mRentHourOrderPayCancel'"), R.id.rent_hour_order_pay_cance, "field 'mRentHourOrderPayCancel'");
        target.mRentHourOrderPayGo = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_pay_go, "field 'mRentHourOrderPayGo'"), R.id.rent_hour_order_pay_go, "field 'mRentHourOrderPayGo'");
        target.mRentHourOrderPayLay = finder.castView((View) finder.findRequiredView(source, R.id.rent_hour_order_pay_lay, "field 'mRentHourOrderPayLay'"), R.id.rent_hour_order_pay_lay, "field 'mRentHourOrderPayLay'");
    }

    /**
     * Nulling the fields drops the holder's references to the row's views. After this call every
     * field is null, so code that reads them needs the holder bound again first.
     */
    @Override public void unbind(T target) {
        target.mRentHourOrderText = null;
        target.mOrderNumberText = null;
        target.mOrderPayWait = null;
        target.mOrderImage = null;
        target.mOrderNameText = null;
        target.mRentHourOrderPriceText = null;
        target.mRentHourFlow = null;
        target.mRentHourTime = null;
        target.mRentHourOrderPayMin = null;
        target.mRentHourOrderPayPrice = null;
        target.mRentHourOrderPayCancel = null;
        target.mRentHourOrderPayGo = null;
        target.mRentHourOrderPayLay = null;
    }
}

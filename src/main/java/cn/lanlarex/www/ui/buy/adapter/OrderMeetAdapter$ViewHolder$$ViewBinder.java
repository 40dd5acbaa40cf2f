/*
 * Fills each view field of OrderMeetAdapter.ViewHolder from an inflated row, and clears them again
 * on unbind, in place of hand-written findViewById calls. bind must run before the adapter touches
 * any of these fields, and after unbind every field is null. The ids and field names here must
 * match the @Bind annotations on ViewHolder and the rent_hour_order_infos_list layout that the
 * adapter inflates.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class OrderMeetAdapter$ViewHolder$$ViewBinder<T extends OrderMeetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch slot for each lookup before the cast.
        View view;
        view = finder.findRequiredView(source, R.id.rent_hour_order_text, "field 'rentHourOrderText'");
        target.rentHourOrderText = (TextView) finder.castView(view, R.id.rent_hour_order_text, "field 'rentHourOrderText'");
        view = finder.findRequiredView(source, R.id.order_number_text, "field 'orderNumberText'");
        target.orderNumberText = (TextView) finder.castView(view, R.id.order_number_text, "field 'orderNumberText'");
        view = finder.findRequiredView(source, R.id.order_pay_wait, "field 'orderPayWait'");
        target.orderPayWait = (TextView) finder.castView(view, R.id.order_pay_wait, "field 'orderPayWait'");
        view = finder.findRequiredView(source, R.id.orderImage, "field 'orderImage'");
        target.orderImage = (UWImageView) finder.castView(view, R.id.orderImage, "field 'orderImage'");
        view = finder.findRequiredView(source, R.id.order_name_text, "field 'orderNameText'");
        target.orderNameText = (TextView) finder.castView(view, R.id.order_name_text, "field 'orderNameText'");
        view = finder.findRequiredView(source, R.id.rent_hour_order_price_text, "field 'rentHourOrderPriceText'");
        target.rentHourOrderPriceText = (TextView) finder.castView(view, R.id.rent_hour_order_price_text, "field 'rentHourOrderPriceText'");
        view = finder.findRequiredView(source, R.id.rent_hour_flow, "field 'rentHourFlow'");
        target.rentHourFlow = (TextView) finder.castView(view, R.id.rent_hour_flow, "field 'rentHourFlow'");
        view = finder.findRequiredView(source, R.id.rent_hour_time, "field 'rentHourTime'");
        target.rentHourTime = (TextView) finder.castView(view, R.id.rent_hour_time, "field 'rentHourTime'");
        view = finder.findRequiredView(source, R.id.rent_hour_order_pay_min, "field 'rentHourOrderPayMin'");
        target.rentHourOrderPayMin = (TextView) finder.castView(view, R.id.rent_hour_order_pay_min, "field 'rentHourOrderPayMin'");
        view = finder.findRequiredView(source, R.id.rent_hour_order_pay_cance, "field 'rentHourOrderPayCance'");
        target.rentHourOrderPayCance = (TextView) finder.castView(view, R.id.rent_hour_order_pay_cance, "field 'rentHourOrderPayCance'");
        view = finder.findRequiredView(source, R.id.rent_hour_order_pay_go, "field 'rentHourOrderPayGo'");
        target.rentHourOrderPayGo = (TextView) finder.castView(view, R.id.rent_hour_order_pay_go, "field 'rentHourOrderPayGo'");
        view = finder.findRequiredView(source, R.id.rent_hour_order_pay_lay, "field 'rentHourOrderPayLay'");
        // The pay buttons' container is the only field bound as a RelativeLayout; orderImage uses
        // the app's UWImageView, and the other ten are TextViews.
        target.rentHourOrderPayLay = (RelativeLayout) finder.castView(view, R.id.rent_hour_order_pay_lay, "field 'rentHourOrderPayLay'");
    }

    @Override
    public void unbind(T target) {
        target.rentHourOrderText = null;
        target.orderNumberText = null;
        target.orderPayWait = null;
        target.orderImage = null;
        target.orderNameText = null;
        target.rentHourOrderPriceText = null;
        target.rentHourFlow = null;
        target.rentHourTime = null;
        target.rentHourOrderPayMin = null;
        target.rentHourOrderPayCance = null;
        target.rentHourOrderPayGo = null;
        target.rentHourOrderPayLay = null;
    }
}

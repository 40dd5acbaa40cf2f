/*
 * Binds the seven widgets of CancelDeskAdapter.StationLongLeaseInfoHolder to views found by
 * resource id through the Butter Knife finder, and clears them on unbind. Each lookup in bind
 * fails with an error naming the field if the id is missing or the view has the wrong class, so
 * all seven ids must exist in the row layout. unbind nulls exactly the fields that bind assigned.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

/**
 * The bound on T lets this class assign the holder's fields directly.
 */
public class CancelDeskAdapter$StationLongLeaseInfoHolder$$ViewBinder<T extends CancelDeskAdapter.StationLongLeaseInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'");
        target.mLongOrderDetailItemImg = finder.castView(view, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'");
        view = (View) finder.findRequiredView(source, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'");
        target.mLongOrderDetailItemPrice = finder.castView(view, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'");
        view = (View) finder.findRequiredView(source, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'");
        target.mRentOrderDetailItemTitle = finder.castView(view, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'");
        view = (View) finder.findRequiredView(source, R.id.rent_station_type, "field 'mRentStationType'");
        target.mRentStationType = finder.castView(view, R.id.rent_station_type, "field 'mRentStationType'");
        view = (View) finder.findRequiredView(source, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'");
        target.mRentOrderDetailItemNum = finder.castView(view, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'");
        view = (View) finder.findRequiredView(source, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'");
        target.mRentOrderDetailItemSpec = finder.castView(view, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'");
        // widget_add_sub is bound like the rest; only its field name lacks the m prefix, and
        // failure messages quote it as written.
        view = (View) finder.findRequiredView(source, R.id.widget_add_sub, "field 'widget_add_sub'");
        target.widget_add_sub = finder.castView(view, R.id.widget_add_sub, "field 'widget_add_sub'");
    }
    @Override
    public void unbind(T target) {
        target.mLongOrderDetailItemImg = null;
        target.mLongOrderDetailItemPrice = null;
        target.mRentOrderDetailItemTitle = null;
        target.mRentStationType = null;
        target.mRentOrderDetailItemNum = null;
        target.mRentOrderDetailItemSpec = null;
        target.widget_add_sub = null;
    }
}

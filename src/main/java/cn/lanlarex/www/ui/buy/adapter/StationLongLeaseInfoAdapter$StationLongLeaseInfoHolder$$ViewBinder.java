/*
 * Binds the seven views of a lease-info row to a StationLongLeaseInfoHolder: the item image, which
 * is a UWImageView, the price, title, station type, count and spec texts, and the check-details
 * link. bind looks up each id in the source and casts it to the matching field's type; unbind sets
 * all seven fields back to null.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class StationLongLeaseInfoAdapter$StationLongLeaseInfoHolder$$ViewBinder<T extends StationLongLeaseInfoAdapter.StationLongLeaseInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message that names the field, so the layout
    // and the holder must keep these ids in step.
    view = finder.findRequiredView(source, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'");
    // The cast target is the field's declared type, so the view under this id must be a
    // UWImageView or a subclass of it.
    target.mLongOrderDetailItemImg = finder.castView(view, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'");
    view = finder.findRequiredView(source, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'");
    target.mLongOrderDetailItemPrice = finder.castView(view, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'");
    view = finder.findRequiredView(source, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'");
    target.mRentOrderDetailItemTitle = finder.castView(view, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'");
    view = finder.findRequiredView(source, R.id.rent_station_type, "field 'mRentStationType'");
    target.mRentStationType = finder.castView(view, R.id.rent_station_type, "field 'mRentStationType'");
    view = finder.findRequiredView(source, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'");
    target.mRentOrderDetailItemNum = finder.castView(view, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'");
    view = finder.findRequiredView(source, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'");
    target.mRentOrderDetailItemSpec = finder.castView(view, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'");
    view = finder.findRequiredView(source, R.id.tv_check_details, "field 'mTvCheckDetails'");
    target.mTvCheckDetails = finder.castView(view, R.id.tv_check_details, "field 'mTvCheckDetails'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no references to the row's views, and using them again needs a
    // fresh call to bind.
    target.mLongOrderDetailItemImg = null;
    target.mLongOrderDetailItemPrice = null;
    target.mRentOrderDetailItemTitle = null;
    target.mRentStationType = null;
    target.mRentOrderDetailItemNum = null;
    target.mRentOrderDetailItemSpec = null;
    target.mTvCheckDetails = null;
  }
}

/*
 * Looks up the eight views of one cancelled-rent detail row and stores them in the holder's
 * fields, then nulls every field on unbind. The constructor resolves each id inside the row view
 * and casts it to the field's type; the bottom divider is an ImageView. Butter Knife's
 * findRequiredViewAsType throws if any id is missing, so the layout must contain all eight. unbind
 * clears the target reference first, so a second call throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CancelRentInfoAdapter$StationLongLeaseInfoHolder_ViewBinding implements Unbinder {
  private CancelRentInfoAdapter.StationLongLeaseInfoHolder target;

  public CancelRentInfoAdapter$StationLongLeaseInfoHolder_ViewBinding(
      CancelRentInfoAdapter.StationLongLeaseInfoHolder target, View source) {
    this.target = target;

    target.mLongOrderDetailItemImg = Utils.findRequiredViewAsType(source, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'", UWImageView.class);
    target.mLongOrderDetailItemPrice = Utils.findRequiredViewAsType(source, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'", TextView.class);
    target.mRentOrderDetailItemTitle = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'", TextView.class);
    target.mRentStationType = Utils.findRequiredViewAsType(source, R.id.rent_station_type, "field 'mRentStationType'", TextView.class);
    target.mRentOrderDetailItemNum = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'", TextView.class);
    target.mRentOrderDetailItemSpec = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'", TextView.class);
    target.mTvCheckDetails = Utils.findRequiredViewAsType(source, R.id.tv_check_details, "field 'mTvCheckDetails'", TextView.class);
    // The divider is bound here so the adapter can hide it on the last row.
    target.bottom_divider = Utils.findRequiredViewAsType(source, R.id.bottom_divider, "field 'bottom_divider'", ImageView.class);
  }

  @Override
  public void unbind() {
    CancelRentInfoAdapter.StationLongLeaseInfoHolder target = this.target;
    // Reached on a repeated unbind, after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLongOrderDetailItemImg = null;
    target.mLongOrderDetailItemPrice = null;
    target.mRentOrderDetailItemTitle = null;
    target.mRentStationType = null;
    target.mRentOrderDetailItemNum = null;
    target.mRentOrderDetailItemSpec = null;
    target.mTvCheckDetails = null;
    target.bottom_divider = null;
  }
}

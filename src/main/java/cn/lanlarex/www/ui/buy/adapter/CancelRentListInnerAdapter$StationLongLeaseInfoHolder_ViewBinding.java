/*
 * Finds each view of a nested order-item row by id and assigns it to the matching field of
 * StationLongLeaseInfoHolder, then nulls those fields on unbind. All lookups happen in the
 * constructor. Unbind may be called once, because it clears the stored target and a second call
 * throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CancelRentListInnerAdapter$StationLongLeaseInfoHolder_ViewBinding implements Unbinder {
  private CancelRentListInnerAdapter.StationLongLeaseInfoHolder target;

  public CancelRentListInnerAdapter$StationLongLeaseInfoHolder_ViewBinding(CancelRentListInnerAdapter.StationLongLeaseInfoHolder target,
      View source) {
    this.target = target;

    // The image field is typed as UWImageView, so the view with this id must be that class or the
    // lookup throws with the field name in its message.
    target.mLongOrderDetailItemImg = Utils.findRequiredViewAsType(source, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'", UWImageView.class);
    target.mLongOrderDetailItemPrice = Utils.findRequiredViewAsType(source, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'", TextView.class);
    target.mRentOrderDetailItemTitle = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'", TextView.class);
    target.mRentStationType = Utils.findRequiredViewAsType(source, R.id.rent_station_type, "field 'mRentStationType'", TextView.class);
    target.mRentOrderDetailItemNum = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'", TextView.class);
    target.mRentOrderDetailItemSpec = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'", TextView.class);
    // inner_layout is the row's tap target, and bottom_divider is the view that bindItem hides on
    // the last row.
    target.inner_layout = Utils.findRequiredViewAsType(source, R.id.inner_layout, "field 'inner_layout'", RelativeLayout.class);
    target.bottom_divider = Utils.findRequiredViewAsType(source, R.id.bottom_divider, "field 'bottom_divider'", ImageView.class);
  }

  @Override
  public void unbind() {
    CancelRentListInnerAdapter.StationLongLeaseInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind fails at the check above instead of
    // touching the holder again.
    this.target = null;

    // Setting every field to null drops the holder's references to its views.
    target.mLongOrderDetailItemImg = null;
    target.mLongOrderDetailItemPrice = null;
    target.mRentOrderDetailItemTitle = null;
    target.mRentStationType = null;
    target.mRentOrderDetailItemNum = null;
    target.mRentOrderDetailItemSpec = null;
    target.inner_layout = null;
    target.bottom_divider = null;
  }
}

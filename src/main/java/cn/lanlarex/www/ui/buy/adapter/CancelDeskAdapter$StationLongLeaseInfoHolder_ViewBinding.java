/*
 * Looks up the views of one cancel-desk row and stores them in the holder's fields, then clears
 * those fields again on unbind. The constructor resolves each layout id inside the inflated row
 * and casts the view to the widget type its field declares. Butter Knife's findRequiredViewAsType
 * throws if an id is absent from the row, so the layout must contain all seven ids. Each instance
 * may be unbound only once.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.NumAddAndSubCancelRent;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CancelDeskAdapter$StationLongLeaseInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get the views; it is held until unbind and then set to null, which marks
   * the binding as cleared.
   */
  private CancelDeskAdapter.StationLongLeaseInfoHolder target;

  public CancelDeskAdapter$StationLongLeaseInfoHolder_ViewBinding(
      CancelDeskAdapter.StationLongLeaseInfoHolder target, View source) {
    this.target = target;

    target.mLongOrderDetailItemImg = Utils.findRequiredViewAsType(source, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'", UWImageView.class);
    target.mLongOrderDetailItemPrice = Utils.findRequiredViewAsType(source, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'", TextView.class);
    target.mRentOrderDetailItemTitle = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'", TextView.class);
    target.mRentStationType = Utils.findRequiredViewAsType(source, R.id.rent_station_type, "field 'mRentStationType'", TextView.class);
    target.mRentOrderDetailItemNum = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'", TextView.class);
    target.mRentOrderDetailItemSpec = Utils.findRequiredViewAsType(source, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'", TextView.class);
    target.widget_add_sub = Utils.findRequiredViewAsType(source, R.id.widget_add_sub, "field 'widget_add_sub'", NumAddAndSubCancelRent.class);
  }

  @Override
  public void unbind() {
    CancelDeskAdapter.StationLongLeaseInfoHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call takes the throwing
    // path above.
    this.target = null;

    target.mLongOrderDetailItemImg = null;
    target.mLongOrderDetailItemPrice = null;
    target.mRentOrderDetailItemTitle = null;
    target.mRentStationType = null;
    target.mRentOrderDetailItemNum = null;
    target.mRentOrderDetailItemSpec = null;
    target.widget_add_sub = null;
  }
}

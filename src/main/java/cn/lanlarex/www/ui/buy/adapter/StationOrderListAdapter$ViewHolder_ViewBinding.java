/*
 * Looks up each view of a station order row in the row's root view and stores it in the matching
 * field of a StationOrderListAdapter.ViewHolder, then sets those fields back to null on unbind.
 * The constructor fills every field at once. unbind works only once per binding, because it throws
 * when the held target is already null.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class StationOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, and that null is
   * how a second unbind is detected.
   */
  private StationOrderListAdapter.ViewHolder target;

  public StationOrderListAdapter$ViewHolder_ViewBinding(StationOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class, and the quoted field name goes into that error. So a layout missing any of
    // these twelve ids fails here, at construction, not later at bind time.
    target.mOrderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
    target.mOrderPayWait = Utils.findRequiredViewAsType(source, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
    target.mOrderImage = Utils.findRequiredViewAsType(source, R.id.orderImage, "field 'mOrderImage'", UWImageView.class);
    target.mOrderNameText = Utils.findRequiredViewAsType(source, R.id.order_name_text, "field 'mOrderNameText'", TextView.class);
    target.mRentHourOrderPriceText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'", TextView.class);
    target.mRentHourFlow = Utils.findRequiredViewAsType(source, R.id.rent_hour_flow, "field 'mRentHourFlow'", TextView.class);
    target.mRentHourTime = Utils.findRequiredViewAsType(source, R.id.rent_hour_time, "field 'mRentHourTime'", TextView.class);
    target.mRentHourOrderPayMin = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_min, "field 'mRentHourOrderPayMin'", TextView.class);
    target.mRentHourOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_price, "field 'mRentHourOrderPayPrice'", TextView.class);
    // The id rent_hour_order_pay_cance matches the ViewHolder's @BindView annotation, so both must
    // change together.
    target.mRentHourOrderPayCancel = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_cance, "field 'mRentHourOrderPayCancel'", TextView.class);
    target.mRentHourOrderPayGo = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_go, "field 'mRentHourOrderPayGo'", TextView.class);
    target.mRentHourOrderPayLay = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_lay, "field 'mRentHourOrderPayLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the nulling below still
    // reaches it while the binding is already marked cleared.
    StationOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

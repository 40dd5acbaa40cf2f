/*
 * Looks up each of the thirteen views of a meeting-room order row by resource id and stores it in
 * the matching field of a MeetOrderListAdapter.ViewHolder, then releases them on unbind. The
 * constructor is reached from ButterKnife.bind in the holder's own constructor, so every field is
 * set before onBindItem reads it. unbind nulls the same fields and drops the holder reference, so
 * a second unbind call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class MeetOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private MeetOrderListAdapter.ViewHolder target;

  public MeetOrderListAdapter$ViewHolder_ViewBinding(MeetOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id and type under source. The quoted field name only
    // labels the failure, so a layout missing one of these ids fails when the holder is created,
    // not later in onBindItem.
    target.mRentHourOrderText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'", TextView.class);
    target.mOrderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
    target.mOrderPayWait = Utils.findRequiredViewAsType(source, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
    target.mOrderImage = Utils.findRequiredViewAsType(source, R.id.orderImage, "field 'mOrderImage'", UWImageView.class);
    target.mOrderNameText = Utils.findRequiredViewAsType(source, R.id.order_name_text, "field 'mOrderNameText'", TextView.class);
    target.mRentHourOrderPriceText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'", TextView.class);
    target.mRentHourFlow = Utils.findRequiredViewAsType(source, R.id.rent_hour_flow, "field 'mRentHourFlow'", TextView.class);
    target.mRentHourTime = Utils.findRequiredViewAsType(source, R.id.rent_hour_time, "field 'mRentHourTime'", TextView.class);
    target.mRentHourOrderPayMin = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_min, "field 'mRentHourOrderPayMin'", TextView.class);
    target.mRentHourOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_price, "field 'mRentHourOrderPayPrice'", TextView.class);
    // This id must stay identical to the one in the holder's BindView annotation, spelling
    // included.
    target.mRentHourOrderPayCancel = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_cance, "field 'mRentHourOrderPayCancel'", TextView.class);
    target.mRentHourOrderPayGo = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_go, "field 'mRentHourOrderPayGo'", TextView.class);
    target.mRentHourOrderPayLay = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_pay_lay, "field 'mRentHourOrderPayLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local first, so its fields can still be cleared after this.target
    // is nulled.
    MeetOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

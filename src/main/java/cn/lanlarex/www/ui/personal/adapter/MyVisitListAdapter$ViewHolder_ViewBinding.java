/*
 * Wires the views of one visit-list row into a MyVisitListAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id in the row's root view and stores it in the matching
 * holder field. unbind clears those fields and the stored target.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class MyVisitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyVisitListAdapter.ViewHolder target;

  public MyVisitListAdapter$ViewHolder_ViewBinding(MyVisitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing from the layout
    // or the view has another type, so the row layout must keep all eight ids with these view
    // types.
    target.mRentHourOrderText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'", TextView.class);
    target.mOrderPayWait = Utils.findRequiredViewAsType(source, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.mTvCodeText = Utils.findRequiredViewAsType(source, R.id.tv_code_text, "field 'mTvCodeText'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyVisitListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRentHourOrderText = null;
    target.mOrderPayWait = null;
    target.mTvTime = null;
    target.mTvPlace = null;
    target.mTvCodeText = null;
    target.mTvCode = null;
    target.divider = null;
    target.layout_item = null;
  }
}

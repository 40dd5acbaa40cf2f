/*
 * Looks up every view of an order list row by id and stores it in the matching
 * MyOrderListAdapter.ViewHolder field. unbind later nulls those fields and can succeed only once.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
   private MyOrderListAdapter.ViewHolder target;

   /**
    * Every lookup goes through findRequiredViewAsType, which throws when the id is missing from
    * the row layout or the view is not of the requested class. So a layout change that renames one
    * of these ids fails as soon as a row is created.
    */
   public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target, View view) {
      this.target = target;
      target.mRentHourOrderText = Utils.findRequiredViewAsType(view, R.id.rent_hour_order_text, "field 'mRentHourOrderText'", TextView.class);
      target.mOrderPayWait = Utils.findRequiredViewAsType(view, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
      target.mTvNameText = Utils.findRequiredViewAsType(view, R.id.tv_name_text, "field 'mTvNameText'", TextView.class);
      target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvPlace = Utils.findRequiredViewAsType(view, R.id.tv_place, "field 'mTvPlace'", TextView.class);
      target.mTvCodeText = Utils.findRequiredViewAsType(view, R.id.tv_code_text, "field 'mTvCodeText'", TextView.class);
      target.mTvCode = Utils.findRequiredViewAsType(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
      target.mRefuse = Utils.findRequiredViewAsType(view, R.id.refuse, "field 'mRefuse'", TextView.class);
      target.mAgree = Utils.findRequiredViewAsType(view, R.id.agree, "field 'mAgree'", TextView.class);
      target.mRentHourOrderPayLay = Utils.findRequiredViewAsType(view, R.id.rent_hour_order_pay_lay, "field 'mRentHourOrderPayLay'", RelativeLayout.class);
      target.iv_logo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
      // The divider is requested as an ImageView, so the row layout must declare that id with a
      // compatible view class.
      target.divider = Utils.findRequiredViewAsType(view, R.id.divider, "field 'divider'", ImageView.class);
      // layout_item carries the whole-row click listener that the adapter installs on each bind.
      target.layout_item = Utils.findRequiredViewAsType(view, R.id.layout_item, "field 'layout_item'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      MyOrderListAdapter.ViewHolder target = this.target;
      if (target != null) {
         // Nulling the stored target before the fields means a repeated unbind throws "Bindings
         // already cleared." rather than silently doing nothing.
         this.target = null;
         target.mRentHourOrderText = null;
         target.mOrderPayWait = null;
         target.mTvNameText = null;
         target.mTvName = null;
         target.mTvTime = null;
         target.mTvPlace = null;
         target.mTvCodeText = null;
         target.mTvCode = null;
         target.mRefuse = null;
         target.mAgree = null;
         target.mRentHourOrderPayLay = null;
         target.iv_logo = null;
         target.divider = null;
         target.layout_item = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

/*
 * Fills the view fields of a coupon list row holder from its inflated layout, and clears them
 * again on unbind. The constructor does every lookup at once, and unbind can run only once per
 * binding.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
   private CouponListAdapter.ViewHolder target;

   /**
    * Each Utils.findRequiredViewAsType call looks the id up under the given view and throws if it
    * is absent or of the wrong class. The quoted field name is used only in that error message, so
    * a layout missing one of these ids fails here rather than at first use.
    */
   public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target, View view) {
      this.target = target;
      target.mCouponActivityListMiddleMoney = Utils.findRequiredViewAsType(view, R.id.coupon_activity_list_middle_money, "field 'mCouponActivityListMiddleMoney'", TextView.class);
      target.mCouponListMoneyLimit = Utils.findRequiredViewAsType(view, R.id.coupon_list_money_limit, "field 'mCouponListMoneyLimit'", TextView.class);
      target.mRentHourCouponMoneyRl = Utils.findRequiredViewAsType(view, R.id.rent_hour_coupon_money_rl, "field 'mRentHourCouponMoneyRl'", LinearLayout.class);
      target.mCouponShapeTriangleType = Utils.findRequiredViewAsType(view, R.id.coupon_shape_triangle_type, "field 'mCouponShapeTriangleType'", ImageView.class);
      target.mCouponActivityListMiddleType = Utils.findRequiredViewAsType(view, R.id.coupon_activity_list_middle_type, "field 'mCouponActivityListMiddleType'", TextView.class);
      target.mCouponActivityListUserarea = Utils.findRequiredViewAsType(view, R.id.coupon_activity_list_userarea, "field 'mCouponActivityListUserarea'", TextView.class);
      target.mCouponActivityListMiddleDate = Utils.findRequiredViewAsType(view, R.id.coupon_activity_list_middle_date, "field 'mCouponActivityListMiddleDate'", TextView.class);
      target.mCouponActivityListCompany = Utils.findRequiredViewAsType(view, R.id.coupon_activity_list_company, "field 'mCouponActivityListCompany'", TextView.class);
      // The divider is fetched with findRequiredView, so it stays a plain View with no class
      // check; only its visibility is changed by the adapter.
      target.mCouponActivityListCompanyDivider = Utils.findRequiredView(view, R.id.coupon_activity_list_company_divider, "field 'mCouponActivityListCompanyDivider'");
   }

   @Override
   public void unbind() {
      CouponListAdapter.ViewHolder target = this.target;
      if (target != null) {
         // Dropping the target reference first makes a second unbind take the else branch and
         // throw, instead of clearing a holder twice.
         this.target = null;
         target.mCouponActivityListMiddleMoney = null;
         target.mCouponListMoneyLimit = null;
         target.mRentHourCouponMoneyRl = null;
         target.mCouponShapeTriangleType = null;
         target.mCouponActivityListMiddleType = null;
         target.mCouponActivityListUserarea = null;
         target.mCouponActivityListMiddleDate = null;
         target.mCouponActivityListCompany = null;
         target.mCouponActivityListCompanyDivider = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

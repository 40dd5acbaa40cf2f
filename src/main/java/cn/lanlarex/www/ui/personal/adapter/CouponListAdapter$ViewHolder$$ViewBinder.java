/*
 * Fills a coupon list row holder's fields from its item view: bind resolves nine required views by
 * id and stores them on the holder, and unbind sets the same nine fields back to null. A missing
 * id or a wrong view type makes bind throw, with the quoted field description in the message,
 * before any later fields are set.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView converts the found View to the field's declared type. A mismatch between the
        // layout and the field type fails here rather than at first use.
        target.mCouponActivityListMiddleMoney = finder.castView(finder.findRequiredView(source, R.id.coupon_activity_list_middle_money, "field 'mCouponActivityListMiddleMoney'"), R.id.coupon_activity_list_middle_money, "field 'mCouponActivityListMiddleMoney'");
        target.mCouponListMoneyLimit = finder.castView(finder.findRequiredView(source, R.id.coupon_list_money_limit, "field 'mCouponListMoneyLimit'"), R.id.coupon_list_money_limit, "field 'mCouponListMoneyLimit'");
        target.mRentHourCouponMoneyRl = finder.castView(finder.findRequiredView(source, R.id.rent_hour_coupon_money_rl, "field 'mRentHourCouponMoneyRl'"), R.id.rent_hour_coupon_money_rl, "field 'mRentHourCouponMoneyRl'");
        target.mCouponShapeTriangleType = finder.castView(finder.findRequiredView(source, R.id.coupon_shape_triangle_type, "field 'mCouponShapeTriangleType'"), R.id.coupon_shape_triangle_type, "field 'mCouponShapeTriangleType'");
        target.mCouponActivityListMiddleType = finder.castView(finder.findRequiredView(source, R.id.coupon_activity_list_middle_type, "field 'mCouponActivityListMiddleType'"), R.id.coupon_activity_list_middle_type, "field 'mCouponActivityListMiddleType'");
        target.mCouponActivityListUserarea = finder.castView(finder.findRequiredView(source, R.id.coupon_activity_list_userarea, "field 'mCouponActivityListUserarea'"), R.id.coupon_activity_list_userarea, "field 'mCouponActivityListUserarea'");
        target.mCouponActivityListMiddleDate = finder.castView(finder.findRequiredView(source, R.id.coupon_activity_list_middle_date, "field 'mCouponActivityListMiddleDate'"), R.id.coupon_activity_list_middle_date, "field 'mCouponActivityListMiddleDate'");
        target.mCouponActivityListCompany = finder.castView(finder.findRequiredView(source, R.id.coupon_activity_list_company, "field 'mCouponActivityListCompany'"), R.id.coupon_activity_list_company, "field 'mCouponActivityListCompany'");
        // No cast is needed because the divider field is a plain View, so any view type with this
        // id is accepted.
        target.mCouponActivityListCompanyDivider = finder.findRequiredView(source, R.id.coupon_activity_list_company_divider, "field 'mCouponActivityListCompanyDivider'");
    }

    @Override
    public void unbind(T target) {
        target.mCouponActivityListMiddleMoney = null;
        target.mCouponListMoneyLimit = null;
        target.mRentHourCouponMoneyRl = null;
        target.mCouponShapeTriangleType = null;
        target.mCouponActivityListMiddleType = null;
        target.mCouponActivityListUserarea = null;
        target.mCouponActivityListMiddleDate = null;
        target.mCouponActivityListCompany = null;
        target.mCouponActivityListCompanyDivider = null;
    }
}

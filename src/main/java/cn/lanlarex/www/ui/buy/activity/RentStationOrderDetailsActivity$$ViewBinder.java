/*
 * Binds eight views in RentStationOrderDetailsActivity's layout to fields of the same names: three
 * prompt TextViews, the reserve RelativeLayout, the company name and its label, the pay-type text
 * and the service-area label. Every lookup is required, so a layout missing any of these ids fails
 * when bind runs. castView checks each view against its field's type. unbind nulls all eight
 * fields so the activity no longer holds references to the views.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class RentStationOrderDetailsActivity$$ViewBinder<T extends cn.lanlarex.www.ui.buy.activity.RentStationOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.rent_hour_order_prompt_one, "field 'rent_hour_order_prompt_one'");
    target.rent_hour_order_prompt_one = finder.castView(view, R.id.rent_hour_order_prompt_one, "field 'rent_hour_order_prompt_one'");
    view = finder.findRequiredView(source, R.id.rent_hour_order_prompt_two, "field 'rent_hour_order_prompt_two'");
    target.rent_hour_order_prompt_two = finder.castView(view, R.id.rent_hour_order_prompt_two, "field 'rent_hour_order_prompt_two'");
    view = finder.findRequiredView(source, R.id.rent_hour_order_prompt_three, "field 'rent_hour_order_prompt_three'");
    target.rent_hour_order_prompt_three = finder.castView(view, R.id.rent_hour_order_prompt_three, "field 'rent_hour_order_prompt_three'");
    // Unlike the others, this field is a RelativeLayout, so castView checks for that type.
    view = finder.findRequiredView(source, R.id.rent_hour_order_details_reserve, "field 'rent_hour_order_details_reserve'");
    target.rent_hour_order_details_reserve = finder.castView(view, R.id.rent_hour_order_details_reserve, "field 'rent_hour_order_details_reserve'");
    view = finder.findRequiredView(source, R.id.rent_hour_order_company_name, "field 'rent_hour_order_company_name'");
    target.rent_hour_order_company_name = finder.castView(view, R.id.rent_hour_order_company_name, "field 'rent_hour_order_company_name'");
    view = finder.findRequiredView(source, R.id.rent_hour_order_pay_type, "field 'rent_hour_order_pay_type'");
    target.rent_hour_order_pay_type = finder.castView(view, R.id.rent_hour_order_pay_type, "field 'rent_hour_order_pay_type'");
    // The company-name label is bound separately from the value so that the activity can show or
    // hide both together.
    view = finder.findRequiredView(source, R.id.rent_hour_order_company_name_text, "field 'rent_hour_order_company_name_text'");
    target.rent_hour_order_company_name_text = finder.castView(view, R.id.rent_hour_order_company_name_text, "field 'rent_hour_order_company_name_text'");
    view = finder.findRequiredView(source, R.id.rent_hour_order_service_area_text, "field 'rent_hour_order_service_area_text'");
    target.rent_hour_order_service_area_text = finder.castView(view, R.id.rent_hour_order_service_area_text, "field 'rent_hour_order_service_area_text'");
  }

  /**
   * No listeners are attached in bind, so clearing the fields is all the teardown needed.
   */
  @Override
  public void unbind(T target) {
    target.rent_hour_order_prompt_one = null;
    target.rent_hour_order_prompt_two = null;
    target.rent_hour_order_prompt_three = null;
    target.rent_hour_order_details_reserve = null;
    target.rent_hour_order_company_name = null;
    target.rent_hour_order_pay_type = null;
    target.rent_hour_order_company_name_text = null;
    target.rent_hour_order_service_area_text = null;
  }
}

/*
 * Binds the order-confirmation screen's views into the activity's fields, wires its submit button,
 * and releases those references on teardown. bind runs with a finder and a source root. Each pair
 * of calls looks up a required view by id and then casts it to the field's type, so a missing id
 * or a wrong type fails at bind time with a message naming the field. unbind clears every field
 * that bind set, in the same order.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodView;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.coin.widget.OrderConfirmProtocolView;

/**
 * Generic over T so that subclasses of the activity reuse this binder; the fields are assigned
 * directly on target, so they must be visible from this package.
 */
public class ActivitiesOrderConfirmActivity$$ViewBinder<T extends ActivitiesOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup: after each findRequiredView it holds the raw view just found, which
    // the next castView converts to the field's type.
    View view;
    // The quoted description feeds only the error message; findRequiredView throws if the id is
    // absent under source.
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.order_people, "field 'mOrderPeople'");
    target.mOrderPeople = finder.castView(view, R.id.order_people, "field 'mOrderPeople'");
    view = finder.findRequiredView(source, R.id.order_people_ed, "field 'mOrderPeopleEd'");
    target.mOrderPeopleEd = finder.castView(view, R.id.order_people_ed, "field 'mOrderPeopleEd'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'mOrderPhone'");
    target.mOrderPhone = finder.castView(view, R.id.order_phone, "field 'mOrderPhone'");
    view = finder.findRequiredView(source, R.id.order_phone_ed, "field 'mOrderPhoneEd'");
    target.mOrderPhoneEd = finder.castView(view, R.id.order_phone_ed, "field 'mOrderPhoneEd'");
    view = finder.findRequiredView(source, R.id.activites_ticket_infos_summary, "field 'mActivitesTicketInfosSummary'");
    target.mActivitesTicketInfosSummary = finder.castView(view, R.id.activites_ticket_infos_summary, "field 'mActivitesTicketInfosSummary'");
    view = finder.findRequiredView(source, R.id.activites_ticket_infos_img, "field 'mActivitesTicketInfosImg'");
    target.mActivitesTicketInfosImg = finder.castView(view, R.id.activites_ticket_infos_img, "field 'mActivitesTicketInfosImg'");
    view = finder.findRequiredView(source, R.id.activites_ticket_infos_middle_time, "field 'mActivitesTicketInfosMiddleTime'");
    target.mActivitesTicketInfosMiddleTime = finder.castView(view, R.id.activites_ticket_infos_middle_time, "field 'mActivitesTicketInfosMiddleTime'");
    view = finder.findRequiredView(source, R.id.activites_ticket_infos_middle_location, "field 'mActivitesTicketInfosMiddleLocation'");
    target.mActivitesTicketInfosMiddleLocation = finder.castView(view, R.id.activites_ticket_infos_middle_location, "field 'mActivitesTicketInfosMiddleLocation'");
    view = finder.findRequiredView(source, R.id.activites_ticket_infos_divider, "field 'mActivitesTicketInfosDivider'");
    // No cast here, since the divider is stored as a plain View, so any view type under this id is
    // accepted.
    target.mActivitesTicketInfosDivider = view;
    view = finder.findRequiredView(source, R.id.activities_ticket_infos_name, "field 'mActivitiesTicketInfosName'");
    target.mActivitiesTicketInfosName = finder.castView(view, R.id.activities_ticket_infos_name, "field 'mActivitiesTicketInfosName'");
    view = finder.findRequiredView(source, R.id.activities_ticket_infos_rental, "field 'mActivitiesTicketInfosRental'");
    target.mActivitiesTicketInfosRental = finder.castView(view, R.id.activities_ticket_infos_rental, "field 'mActivitiesTicketInfosRental'");
    view = finder.findRequiredView(source, R.id.activites_ticket_infos, "field 'mActivitesTicketInfos'");
    target.mActivitesTicketInfos = finder.castView(view, R.id.activites_ticket_infos, "field 'mActivitesTicketInfos'");
    view = finder.findRequiredView(source, R.id.pmv_activities_order_comfirm, "field 'mPmvActivitiesOrderComfirm'");
    target.mPmvActivitiesOrderComfirm = finder.castView(view, R.id.pmv_activities_order_comfirm, "field 'mPmvActivitiesOrderComfirm'");
    view = finder.findRequiredView(source, R.id.order_payment, "field 'mOrderPayment'");
    target.mOrderPayment = finder.castView(view, R.id.order_payment, "field 'mOrderPayment'");
    view = finder.findRequiredView(source, R.id.order_payment_quota, "field 'mOrderPaymentQuota'");
    target.mOrderPaymentQuota = finder.castView(view, R.id.order_payment_quota, "field 'mOrderPaymentQuota'");
    // The description names both the field and the click method, so a missing button reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.order_payment_submit, "field 'mOrderPaymentSubmit' and method 'onSubmitClick'");
    target.mOrderPaymentSubmit = finder.castView(view, R.id.order_payment_submit, "field 'mOrderPaymentSubmit'");
    // The listener goes on the same view just stored in mOrderPaymentSubmit; the debouncing base
    // class drops rapid repeat taps, so a quick double tap does not call onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    // Last lookup; if it throws, every field assigned above stays set while this one does not.
    view = finder.findRequiredView(source, R.id.orderConfirmProtocolView, "field 'mOrderConfirmProtocolView'");
    target.mOrderConfirmProtocolView = finder.castView(view, R.id.orderConfirmProtocolView, "field 'mOrderConfirmProtocolView'");
  }

  /**
   * Called when the activity is torn down, it releases the views that bind attached.
   */
  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views; until bind runs again,
    // reading any of these fields yields null.
    target.mHeadTitle = null;
    target.mOrderPeople = null;
    target.mOrderPeopleEd = null;
    target.mOrderPhone = null;
    target.mOrderPhoneEd = null;
    target.mActivitesTicketInfosSummary = null;
    target.mActivitesTicketInfosImg = null;
    target.mActivitesTicketInfosMiddleTime = null;
    target.mActivitesTicketInfosMiddleLocation = null;
    target.mActivitesTicketInfosDivider = null;
    target.mActivitiesTicketInfosName = null;
    target.mActivitiesTicketInfosRental = null;
    target.mActivitesTicketInfos = null;
    target.mPmvActivitiesOrderComfirm = null;
    target.mOrderPayment = null;
    target.mOrderPaymentQuota = null;
    target.mOrderPaymentSubmit = null;
    target.mOrderConfirmProtocolView = null;
  }
}

package cn.lanlarex.www.ui.activitys.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodView;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Connects ActivitiesOrderConfirmActivity's annotated fields to views found by id in a source
 * view, and wires the submit button to the activity's onSubmitClick. The constructor does all the
 * lookups. unbind later nulls every field and detaches the click listener so the activity's views
 * can be released. Each binder serves one target: after unbind it holds no target, and a second
 * unbind throws.
 */
public class ActivitiesOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the same activity's fields. It is nulled first, which marks the
   * bindings as cleared.
   */
  private ActivitiesOrderConfirmActivity target;

  /**
   * The submit button is kept under its plain View type so unbind can remove its listener after
   * the typed field is nulled.
   */
  private View submitView;

  public ActivitiesOrderConfirmActivity_ViewBinding(ActivitiesOrderConfirmActivity target,
      View source) {
    // Each lookup below is required: if an id is missing from the source, or the view has the
    // wrong type, the library throws and names the field in the message. A layout change that
    // drops one of these ids therefore fails here, when the screen opens.
    this.target = target;

    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'",
        TextView.class);
    target.mOrderPeople = Utils.findRequiredViewAsType(source, R.id.order_people, "field 'mOrderPeople'",
        TextView.class);
    target.mOrderPeopleEd = Utils.findRequiredViewAsType(source, R.id.order_people_ed, "field 'mOrderPeopleEd'",
        TextView.class);
    target.mOrderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'mOrderPhone'",
        TextView.class);
    target.mOrderPhoneEd = Utils.findRequiredViewAsType(source, R.id.order_phone_ed, "field 'mOrderPhoneEd'",
        TextView.class);
    target.mActivitesTicketInfosSummary = Utils.findRequiredViewAsType(source, R.id.activites_ticket_infos_summary, "field 'mActivitesTicketInfosSummary'",
        TextView.class);
    target.mActivitesTicketInfosImg = Utils.findRequiredViewAsType(source, R.id.activites_ticket_infos_img, "field 'mActivitesTicketInfosImg'",
        UWImageView.class);
    target.mActivitesTicketInfosMiddleTime = Utils.findRequiredViewAsType(source, R.id.activites_ticket_infos_middle_time, "field 'mActivitesTicketInfosMiddleTime'",
        TextView.class);
    target.mActivitesTicketInfosMiddleLocation = Utils.findRequiredViewAsType(source, R.id.activites_ticket_infos_middle_location, "field 'mActivitesTicketInfosMiddleLocation'",
        TextView.class);
    // The divider is bound as a plain View, with no type cast.
    target.mActivitesTicketInfosDivider = Utils.findRequiredView(source, R.id.activites_ticket_infos_divider, "field 'mActivitesTicketInfosDivider'");
    target.mActivitiesTicketInfosName = Utils.findRequiredViewAsType(source, R.id.activities_ticket_infos_name, "field 'mActivitiesTicketInfosName'",
        TextView.class);
    target.mActivitiesTicketInfosRental = Utils.findRequiredViewAsType(source, R.id.activities_ticket_infos_rental, "field 'mActivitiesTicketInfosRental'",
        TextView.class);
    target.mActivitesTicketInfos = Utils.findRequiredViewAsType(source, R.id.activites_ticket_infos, "field 'mActivitesTicketInfos'",
        RelativeLayout.class);
    target.mPmvActivitiesOrderComfirm = Utils.findRequiredViewAsType(source, R.id.pmv_activities_order_comfirm, "field 'mPmvActivitiesOrderComfirm'",
        PaymentMethodView.class);
    target.mOrderPayment = Utils.findRequiredViewAsType(source, R.id.order_payment, "field 'mOrderPayment'",
        TextView.class);
    target.mOrderPaymentQuota = Utils.findRequiredViewAsType(source, R.id.order_payment_quota, "field 'mOrderPaymentQuota'",
        TextView.class);
    View view;
    // The description names both the field and the method, so an error for this id shows that the
    // click handler depends on it too.
    view = Utils.findRequiredView(source, R.id.order_payment_submit, "field 'mOrderPaymentSubmit' and method 'onSubmitClick'");
    target.mOrderPaymentSubmit = Utils.castView(view, R.id.order_payment_submit, "field 'mOrderPaymentSubmit'",
        Button.class);
    submitView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession. A fast double
    // tap on submit therefore reaches onSubmitClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.mOrderConfirmProtocolView = Utils.findRequiredViewAsType(source, R.id.orderConfirmProtocolView, "field 'mOrderConfirmProtocolView'",
        OrderConfirmProtocolView.class);
  }

  @Override
  public void unbind() {
    ActivitiesOrderConfirmActivity target = this.target;
    // Calling unbind twice fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listener captured the target, so it is removed to break that reference before submitView
    // is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

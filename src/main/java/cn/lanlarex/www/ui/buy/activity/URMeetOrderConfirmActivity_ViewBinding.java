/*
 * Connects the meeting order-confirm activity's fields to views in its inflated layout, wires four
 * click handlers, and reverses this in unbind. Each clickable view calls its own no-argument
 * method on the activity: the theme name calls onThemeClick, the people layout onPeopleClick, the
 * reminder row onRemindClick and the submit button onSubmitClick. The four clickable views are
 * held in fields of this binder so unbind can remove their listeners after the target's fields are
 * cleared. A second unbind throws because target is nulled on the first.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class URMeetOrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    private URMeetOrderConfirmActivity target;

    /**
     * References kept for unbind only; each holds the same view that carries one of the four
     * listeners.
     */
    private View viewThemeName;
    private View viewPeopleLayout;
    private View viewRemindWarn;
    private View viewOrderPaymentSubmit;

    public URMeetOrderConfirmActivity_ViewBinding(final URMeetOrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the quoted field when an id is missing from
        // source or, for the AsType form, when the view has another class.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mRentHourOrderAreaEd = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_area_ed, "field 'mRentHourOrderAreaEd'", TextView.class);
        target.mRentHourOrderArea = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_area, "field 'mRentHourOrderArea'", TextView.class);
        // Looked up without a cast, so any view type under this id is accepted.
        target.mMeetingDivider = Utils.findRequiredView(source, R.id.meeting_divider, "field 'mMeetingDivider'");
        target.mRentHourOrderTime = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_time, "field 'mRentHourOrderTime'", TextView.class);
        target.mRentHourOrderTimeDay = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_time_day, "field 'mRentHourOrderTimeDay'", TextView.class);
        target.mRentHourOrderHourRange = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_hour_range, "field 'mRentHourOrderHourRange'", TextView.class);
        target.mRentHourOrderHourCount = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_hour_count, "field 'mRentHourOrderHourCount'", TextView.class);
        target.mRentOrderServiceTitle = Utils.findRequiredViewAsType(source, R.id.rent_order_service_title, "field 'mRentOrderServiceTitle'", TextView.class);
        target.mRentHourOrderLocation = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_location, "field 'mRentHourOrderLocation'", TextView.class);
        target.mRentHourOrderServiceTime = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_service_time, "field 'mRentHourOrderServiceTime'", TextView.class);
        target.mRentHourOrderServiceSel = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_service_sel, "field 'mRentHourOrderServiceSel'", TextView.class);
        target.mRentHourOrderServicePeopleNumber = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_service_people_number, "field 'mRentHourOrderServicePeopleNumber'", TextView.class);
        target.mRentOrderPeople = Utils.findRequiredViewAsType(source, R.id.rent_order_people, "field 'mRentOrderPeople'", TextView.class);
        target.mRentHourOrderService = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_service, "field 'mRentHourOrderService'", LinearLayout.class);
        // The theme name view is both a field and a click target; it is bound as a TextView, and
        // its clicks go to onThemeClick with no view argument.
        view = Utils.findRequiredView(source, R.id.et_meeting_order_confirm_theme_name, "field 'mEtMeetingOrderConfirmThemeName' and method 'onThemeClick'");
        target.mEtMeetingOrderConfirmThemeName = Utils.castView(view, R.id.et_meeting_order_confirm_theme_name, "field 'mEtMeetingOrderConfirmThemeName'", TextView.class);
        viewThemeName = view;
        // Each listener is debounced, so taps arriving in quick succession are filtered before
        // doClick. The anonymous class captures target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThemeClick();
            }
        });
        target.mParticiple = Utils.findRequiredViewAsType(source, R.id.participle, "field 'mParticiple'", TextView.class);
        target.mRentHourMeetOrderPeopleList = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_people_list, "field 'mRentHourMeetOrderPeopleList'", TextView.class);
        // The people row is cast to RelativeLayout, so its layout entry must be that class or a
        // subclass; clicks go to onPeopleClick.
        view = Utils.findRequiredView(source, R.id.rent_hour_order_people_layout, "field 'mRentHourOrderPeopleLayout' and method 'onPeopleClick'");
        target.mRentHourOrderPeopleLayout = Utils.castView(view, R.id.rent_hour_order_people_layout, "field 'mRentHourOrderPeopleLayout'", RelativeLayout.class);
        viewPeopleLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPeopleClick();
            }
        });
        // The lookups do not depend on each other; their order only decides which missing id is
        // reported first.
        target.mRemind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'mRemind'", TextView.class);
        target.mRentHourMeetOrderWarnMin = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_warn_min, "field 'mRentHourMeetOrderWarnMin'", TextView.class);
        // The reminder row likewise serves as both field and click target, with clicks routed to
        // onRemindClick.
        view = Utils.findRequiredView(source, R.id.rent_hour_meet_order_warn, "field 'mRentHourMeetOrderWarn' and method 'onRemindClick'");
        target.mRentHourMeetOrderWarn = Utils.castView(view, R.id.rent_hour_meet_order_warn, "field 'mRentHourMeetOrderWarn'", RelativeLayout.class);
        viewRemindWarn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick();
            }
        });
        // The coupon and free-hour values are each bound as separate fields alongside their
        // enclosing RelativeLayout rows.
        target.mRentHourMeetOrderMoney = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_money, "field 'mRentHourMeetOrderMoney'", TextView.class);
        target.mRentHourMeetOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_coupon, "field 'mRentHourMeetOrderCoupon'", TextView.class);
        target.mRentHourMeetOrderCouponLay = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_coupon_lay, "field 'mRentHourMeetOrderCouponLay'", RelativeLayout.class);
        target.mRentHourMeetOrderFreehour = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_freehour, "field 'mRentHourMeetOrderFreehour'", TextView.class);
        target.mRentHourMeetOrderFreehourLay = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_freehour_lay, "field 'mRentHourMeetOrderFreehourLay'", RelativeLayout.class);
        target.mRentHourOrderPromptOne = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_prompt_one, "field 'mRentHourOrderPromptOne'", TextView.class);
        target.mRentHourOrderPromptTwo = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_prompt_two, "field 'mRentHourOrderPromptTwo'", TextView.class);
        target.mRentHourOrderPromptThree = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_prompt_three, "field 'mRentHourOrderPromptThree'", TextView.class);
        target.mOrderPayment = Utils.findRequiredViewAsType(source, R.id.order_payment, "field 'mOrderPayment'", TextView.class);
        target.mOrderPaymentQuota = Utils.findRequiredViewAsType(source, R.id.order_payment_quota, "field 'mOrderPaymentQuota'", TextView.class);
        // The submit button is bound last; its clicks go to onSubmitClick.
        view = Utils.findRequiredView(source, R.id.order_payment_submit, "field 'mOrderPaymentSubmit' and method 'onSubmitClick'");
        target.mOrderPaymentSubmit = Utils.castView(view, R.id.order_payment_submit, "field 'mOrderPaymentSubmit'", Button.class);
        viewOrderPaymentSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeated call reaches the null check and
        // throws rather than running again.
        URMeetOrderConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including the four that also have
        // listeners, so the activity no longer references the view tree.
        target.mHeadTitle = null;
        target.mRentHourOrderAreaEd = null;
        target.mRentHourOrderArea = null;
        target.mMeetingDivider = null;
        target.mRentHourOrderTime = null;
        target.mRentHourOrderTimeDay = null;
        target.mRentHourOrderHourRange = null;
        target.mRentHourOrderHourCount = null;
        target.mRentOrderServiceTitle = null;
        target.mRentHourOrderLocation = null;
        target.mRentHourOrderServiceTime = null;
        target.mRentHourOrderServiceSel = null;
        target.mRentHourOrderServicePeopleNumber = null;
        target.mRentOrderPeople = null;
        target.mRentHourOrderService = null;
        target.mEtMeetingOrderConfirmThemeName = null;
        target.mParticiple = null;
        target.mRentHourMeetOrderPeopleList = null;
        target.mRentHourOrderPeopleLayout = null;
        target.mRemind = null;
        target.mRentHourMeetOrderWarnMin = null;
        target.mRentHourMeetOrderWarn = null;
        target.mRentHourMeetOrderMoney = null;
        target.mRentHourMeetOrderCoupon = null;
        target.mRentHourMeetOrderCouponLay = null;
        target.mRentHourMeetOrderFreehour = null;
        target.mRentHourMeetOrderFreehourLay = null;
        target.mRentHourOrderPromptOne = null;
        target.mRentHourOrderPromptTwo = null;
        target.mRentHourOrderPromptThree = null;
        target.mOrderPayment = null;
        target.mOrderPaymentQuota = null;
        target.mOrderPaymentSubmit = null;

        // Listeners are removed through this binder's own references, because the activity fields
        // above are already null.
        viewThemeName.setOnClickListener(null);
        viewThemeName = null;
        viewPeopleLayout.setOnClickListener(null);
        viewPeopleLayout = null;
        viewRemindWarn.setOnClickListener(null);
        viewRemindWarn = null;
        viewOrderPaymentSubmit.setOnClickListener(null);
        viewOrderPaymentSubmit = null;
    }
}

/*
 * Connects the order-confirm activity's fields to views in its inflated layout, wires two click
 * handlers, and undoes all of it in unbind. The constructor looks up each id in source, casts the
 * view and stores it on the target. The payment submit button and the header back view both
 * forward clicks to the activity's single onClick. The two clickable views are also kept in fields
 * of this binder, because unbind needs them to remove the listeners after the target's fields have
 * been cleared.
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
import cn.lanlarex.www.ui.widget.NumAddAndSubRent;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShortRentDeskOrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ShortRentDeskOrderConfirmActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the back view has no field on the
     * activity.
     */
    private View viewOrderPaymentSubmit;
    private View viewHeadBack;

    public ShortRentDeskOrderConfirmActivity_ViewBinding(final ShortRentDeskOrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the quoted field if the id is absent
        // from source. The AsType form also fails if the view is not of the given class, so a
        // layout mismatch surfaces here rather than as a later null or wrongly typed field.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mRentHourOrderImg = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_img, "field 'mRentHourOrderImg'", UWImageView.class);
        target.mRentLimitNumber = Utils.findRequiredViewAsType(source, R.id.rent_limit_number, "field 'mRentLimitNumber'", TextView.class);
        target.mRentHourOrderArea = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_area, "field 'mRentHourOrderArea'", TextView.class);
        target.mRentHourOrderTimeEd = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_time_ed, "field 'mRentHourOrderTimeEd'", TextView.class);
        target.mRentHourOrderTime = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_time, "field 'mRentHourOrderTime'", TextView.class);
        target.mRentHourOrderTimeDay = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_time_day, "field 'mRentHourOrderTimeDay'", TextView.class);
        target.mRentHourOrderNumber = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_number, "field 'mRentHourOrderNumber'", TextView.class);
        // The counter widget is a project class, so the layout entry under this id must be that
        // type or a subclass for the cast to succeed.
        target.mRentNumber = Utils.findRequiredViewAsType(source, R.id.rent_number, "field 'mRentNumber'", NumAddAndSubRent.class);
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
        // The divider is looked up without a cast and stored as a plain View.
        target.mRentHourOrderAreaDivider = Utils.findRequiredView(source, R.id.rent_hour_order_area_divider, "field 'mRentHourOrderAreaDivider'");
        target.mRentHourOrderAreaTime = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_area_time, "field 'mRentHourOrderAreaTime'", RelativeLayout.class);
        target.mRentOrderServiceTitle = Utils.findRequiredViewAsType(source, R.id.rent_order_service_title, "field 'mRentOrderServiceTitle'", TextView.class);
        target.mRentHourOrderLocation = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_location, "field 'mRentHourOrderLocation'", TextView.class);
        target.mRentHourOrderServiceTime = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_service_time, "field 'mRentHourOrderServiceTime'", TextView.class);
        target.mRentHourOrderServiceSel = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_service_sel, "field 'mRentHourOrderServiceSel'", TextView.class);
        target.mRentHourOrderService = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_service, "field 'mRentHourOrderService'", LinearLayout.class);
        target.mRentHourMeetOrderMoney = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_money, "field 'mRentHourMeetOrderMoney'", TextView.class);
        target.mRentHourMeetOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_coupon, "field 'mRentHourMeetOrderCoupon'", TextView.class);
        target.mRentHourMeetOrderFreehour = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_freehour, "field 'mRentHourMeetOrderFreehour'", TextView.class);
        target.mRentHourMeetOrderFreehourLay = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_freehour_lay, "field 'mRentHourMeetOrderFreehourLay'", RelativeLayout.class);
        target.mRentHourOrderPromptOne = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_prompt_one, "field 'mRentHourOrderPromptOne'", TextView.class);
        target.mRentHourOrderPromptTwo = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_prompt_two, "field 'mRentHourOrderPromptTwo'", TextView.class);
        target.mRentHourOrderPromptThree = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_prompt_three, "field 'mRentHourOrderPromptThree'", TextView.class);
        target.mOrderPayment = Utils.findRequiredViewAsType(source, R.id.order_payment, "field 'mOrderPayment'", TextView.class);
        target.mOrderPaymentQuota = Utils.findRequiredViewAsType(source, R.id.order_payment_quota, "field 'mOrderPaymentQuota'", TextView.class);
        // One lookup serves both the field and the click binding, so the description string names
        // both. The same View is then cast for the field and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.order_payment_submit, "field 'mOrderPaymentSubmit' and method 'onClick'");
        target.mOrderPaymentSubmit = Utils.castView(view, R.id.order_payment_submit, "field 'mOrderPaymentSubmit'", Button.class);
        viewOrderPaymentSubmit = view;
        // The debouncing listener filters out clicks that arrive in quick succession before
        // passing one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is forwarded so the activity's single onClick can tell the
                // submit button from the back view.
                target.onClick(v);
            }
        });
        // The back view gets a listener but no field, so only viewHeadBack keeps it reachable for
        // unbind.
        view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
        viewHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and then cleared before any field is touched, so a second unbind call
        // hits the null check and throws instead of running again.
        ShortRentDeskOrderConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the view tree; code that
        // reads these fields after unbind sees null.
        target.mHeadTitle = null;
        target.mRentHourOrderImg = null;
        target.mRentLimitNumber = null;
        target.mRentHourOrderArea = null;
        target.mRentHourOrderTimeEd = null;
        target.mRentHourOrderTime = null;
        target.mRentHourOrderTimeDay = null;
        target.mRentHourOrderNumber = null;
        target.mRentNumber = null;
        target.mLl = null;
        target.mRentHourOrderAreaDivider = null;
        target.mRentHourOrderAreaTime = null;
        target.mRentOrderServiceTitle = null;
        target.mRentHourOrderLocation = null;
        target.mRentHourOrderServiceTime = null;
        target.mRentHourOrderServiceSel = null;
        target.mRentHourOrderService = null;
        target.mRentHourMeetOrderMoney = null;
        target.mRentHourMeetOrderCoupon = null;
        target.mRentHourMeetOrderFreehour = null;
        target.mRentHourMeetOrderFreehourLay = null;
        target.mRentHourOrderPromptOne = null;
        target.mRentHourOrderPromptTwo = null;
        target.mRentHourOrderPromptThree = null;
        target.mOrderPayment = null;
        target.mOrderPaymentQuota = null;
        target.mOrderPaymentSubmit = null;

        // Removing the listeners breaks the link from the views to the anonymous listeners, which
        // capture target. Each view reference is nulled only after its listener has been removed.
        viewOrderPaymentSubmit.setOnClickListener(null);
        viewOrderPaymentSubmit = null;
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
    }
}

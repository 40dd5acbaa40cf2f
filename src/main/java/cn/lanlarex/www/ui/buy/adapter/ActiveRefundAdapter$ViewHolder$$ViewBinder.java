/*
 * Wires the row widgets of ActiveRefundAdapter.ViewHolder to their layout views through the Butter
 * Knife finder, and releases them again. bind looks up fifteen views by resource id in turn, casts
 * each to its field's type and stores it on the holder. unbind sets those same fifteen fields back
 * to null. bind must run before the holder's fields are read, and after unbind the holder has no
 * views until bind runs again.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

/**
 * T is bounded by the holder type so the binder can assign the holder's fields directly, which
 * means those fields cannot be private.
 */
public class  ActiveRefundAdapter$ViewHolder$$ViewBinder<T extends ActiveRefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view into the cast that
        // follows.
        View view;
        // findRequiredView throws when the id is not found in source, and puts the quoted field
        // text in its message. A layout missing any of these ids therefore fails here, not later
        // with a null field.
        view = (View) finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
        // castView casts to the field's declared type; a view of the wrong class throws with the
        // same field text.
        target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
        view = (View) finder.findRequiredView(source, R.id.order_number_text, "field 'mOrderNumberText'");
        target.mOrderNumberText = finder.castView(view, R.id.order_number_text, "field 'mOrderNumberText'");
        view = (View) finder.findRequiredView(source, R.id.order_pay_wait, "field 'mOrderPayWait'");
        target.mOrderPayWait = finder.castView(view, R.id.order_pay_wait, "field 'mOrderPayWait'");
        view = (View) finder.findRequiredView(source, R.id.orderImage, "field 'mOrderImage'");
        target.mOrderImage = finder.castView(view, R.id.orderImage, "field 'mOrderImage'");
        view = (View) finder.findRequiredView(source, R.id.order_type_text, "field 'mOrderTypeText'");
        target.mOrderTypeText = finder.castView(view, R.id.order_type_text, "field 'mOrderTypeText'");
        view = (View) finder.findRequiredView(source, R.id.order_meeting_Name, "field 'mOrderMeetingName'");
        target.mOrderMeetingName = finder.castView(view, R.id.order_meeting_Name, "field 'mOrderMeetingName'");
        view = (View) finder.findRequiredView(source, R.id.meet_number_address, "field 'mMeetNumberAddress'");
        target.mMeetNumberAddress = finder.castView(view, R.id.meet_number_address, "field 'mMeetNumberAddress'");
        view = (View) finder.findRequiredView(source, R.id.meet_date_text, "field 'mMeetDateText'");
        target.mMeetDateText = finder.castView(view, R.id.meet_date_text, "field 'mMeetDateText'");
        view = (View) finder.findRequiredView(source, R.id.meet_pay, "field 'mMeetPay'");
        target.mMeetPay = finder.castView(view, R.id.meet_pay, "field 'mMeetPay'");
        view = (View) finder.findRequiredView(source, R.id.order_arrows, "field 'mOrderArrows'");
        target.mOrderArrows = finder.castView(view, R.id.order_arrows, "field 'mOrderArrows'");
        view = (View) finder.findRequiredView(source, R.id.payment, "field 'mPayment'");
        target.mPayment = finder.castView(view, R.id.payment, "field 'mPayment'");
        view = (View) finder.findRequiredView(source, R.id.order_payment_Lay, "field 'mOrderPaymentLay'");
        target.mOrderPaymentLay = finder.castView(view, R.id.order_payment_Lay, "field 'mOrderPaymentLay'");
        view = (View) finder.findRequiredView(source, R.id.order_pay_money, "field 'mOrderPayMoney'");
        target.mOrderPayMoney = finder.castView(view, R.id.order_pay_money, "field 'mOrderPayMoney'");
        view = (View) finder.findRequiredView(source, R.id.order_pay_money_text, "field 'mOrderPayMoneyText'");
        target.mOrderPayMoneyText = finder.castView(view, R.id.order_pay_money_text, "field 'mOrderPayMoneyText'");
        // A new field needs a lookup pair like these plus a matching null assignment in unbind, or
        // the view stays referenced from the holder.
        view = (View) finder.findRequiredView(source, R.id.order_to_id, "field 'mOrderToId'");
        target.mOrderToId = finder.castView(view, R.id.order_to_id, "field 'mOrderToId'");
    }
    @Override
    public void unbind(T target) {
        target.mOrderNumber = null;
        target.mOrderNumberText = null;
        target.mOrderPayWait = null;
        target.mOrderImage = null;
        target.mOrderTypeText = null;
        target.mOrderMeetingName = null;
        target.mMeetNumberAddress = null;
        target.mMeetDateText = null;
        target.mMeetPay = null;
        target.mOrderArrows = null;
        target.mPayment = null;
        target.mOrderPaymentLay = null;
        target.mOrderPayMoney = null;
        target.mOrderPayMoneyText = null;
        target.mOrderToId = null;
    }
}

/*
 * Binds the fifteen view fields of an ActiveRefundAdapter.ViewHolder to the views with matching
 * ids inside one item view, and clears them again on unbind. ButterKnife.bind in the ViewHolder's
 * constructor creates this binding, so every field is set before the adapter first binds data to
 * the row. The target is kept only for unbind, which nulls each field and then the target itself.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActiveRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null marks the binding as already cleared.
     */
    private ActiveRefundAdapter.ViewHolder target;

    public ActiveRefundAdapter$ViewHolder_ViewBinding(ActiveRefundAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws when the id is not found under the view or the view has
        // another type; the quoted field name appears in that error message.
        viewHolder.mOrderNumber = Utils.findRequiredViewAsType(view, R.id.order_number, "field 'mOrderNumber'", TextView.class);
        viewHolder.mOrderNumberText = Utils.findRequiredViewAsType(view, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
        viewHolder.mOrderPayWait = Utils.findRequiredViewAsType(view, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
        // The orderImage view in the layout must be a UWImageView, or this cast check fails at
        // bind time.
        viewHolder.mOrderImage = Utils.findRequiredViewAsType(view, R.id.orderImage, "field 'mOrderImage'", UWImageView.class);
        viewHolder.mOrderTypeText = Utils.findRequiredViewAsType(view, R.id.order_type_text, "field 'mOrderTypeText'", TextView.class);
        viewHolder.mOrderMeetingName = Utils.findRequiredViewAsType(view, R.id.order_meeting_Name, "field 'mOrderMeetingName'", TextView.class);
        viewHolder.mMeetNumberAddress = Utils.findRequiredViewAsType(view, R.id.meet_number_address, "field 'mMeetNumberAddress'", TextView.class);
        viewHolder.mMeetDateText = Utils.findRequiredViewAsType(view, R.id.meet_date_text, "field 'mMeetDateText'", TextView.class);
        viewHolder.mMeetPay = Utils.findRequiredViewAsType(view, R.id.meet_pay, "field 'mMeetPay'", TextView.class);
        viewHolder.mOrderArrows = Utils.findRequiredViewAsType(view, R.id.order_arrows, "field 'mOrderArrows'", ImageView.class);
        viewHolder.mPayment = Utils.findRequiredViewAsType(view, R.id.payment, "field 'mPayment'", TextView.class);
        // The only field bound as a LinearLayout; its layout element must match that type.
        viewHolder.mOrderPaymentLay = Utils.findRequiredViewAsType(view, R.id.order_payment_Lay, "field 'mOrderPaymentLay'", LinearLayout.class);
        viewHolder.mOrderPayMoney = Utils.findRequiredViewAsType(view, R.id.order_pay_money, "field 'mOrderPayMoney'", TextView.class);
        viewHolder.mOrderPayMoneyText = Utils.findRequiredViewAsType(view, R.id.order_pay_money_text, "field 'mOrderPayMoneyText'", TextView.class);
        viewHolder.mOrderToId = Utils.findRequiredViewAsType(view, R.id.order_to_id, "field 'mOrderToId'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException, so each binding can
        // be cleared once only.
        ActiveRefundAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mOrderNumber = null;
            viewHolder.mOrderNumberText = null;
            viewHolder.mOrderPayWait = null;
            viewHolder.mOrderImage = null;
            viewHolder.mOrderTypeText = null;
            viewHolder.mOrderMeetingName = null;
            viewHolder.mMeetNumberAddress = null;
            viewHolder.mMeetDateText = null;
            viewHolder.mMeetPay = null;
            viewHolder.mOrderArrows = null;
            viewHolder.mPayment = null;
            viewHolder.mOrderPaymentLay = null;
            viewHolder.mOrderPayMoney = null;
            viewHolder.mOrderPayMoneyText = null;
            viewHolder.mOrderToId = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

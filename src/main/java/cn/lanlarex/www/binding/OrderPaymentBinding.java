package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the order pay bar (order_payment): the amount to pay, the quota hint and the submit
 * button. The layout declares no variables; the screens fill the views directly.
 */
public abstract class OrderPaymentBinding extends ViewDataBinding {

    public final TextView orderAmountView;
    public final TextView quotaView;
    public final Button submitView;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected OrderPaymentBinding(Object bindingComponent, View root, int localFieldCount
        , TextView orderAmountView
        , TextView quotaView
        , Button submitView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.orderAmountView = orderAmountView;
        this.quotaView = quotaView;
        this.submitView = submitView;
    }
}

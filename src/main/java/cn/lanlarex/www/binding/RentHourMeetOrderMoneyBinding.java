package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the order amount block (rent_hour_meet_order_money): the total, the coupon row and the
 * payment hint row with the minimum paid hours. The layout declares no variables.
 */
public abstract class RentHourMeetOrderMoneyBinding extends ViewDataBinding {

    public final TextView totalAmountView;
    public final RelativeLayout couponLayout;
    public final TextView couponAmountView;
    public final RelativeLayout payHintLayout;
    public final TextView minPayHoursView;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected RentHourMeetOrderMoneyBinding(Object bindingComponent, View root, int localFieldCount
        , TextView totalAmountView
        , RelativeLayout couponLayout
        , TextView couponAmountView
        , RelativeLayout payHintLayout
        , TextView minPayHoursView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.totalAmountView = totalAmountView;
        this.couponLayout = couponLayout;
        this.couponAmountView = couponAmountView;
        this.payHintLayout = payHintLayout;
        this.minPayHoursView = minPayHoursView;
    }
}

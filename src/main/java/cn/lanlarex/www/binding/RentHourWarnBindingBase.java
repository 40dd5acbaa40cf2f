package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the reminder block (rent_hour_meet_order_warn): its label and the minutes before the
 * meeting. The layout declares no variables.
 */
public abstract class RentHourWarnBindingBase extends ViewDataBinding {

    public final TextView remindText;
    public final TextView warnMinutesText;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected RentHourWarnBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView remindText
        , TextView warnMinutesText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.remindText = remindText;
        this.warnMinutesText = warnMinutesText;
    }
}

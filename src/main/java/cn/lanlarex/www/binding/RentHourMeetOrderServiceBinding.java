/*
 * Holds the six text views of the meeting service block as final fields, assigned once by the
 * constructor. There are no variables or setters, so a screen sets every text itself.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the meeting service block (rent_hour_meet_order_service): location, service time and
 * selection, people count. The layout declares no variables.
 */
public abstract class RentHourMeetOrderServiceBinding extends ViewDataBinding {

    public final TextView locationText;
    public final TextView peopleNumberText;
    public final TextView peopleText;
    public final TextView serviceSelectText;
    public final TextView serviceTimeText;
    public final TextView serviceTitleText;

    /**
     * The views follow the three ViewDataBinding arguments in the same order as the fields, so
     * peopleNumberText is passed before peopleText.
     */
    protected RentHourMeetOrderServiceBinding(Object bindingComponent, View root, int localFieldCount
        , TextView locationText
        , TextView peopleNumberText
        , TextView peopleText
        , TextView serviceSelectText
        , TextView serviceTimeText
        , TextView serviceTitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.locationText = locationText;
        this.peopleNumberText = peopleNumberText;
        this.peopleText = peopleText;
        this.serviceSelectText = serviceSelectText;
        this.serviceTimeText = serviceTimeText;
        this.serviceTitleText = serviceTitleText;
    }
}

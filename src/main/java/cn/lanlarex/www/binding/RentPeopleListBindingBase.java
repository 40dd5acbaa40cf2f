package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the participant block (rent_hour_meet_order_people_down): its label and the list of
 * participants. The layout declares no variables.
 */
public abstract class RentPeopleListBindingBase extends ViewDataBinding {

    public final TextView participleText;
    public final TextView peopleListText;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected RentPeopleListBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView participleText
        , TextView peopleListText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.participleText = participleText;
        this.peopleListText = peopleListText;
    }
}

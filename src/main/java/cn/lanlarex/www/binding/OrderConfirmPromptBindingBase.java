/*
 * Holds the agreement view and the three prompt texts of the order prompt block as final fields,
 * assigned once in the constructor. There are no variables or setters, so a screen works with
 * these views directly.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;

/**
 * Base for the order prompt block (rent_hout_order_prompt): the agreement check and three prompt
 * lines. The layout declares no variables.
 */
public abstract class OrderConfirmPromptBindingBase extends ViewDataBinding {

    /**
     * agreementView is the custom OrderConfirmProtocolView rather than a TextView, so its own
     * methods can be called without a cast.
     */
    public final OrderConfirmProtocolView agreementView;
    public final TextView promptOneView;
    public final TextView promptTwoView;
    public final TextView promptThreeView;

    protected OrderConfirmPromptBindingBase(Object bindingComponent, View root, int localFieldCount
        , OrderConfirmProtocolView agreementView
        , TextView promptOneView
        , TextView promptTwoView
        , TextView promptThreeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.agreementView = agreementView;
        this.promptOneView = promptOneView;
        this.promptTwoView = promptTwoView;
        this.promptThreeView = promptThreeView;
    }
}

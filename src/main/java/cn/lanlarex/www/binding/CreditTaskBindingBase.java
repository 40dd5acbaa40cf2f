package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.urhttp.bean.CreditTask;

/**
 * Base for the credit toast layout (activity_credit_toast). It exposes the two point texts and the
 * sliding credit panel, and holds the credit variable whose reward points the texts show.
 */
public abstract class CreditTaskBindingBase extends ViewDataBinding {

    public final TextView addPointText;
    public final TextView getPointText;
    public final LinearLayout layoutCredit;
    @Nullable
    protected CreditTask credit;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected CreditTaskBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView addPointText
        , TextView getPointText
        , LinearLayout layoutCredit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addPointText = addPointText;
        this.getPointText = getPointText;
        this.layoutCredit = layoutCredit;
    }

    public abstract void setCredit(@Nullable CreditTask credit);
}

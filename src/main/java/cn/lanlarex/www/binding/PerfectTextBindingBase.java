/*
 * Abstract binding for a layout with three tappable text views and two nullable contact models,
 * one ContactInfoView and one ContactInfoViewModel. The constructor only passes the component, the
 * root and the field count up to ViewDataBinding and keeps the three TextView references.
 * Subclasses implement the two setters to store the models and schedule a rebind.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoViewModel;

public abstract class PerfectTextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @Nullable
    protected ContactInfoViewModel secondaryModel;
    @Nullable
    protected ContactInfoView primaryModel;

    protected PerfectTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setPrimaryModel(@Nullable ContactInfoView primaryModel);

    public abstract void setSecondaryModel(@Nullable ContactInfoViewModel secondaryModel);

}

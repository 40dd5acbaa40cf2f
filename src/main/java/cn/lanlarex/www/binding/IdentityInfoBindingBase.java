package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.personal.activity.AttestationNameActivity;
import cn.lanlarex.www.ui.personal.presenter.RealNameVerifyPresenter;

/**
 * Base for the real-name verification layout (activity_attestation_name). It exposes the name and
 * id-card inputs and holds the screen (clickHandler) and the verification presenter
 * (statusHandler) that the layout's views call.
 */
public abstract class IdentityInfoBindingBase extends ViewDataBinding {

    public final EditText idCardInput;
    public final EditText nameInput;
    @Nullable
    protected AttestationNameActivity clickHandler;
    @Nullable
    protected RealNameVerifyPresenter statusHandler;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected IdentityInfoBindingBase(Object bindingComponent, View root, int localFieldCount
        , EditText idCardInput
        , EditText nameInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.idCardInput = idCardInput;
        this.nameInput = nameInput;
    }

    public abstract void setClickHandler(@Nullable AttestationNameActivity clickHandler);

    public abstract void setStatusHandler(@Nullable RealNameVerifyPresenter statusHandler);
}

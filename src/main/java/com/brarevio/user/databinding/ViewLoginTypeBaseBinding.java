package com.brarevio.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.view.LoginView;

/**
 * Base for the login-type switch (view_login_type, default and English variants): the code and
 * password login rows and the pop text, with the login screen as view model.
 */
public abstract class ViewLoginTypeBaseBinding extends ViewDataBinding {

    public final RelativeLayout codeLayout;
    public final RelativeLayout pwdLayout;
    public final TextView popText;
    @Nullable
    protected LoginView viewModel;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected ViewLoginTypeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout codeLayout
        , RelativeLayout pwdLayout
        , TextView popText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.codeLayout = codeLayout;
        this.pwdLayout = pwdLayout;
        this.popText = popText;
    }

    public abstract void setViewModel(@Nullable LoginView viewModel);
}

/*
 * Holds the views of the login layout as final fields, and declares two variables for subclasses
 * to bind: a LoginView presenter and a LoginPresenter view model. A subclass resolves the views
 * from the inflated layout and passes them to the constructor. The constructor stores each view
 * and registers the included viewLoginType binding as contained in this one. The abstract setters
 * are where a subclass stores a variable and schedules a rebind; LoginBinding does this by setting
 * a dirty bit and requesting a rebind.
 */
package com.brarevio.user.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.user.presenter.LoginPresenter;
import com.brarevio.user.view.LoginView;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    // views
    public final Button btnLogin;

    public final EditText etAccount;

    public final EditText etPassword;

    public final ImageView ivClearAccount;

    public final LinearLayout layoutCodeContent;

    /**
     * Binding of the included login-type layout; unlike the other fields, it is a nested binding
     * and not a plain view.
     */
    public final BaseBinding viewLoginType;

    public final LinearLayout layoutMobile;

    public final LinearLayout layoutPwdContent;

    public final TextView tvForgotPwd;

    public final TextView tvCodeLogin;

    public final TextView tvRegister;

    public final TextView tvLoginByCode;

    public final TextView tvLoginByPwd;

    // variables

    protected LoginView mPresenter;

    protected LoginPresenter mViewModel;

    protected AbstractLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnLogin
        , EditText etAccount
        , EditText etPassword
        , ImageView ivClearAccount
        , LinearLayout layoutCodeContent
        , BaseBinding viewLoginType
        , LinearLayout layoutMobile
        , LinearLayout layoutPwdContent
        , TextView tvForgotPwd
        , TextView tvCodeLogin
        , TextView tvRegister
        , TextView tvLoginByCode
        , TextView tvLoginByPwd
    ) {
        // localFieldCount tells the base class how many observed fields this binding has;
        // LoginBinding passes 1, for the included viewLoginType binding.
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivClearAccount = ivClearAccount;
        this.layoutCodeContent = layoutCodeContent;
        this.viewLoginType = viewLoginType;
        // Must come after the field assignment, because it reads this.viewLoginType, which is
        // still null before that line.
        setContainedBinding(this.viewLoginType);
        this.layoutMobile = layoutMobile;
        this.layoutPwdContent = layoutPwdContent;
        this.tvForgotPwd = tvForgotPwd;
        this.tvCodeLogin = tvCodeLogin;
        this.tvRegister = tvRegister;
        this.tvLoginByCode = tvLoginByCode;
        this.tvLoginByPwd = tvLoginByPwd;
    }
    /**
     * Implementations store the value, set a dirty bit, notify under the variable's id and request
     * a rebind.
     */
    public abstract void setPresenter(com.brarevio.user.view.LoginView Presenter);
    public abstract void setViewModel(com.brarevio.user.presenter.LoginPresenter ViewModel);

}

package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name LoginFragment_ViewBinding. The views of
 * LoginFragment are bound by its ButterKnife 7 binder (LoginFragment$$ViewBinder), so this binding
 * runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the fields
 * again.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;
    private final LoginFragment$$ViewBinder<LoginFragment> binder = new LoginFragment$$ViewBinder<LoginFragment>();

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name RegisterFragment_ViewBinding. The views of
 * RegisterFragment are bound by its ButterKnife 7 binder (RegisterFragment$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;
    private final RegisterFragment$$ViewBinder<RegisterFragment> binder = new RegisterFragment$$ViewBinder<RegisterFragment>();

    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * UserInfoUserTagAdapter$UserInfoCustomAdd_ViewBinding. The views of
 * UserInfoUserTagAdapter.UserInfoCustomAdd are bound by its ButterKnife 7 binder
 * (UserInfoUserTagAdapter$UserInfoCustomAdd$$ViewBinder), so this binding runs that binder on the
 * view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class UserInfoUserTagAdapter$UserInfoCustomAdd_ViewBinding implements Unbinder {
    private UserInfoUserTagAdapter.UserInfoCustomAdd target;
    private final UserInfoUserTagAdapter$UserInfoCustomAdd$$ViewBinder<UserInfoUserTagAdapter.UserInfoCustomAdd> binder = new UserInfoUserTagAdapter$UserInfoCustomAdd$$ViewBinder<UserInfoUserTagAdapter.UserInfoCustomAdd>();

    public UserInfoUserTagAdapter$UserInfoCustomAdd_ViewBinding(UserInfoUserTagAdapter.UserInfoCustomAdd target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        UserInfoUserTagAdapter.UserInfoCustomAdd target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

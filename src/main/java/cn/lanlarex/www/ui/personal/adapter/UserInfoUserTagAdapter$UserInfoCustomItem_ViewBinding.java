package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * UserInfoUserTagAdapter$UserInfoCustomItem_ViewBinding. The views of
 * UserInfoUserTagAdapter.UserInfoCustomItem are bound by its ButterKnife 7 binder
 * (UserInfoUserTagAdapter$UserInfoCustomItem$$ViewBinder), so this binding runs that binder on the
 * view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class UserInfoUserTagAdapter$UserInfoCustomItem_ViewBinding implements Unbinder {
    private UserInfoUserTagAdapter.UserInfoCustomItem target;
    private final UserInfoUserTagAdapter$UserInfoCustomItem$$ViewBinder<UserInfoUserTagAdapter.UserInfoCustomItem> binder = new UserInfoUserTagAdapter$UserInfoCustomItem$$ViewBinder<UserInfoUserTagAdapter.UserInfoCustomItem>();

    public UserInfoUserTagAdapter$UserInfoCustomItem_ViewBinding(UserInfoUserTagAdapter.UserInfoCustomItem target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        UserInfoUserTagAdapter.UserInfoCustomItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * UserInfoUserTagAdapter$UserInfoTagHolder_ViewBinding. The views of
 * UserInfoUserTagAdapter.UserInfoTagHolder are bound by its ButterKnife 7 binder
 * (UserInfoUserTagAdapter$UserInfoTagHolder$$ViewBinder), so this binding runs that binder on the
 * view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class UserInfoUserTagAdapter$UserInfoTagHolder_ViewBinding implements Unbinder {
    private UserInfoUserTagAdapter.UserInfoTagHolder target;
    private final UserInfoUserTagAdapter$UserInfoTagHolder$$ViewBinder<UserInfoUserTagAdapter.UserInfoTagHolder> binder = new UserInfoUserTagAdapter$UserInfoTagHolder$$ViewBinder<UserInfoUserTagAdapter.UserInfoTagHolder>();

    public UserInfoUserTagAdapter$UserInfoTagHolder_ViewBinding(UserInfoUserTagAdapter.UserInfoTagHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        UserInfoUserTagAdapter.UserInfoTagHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

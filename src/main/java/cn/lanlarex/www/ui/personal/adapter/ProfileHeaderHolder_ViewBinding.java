package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name ProfileHeaderHolder_ViewBinding. The views
 * of ProfileHeaderHolder are bound by its ButterKnife 7 binder (ProfileHeaderHolder$$ViewBinder),
 * so this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it
 * clear the fields again.
 */
public class ProfileHeaderHolder_ViewBinding implements Unbinder {
    private ProfileHeaderHolder target;
    private final ProfileHeaderHolder$$ViewBinder<ProfileHeaderHolder> binder = new ProfileHeaderHolder$$ViewBinder<ProfileHeaderHolder>();

    public ProfileHeaderHolder_ViewBinding(ProfileHeaderHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ProfileHeaderHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

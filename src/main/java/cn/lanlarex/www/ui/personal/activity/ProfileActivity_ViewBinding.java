package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name ProfileActivity_ViewBinding. The views of
 * ProfileActivity are bound by its ButterKnife 7 binder (ProfileActivity$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;
    private final ProfileActivity$$ViewBinder<ProfileActivity> binder = new ProfileActivity$$ViewBinder<ProfileActivity>();

    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * ProfileAdapter$OfficialViewHolder_ViewBinding. The views of ProfileAdapter.OfficialViewHolder
 * are bound by its ButterKnife 7 binder (ProfileAdapter$OfficialViewHolder$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class ProfileAdapter$OfficialViewHolder_ViewBinding implements Unbinder {
    private ProfileAdapter.OfficialViewHolder target;
    private final ProfileAdapter$OfficialViewHolder$$ViewBinder<ProfileAdapter.OfficialViewHolder> binder = new ProfileAdapter$OfficialViewHolder$$ViewBinder<ProfileAdapter.OfficialViewHolder>();

    public ProfileAdapter$OfficialViewHolder_ViewBinding(ProfileAdapter.OfficialViewHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ProfileAdapter.OfficialViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

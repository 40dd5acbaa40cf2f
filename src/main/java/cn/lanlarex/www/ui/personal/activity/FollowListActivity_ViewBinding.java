package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name FollowListActivity_ViewBinding. The views of
 * FollowListActivity are bound by its ButterKnife 7 binder (FollowListActivity$$ViewBinder), so this binding runs
 * that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class FollowListActivity_ViewBinding implements Unbinder {
    private FollowListActivity target;
    private final FollowListActivity$$ViewBinder<FollowListActivity> binder = new FollowListActivity$$ViewBinder<FollowListActivity>();

    public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        FollowListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

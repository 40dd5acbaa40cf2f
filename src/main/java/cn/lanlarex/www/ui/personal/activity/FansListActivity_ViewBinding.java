package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name FansListActivity_ViewBinding. The views of
 * FansListActivity are bound by its ButterKnife 7 binder (FansListActivity$$ViewBinder), so this binding runs
 * that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class FansListActivity_ViewBinding implements Unbinder {
    private FansListActivity target;
    private final FansListActivity$$ViewBinder<FansListActivity> binder = new FansListActivity$$ViewBinder<FansListActivity>();

    public FansListActivity_ViewBinding(FansListActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        FansListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

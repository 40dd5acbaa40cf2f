package cn.lanlarex.www.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name LoadListFragment_ViewBinding. The views of
 * LoadListFragment are bound by its ButterKnife 7 binder (LoadListFragment$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class LoadListFragment_ViewBinding implements Unbinder {
    private LoadListFragment target;
    private final LoadListFragment$$ViewBinder<LoadListFragment> binder = new LoadListFragment$$ViewBinder<LoadListFragment>();

    public LoadListFragment_ViewBinding(LoadListFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        LoadListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

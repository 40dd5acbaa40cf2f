package cn.lanlarex.www.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name StaticListFragment_ViewBinding. The views of
 * StaticListFragment are bound by its ButterKnife 7 binder (StaticListFragment$$ViewBinder), so
 * this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear
 * the fields again.
 */
public class StaticListFragment_ViewBinding implements Unbinder {
    private StaticListFragment target;
    private final StaticListFragment$$ViewBinder<StaticListFragment> binder = new StaticListFragment$$ViewBinder<StaticListFragment>();

    public StaticListFragment_ViewBinding(StaticListFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        StaticListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

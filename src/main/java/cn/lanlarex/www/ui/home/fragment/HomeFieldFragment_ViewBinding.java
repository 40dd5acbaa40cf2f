package cn.lanlarex.www.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name HomeFieldFragment_ViewBinding. The views of
 * HomeFieldFragment are bound by its ButterKnife 7 binder (HomeFieldFragment$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class HomeFieldFragment_ViewBinding implements Unbinder {
    private HomeFieldFragment target;
    private final HomeFieldFragment$$ViewBinder<HomeFieldFragment> binder = new HomeFieldFragment$$ViewBinder<HomeFieldFragment>();

    public HomeFieldFragment_ViewBinding(HomeFieldFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        HomeFieldFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

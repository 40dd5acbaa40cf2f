package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name RentLongPayFragment_ViewBinding. The views
 * of RentLongPayFragment are bound by its ButterKnife 7 binder (RentLongPayFragment$$ViewBinder),
 * so this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it
 * clear the fields again.
 */
public class RentLongPayFragment_ViewBinding implements Unbinder {
    private RentLongPayFragment target;
    private final RentLongPayFragment$$ViewBinder<RentLongPayFragment> binder = new RentLongPayFragment$$ViewBinder<RentLongPayFragment>();

    public RentLongPayFragment_ViewBinding(RentLongPayFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        RentLongPayFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

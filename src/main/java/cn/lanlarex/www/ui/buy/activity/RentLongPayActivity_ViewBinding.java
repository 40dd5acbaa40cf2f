package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name RentLongPayActivity_ViewBinding. The views
 * of RentLongPayActivity are bound by its ButterKnife 7 binder (RentLongPayActivity$$ViewBinder),
 * so this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it
 * clear the fields again.
 */
public class RentLongPayActivity_ViewBinding implements Unbinder {
    private RentLongPayActivity target;
    private final RentLongPayActivity$$ViewBinder<RentLongPayActivity> binder = new RentLongPayActivity$$ViewBinder<RentLongPayActivity>();

    public RentLongPayActivity_ViewBinding(RentLongPayActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        RentLongPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

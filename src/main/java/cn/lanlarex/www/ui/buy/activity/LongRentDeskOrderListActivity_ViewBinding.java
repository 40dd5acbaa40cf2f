package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name LongRentDeskOrderListActivity_ViewBinding.
 * The views of LongRentDeskOrderListActivity are bound by its ButterKnife 7 binder
 * (LongRentDeskOrderListActivity$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class LongRentDeskOrderListActivity_ViewBinding implements Unbinder {
    private LongRentDeskOrderListActivity target;
    private final LongRentDeskOrderListActivity$$ViewBinder<LongRentDeskOrderListActivity> binder = new LongRentDeskOrderListActivity$$ViewBinder<LongRentDeskOrderListActivity>();

    public LongRentDeskOrderListActivity_ViewBinding(LongRentDeskOrderListActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        LongRentDeskOrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

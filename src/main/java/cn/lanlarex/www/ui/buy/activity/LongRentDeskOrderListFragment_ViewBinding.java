package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name LongRentDeskOrderListFragment_ViewBinding.
 * The views of LongRentDeskOrderListFragment are bound by its ButterKnife 7 binder
 * (LongRentDeskOrderListFragment$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class LongRentDeskOrderListFragment_ViewBinding implements Unbinder {
    private LongRentDeskOrderListFragment target;
    private final LongRentDeskOrderListFragment$$ViewBinder<LongRentDeskOrderListFragment> binder = new LongRentDeskOrderListFragment$$ViewBinder<LongRentDeskOrderListFragment>();

    public LongRentDeskOrderListFragment_ViewBinding(LongRentDeskOrderListFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        LongRentDeskOrderListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

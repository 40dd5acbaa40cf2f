package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name LongRentWorkstageHeaderFragment_ViewBinding.
 * The views of LongRentWorkstageHeaderFragment are bound by its ButterKnife 7 binder
 * (LongRentWorkstageHeaderFragment$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class LongRentWorkstageHeaderFragment_ViewBinding implements Unbinder {
    private LongRentWorkstageHeaderFragment target;
    private final LongRentWorkstageHeaderFragment$$ViewBinder<LongRentWorkstageHeaderFragment> binder = new LongRentWorkstageHeaderFragment$$ViewBinder<LongRentWorkstageHeaderFragment>();

    public LongRentWorkstageHeaderFragment_ViewBinding(LongRentWorkstageHeaderFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        LongRentWorkstageHeaderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

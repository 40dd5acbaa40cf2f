package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name LongRentDeskPaySuccessActivity_ViewBinding.
 * The views of LongRentDeskPaySuccessActivity are bound by its ButterKnife 7 binder
 * (LongRentDeskPaySuccessActivity$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class LongRentDeskPaySuccessActivity_ViewBinding implements Unbinder {
    private LongRentDeskPaySuccessActivity target;
    private final LongRentDeskPaySuccessActivity$$ViewBinder<LongRentDeskPaySuccessActivity> binder = new LongRentDeskPaySuccessActivity$$ViewBinder<LongRentDeskPaySuccessActivity>();

    public LongRentDeskPaySuccessActivity_ViewBinding(LongRentDeskPaySuccessActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        LongRentDeskPaySuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

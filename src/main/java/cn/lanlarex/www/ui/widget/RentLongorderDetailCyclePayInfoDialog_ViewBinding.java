package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * RentLongorderDetailCyclePayInfoDialog_ViewBinding. The views of
 * RentLongorderDetailCyclePayInfoDialog are bound by its ButterKnife 7 binder
 * (RentLongorderDetailCyclePayInfoDialog$$ViewBinder), so this binding runs that binder on the
 * view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class RentLongorderDetailCyclePayInfoDialog_ViewBinding implements Unbinder {
    private RentLongorderDetailCyclePayInfoDialog target;
    private final RentLongorderDetailCyclePayInfoDialog$$ViewBinder<RentLongorderDetailCyclePayInfoDialog> binder = new RentLongorderDetailCyclePayInfoDialog$$ViewBinder<RentLongorderDetailCyclePayInfoDialog>();

    public RentLongorderDetailCyclePayInfoDialog_ViewBinding(RentLongorderDetailCyclePayInfoDialog target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        RentLongorderDetailCyclePayInfoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name RentStationOrderDetailsActivity_ViewBinding.
 * The views of RentStationOrderDetailsActivity are bound by its ButterKnife 7 binder
 * (RentStationOrderDetailsActivity$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class RentStationOrderDetailsActivity_ViewBinding implements Unbinder {
    private RentStationOrderDetailsActivity target;
    private final RentStationOrderDetailsActivity$$ViewBinder<RentStationOrderDetailsActivity> binder = new RentStationOrderDetailsActivity$$ViewBinder<RentStationOrderDetailsActivity>();

    public RentStationOrderDetailsActivity_ViewBinding(RentStationOrderDetailsActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        RentStationOrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

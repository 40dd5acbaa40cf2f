package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * StationLongLeaseInfoAdapter$StationLongLeaseInfoHolder_ViewBinding. The views of
 * StationLongLeaseInfoAdapter.StationLongLeaseInfoHolder are bound by its ButterKnife 7 binder
 * (StationLongLeaseInfoAdapter$StationLongLeaseInfoHolder$$ViewBinder), so this binding runs that
 * binder on the view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class StationLongLeaseInfoAdapter$StationLongLeaseInfoHolder_ViewBinding implements Unbinder {
    private StationLongLeaseInfoAdapter.StationLongLeaseInfoHolder target;
    private final StationLongLeaseInfoAdapter$StationLongLeaseInfoHolder$$ViewBinder<StationLongLeaseInfoAdapter.StationLongLeaseInfoHolder> binder = new StationLongLeaseInfoAdapter$StationLongLeaseInfoHolder$$ViewBinder<StationLongLeaseInfoAdapter.StationLongLeaseInfoHolder>();

    public StationLongLeaseInfoAdapter$StationLongLeaseInfoHolder_ViewBinding(StationLongLeaseInfoAdapter.StationLongLeaseInfoHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        StationLongLeaseInfoAdapter.StationLongLeaseInfoHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

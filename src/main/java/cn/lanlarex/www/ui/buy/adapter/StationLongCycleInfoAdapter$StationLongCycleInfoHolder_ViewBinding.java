package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * StationLongCycleInfoAdapter$StationLongCycleInfoHolder_ViewBinding. The views of
 * StationLongCycleInfoAdapter.StationLongCycleInfoHolder are bound by its ButterKnife 7 binder
 * (StationLongCycleInfoAdapter$StationLongCycleInfoHolder$$ViewBinder), so this binding runs that
 * binder on the view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class StationLongCycleInfoAdapter$StationLongCycleInfoHolder_ViewBinding implements Unbinder {
    private StationLongCycleInfoAdapter.StationLongCycleInfoHolder target;
    private final StationLongCycleInfoAdapter$StationLongCycleInfoHolder$$ViewBinder<StationLongCycleInfoAdapter.StationLongCycleInfoHolder> binder = new StationLongCycleInfoAdapter$StationLongCycleInfoHolder$$ViewBinder<StationLongCycleInfoAdapter.StationLongCycleInfoHolder>();

    public StationLongCycleInfoAdapter$StationLongCycleInfoHolder_ViewBinding(StationLongCycleInfoAdapter.StationLongCycleInfoHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        StationLongCycleInfoAdapter.StationLongCycleInfoHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

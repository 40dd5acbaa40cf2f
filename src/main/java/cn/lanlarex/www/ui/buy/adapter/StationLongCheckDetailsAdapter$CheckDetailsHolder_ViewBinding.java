package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * StationLongCheckDetailsAdapter$CheckDetailsHolder_ViewBinding. The views of
 * StationLongCheckDetailsAdapter.CheckDetailsHolder are bound by its ButterKnife 7 binder
 * (StationLongCheckDetailsAdapter$CheckDetailsHolder$$ViewBinder), so this binding runs that
 * binder on the view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class StationLongCheckDetailsAdapter$CheckDetailsHolder_ViewBinding implements Unbinder {
    private StationLongCheckDetailsAdapter.CheckDetailsHolder target;
    private final StationLongCheckDetailsAdapter$CheckDetailsHolder$$ViewBinder<StationLongCheckDetailsAdapter.CheckDetailsHolder> binder = new StationLongCheckDetailsAdapter$CheckDetailsHolder$$ViewBinder<StationLongCheckDetailsAdapter.CheckDetailsHolder>();

    public StationLongCheckDetailsAdapter$CheckDetailsHolder_ViewBinding(StationLongCheckDetailsAdapter.CheckDetailsHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        StationLongCheckDetailsAdapter.CheckDetailsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * RentLongStationCheckDetailsDialog_ViewBinding. The views of RentLongStationCheckDetailsDialog
 * are bound by its ButterKnife 7 binder (RentLongStationCheckDetailsDialog$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class RentLongStationCheckDetailsDialog_ViewBinding implements Unbinder {
    private RentLongStationCheckDetailsDialog target;
    private final RentLongStationCheckDetailsDialog$$ViewBinder<RentLongStationCheckDetailsDialog> binder = new RentLongStationCheckDetailsDialog$$ViewBinder<RentLongStationCheckDetailsDialog>();

    public RentLongStationCheckDetailsDialog_ViewBinding(RentLongStationCheckDetailsDialog target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        RentLongStationCheckDetailsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}

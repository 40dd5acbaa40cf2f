/*
 * Connects a CheckDetailsHolder's three text fields to the station type, location and status views
 * in the item view passed as source, using ButterKnife's Finder. unbind clears the same three
 * fields so that the holder stops referring to those views.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class CancelRentCheckDetailsAdapter$CheckDetailsHolder$$ViewBinder<T extends CancelRentCheckDetailsAdapter.CheckDetailsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup, so each find must be followed by its cast
        // before the next find overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_station_type, "field 'mTvStationType'");
        target.mTvStationType = finder.castView(view, R.id.tv_station_type, "field 'mTvStationType'");
        view = finder.findRequiredView(source, R.id.tv_station_location, "field 'mTvStationLocation'");
        target.mTvStationLocation = finder.castView(view, R.id.tv_station_location, "field 'mTvStationLocation'");
        view = finder.findRequiredView(source, R.id.tv_station_status, "field 'mTvStationStatus'");
        target.mTvStationStatus = finder.castView(view, R.id.tv_station_status, "field 'mTvStationStatus'");
    }

    @Override
    public void unbind(T target) {
        target.mTvStationType = null;
        target.mTvStationLocation = null;
        target.mTvStationStatus = null;
    }
}

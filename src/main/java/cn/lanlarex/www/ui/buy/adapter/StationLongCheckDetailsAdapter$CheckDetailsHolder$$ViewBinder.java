/*
 * Binds the three text views of a check-details row to a CheckDetailsHolder and clears them again:
 * bind looks each view up by id in the source and casts it to the field's type, and unbind sets
 * every field back to null.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class StationLongCheckDetailsAdapter$CheckDetailsHolder$$ViewBinder<T extends StationLongCheckDetailsAdapter.CheckDetailsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the row
    // layout, so a renamed id shows up at bind time instead of as a later null.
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

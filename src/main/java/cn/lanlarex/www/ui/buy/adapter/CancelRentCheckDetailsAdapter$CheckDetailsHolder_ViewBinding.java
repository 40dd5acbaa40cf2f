/*
 * Binds the three text views of one check-details row into the holder and clears them again on
 * unbind. The constructor resolves each id inside the row and casts it to TextView, throwing if an
 * id is missing. Calling unbind twice throws because the target is already cleared.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CancelRentCheckDetailsAdapter$CheckDetailsHolder_ViewBinding implements Unbinder {
  private CancelRentCheckDetailsAdapter.CheckDetailsHolder target;

  public CancelRentCheckDetailsAdapter$CheckDetailsHolder_ViewBinding(
      CancelRentCheckDetailsAdapter.CheckDetailsHolder target, View source) {
    this.target = target;

    target.mTvStationType = Utils.findRequiredViewAsType(source, R.id.tv_station_type, "field 'mTvStationType'", TextView.class);
    target.mTvStationLocation = Utils.findRequiredViewAsType(source, R.id.tv_station_location, "field 'mTvStationLocation'", TextView.class);
    target.mTvStationStatus = Utils.findRequiredViewAsType(source, R.id.tv_station_status, "field 'mTvStationStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelRentCheckDetailsAdapter.CheckDetailsHolder target = this.target;
    // This guard is reached on the second call, after the line below has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStationType = null;
    target.mTvStationLocation = null;
    target.mTvStationStatus = null;
  }
}

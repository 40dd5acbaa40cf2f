/*
 * Binds the name and amount text views of one cost row into the holder and nulls them on unbind.
 * Each id must exist in the row, because findRequiredViewAsType throws otherwise. A second unbind
 * throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CancelRentCostAdapter$StationLongLeaseInfoHolder_ViewBinding implements Unbinder {
  private CancelRentCostAdapter.StationLongLeaseInfoHolder target;

  public CancelRentCostAdapter$StationLongLeaseInfoHolder_ViewBinding(
      CancelRentCostAdapter.StationLongLeaseInfoHolder target, View source) {
    this.target = target;

    target.mCostName = Utils.findRequiredViewAsType(source, R.id.cost_name, "field 'mCostName'", TextView.class);
    target.mCostMoney = Utils.findRequiredViewAsType(source, R.id.cost_money, "field 'mCostMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelRentCostAdapter.StationLongLeaseInfoHolder target = this.target;
    // Throws on a repeated unbind, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCostName = null;
    target.mCostMoney = null;
  }
}

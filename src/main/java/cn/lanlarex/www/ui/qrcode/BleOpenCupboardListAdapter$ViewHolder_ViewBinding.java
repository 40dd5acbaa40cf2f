/*
 * Connects a list row's holder to its name text view, failing if the row has no such view, and
 * clears that field on unbind.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class BleOpenCupboardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BleOpenCupboardListAdapter.ViewHolder target;

  public BleOpenCupboardListAdapter$ViewHolder_ViewBinding(BleOpenCupboardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mBleOpenItemName = Utils.findRequiredViewAsType(source, R.id.ble_open_item_name, "field 'mBleOpenItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    BleOpenCupboardListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleOpenItemName = null;
  }
}

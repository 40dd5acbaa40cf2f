/*
 * Binds the holder's name TextView from the item view by id through ButterKnife, and clears that
 * field on unbind.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class BleOpenListAdapter$ViewHolder$$ViewBinder<T extends BleOpenListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with this field description when the id is absent, instead of
    // returning null.
    view = finder.findRequiredView(source, R.id.ble_open_item_name, "field 'mBleOpenItemName'");
    target.mBleOpenItemName = (TextView) finder.castView(view, R.id.ble_open_item_name, "field 'mBleOpenItemName'");
  }

  @Override
  public void unbind(T target) {
    target.mBleOpenItemName = null;
  }
}

/*
 * Finds the ble_open_item_name TextView in a row for BleOpenListAdapter.ViewHolder and clears it
 * on unbind. The required lookup fails when the row lacks that id, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class BleOpenListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BleOpenListAdapter.ViewHolder target;

    public BleOpenListAdapter$ViewHolder_ViewBinding(BleOpenListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBleOpenItemName = Utils.findRequiredViewAsType(source, R.id.ble_open_item_name, "field 'mBleOpenItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        BleOpenListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBleOpenItemName = null;
    }
}

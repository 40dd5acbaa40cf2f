/*
 * ButterKnife binder that wires a list item view holder's name text field from its layout in bind,
 * and clears that reference again in unbind.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class BleOpenListAdapter2$ViewHolder$$ViewBinder<T extends BleOpenListAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, so the item layout must contain this view.
        view = finder.findRequiredView(source, R.id.ble_open_item_name, "field 'mBleOpenItemName'");
        target.mBleOpenItemName = finder.castView(view, R.id.ble_open_item_name, "field 'mBleOpenItemName'");
    }

    @Override
    public void unbind(T target) {
        target.mBleOpenItemName = null;
    }
}

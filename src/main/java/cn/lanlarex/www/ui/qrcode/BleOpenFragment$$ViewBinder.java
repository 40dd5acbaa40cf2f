/*
 * Wires three views from a layout into fields of a BleOpenFragment and later detaches them. bind
 * finds each view by id in source and casts it, and unbind nulls the same three fields.
 */
package cn.lanlarex.www.ui.qrcode;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class BleOpenFragment$$ViewBinder<T extends BleOpenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field name string labels the error raised if the id is absent or the view has the
        // wrong type.
        target.mBleOpenClickDoor=finder.castView(finder.findRequiredView(source, R.id.ble_open_click_door,"field 'mBleOpenClickDoor'"),R.id.ble_open_click_door,"field 'mBleOpenClickDoor'");
        target.mBleOpenRv=finder.castView(finder.findRequiredView(source,R.id.ble_open_rv,"field 'mBleOpenRv'"),R.id.ble_open_rv,"field 'mBleOpenRv'");
        target.mBleOpenContinue=finder.castView(finder.findRequiredView(source,R.id.ble_open_continue,"field 'mBleOpenContinue'"),R.id.ble_open_continue,"field 'mBleOpenContinue'");
    }

    @Override
    public void unbind(T target) {
        // This clears each field that bind sets.
        target.mBleOpenClickDoor = null;
        target.mBleOpenRv = null;
        target.mBleOpenContinue = null;
    }
}

/*
 * ButterKnife binder that looks up the fragment's door control and RecyclerView by id in bind and
 * nulls both references in unbind.
 */
package cn.lanlarex.www.ui.qrcode;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class JBBleCupboardOpenFragment$$ViewBinder<T extends JBBleCupboardOpenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup throws if the id is absent, and castView converts the found view to
        // the target field's declared type.
        view = finder.findRequiredView(source, R.id.ble_open_click_door, "field 'mBleOpenClickDoor'");
        target.mBleOpenClickDoor = finder.castView(view, R.id.ble_open_click_door, "field 'mBleOpenClickDoor'");
        view = finder.findRequiredView(source, R.id.ble_open_rv, "field 'mBleOpenRv'");
        target.mBleOpenRv = finder.castView(view, R.id.ble_open_rv, "field 'mBleOpenRv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields keeps the fragment from holding on to views after they are
        // released.
        target.mBleOpenClickDoor = null;
        target.mBleOpenRv = null;
    }
}

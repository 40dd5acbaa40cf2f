/*
 * Butter Knife binding for JBBleCupboardOpenFragment. The constructor finds the text view and the
 * recycler view by id in source and assigns them to the fragment's fields, throwing if either is
 * missing or of another type. unbind clears those fields.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

// Generated code from Butter Knife. Do not modify!
public class JBBleCupboardOpenFragment_ViewBinding implements Unbinder {
  private JBBleCupboardOpenFragment target;

  @UiThread
  public JBBleCupboardOpenFragment_ViewBinding(JBBleCupboardOpenFragment target, View source) {
    this.target = target;

    target.mBleOpenClickDoor = Utils.findRequiredViewAsType(source, R.id.ble_open_click_door, "field 'mBleOpenClickDoor'", TextView.class);
    target.mBleOpenRv = Utils.findRequiredViewAsType(source, R.id.ble_open_rv, "field 'mBleOpenRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JBBleCupboardOpenFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleOpenClickDoor = null;
    target.mBleOpenRv = null;
  }
}

/*
 * Base binding for the two-state layout. It exposes the two clickable layouts as public fields and
 * holds the listener and the observable flag for subclasses to bind. Both setters are abstract, so
 * each subclass decides how storing a value schedules a rebind.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.shortcuts.BluetoothToggleListener;

public abstract class ShortcutBindingBase extends ViewDataBinding {

  public final RelativeLayout onLayout;
  public final RelativeLayout offLayout;
  protected BluetoothToggleListener shortcut;
  protected ObservableField<Boolean> enabled;

  protected ShortcutBindingBase(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout onLayout,
      RelativeLayout offLayout) {
    super(bindingComponent, root, localFieldCount);
    this.onLayout = onLayout;
    this.offLayout = offLayout;
  }

  public abstract void setShortcut(BluetoothToggleListener shortcut);

  public abstract void setEnabled(ObservableField<Boolean> enabled);
}

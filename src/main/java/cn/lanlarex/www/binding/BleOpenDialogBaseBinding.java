/*
 * Abstract base that holds five views of a dialog layout as public final fields: a RelativeLayout
 * background, a RecyclerView, an ImageView and two TextViews. It declares no variables, so a
 * subclass only locates these views, passes them to this constructor and runs the ViewDataBinding
 * rebind cycle.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BleOpenDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bleOpenDialogBg;

  @NonNull
  public final RecyclerView bleOpenRv;

  @NonNull
  public final ImageView icLauncherShortcut;

  @NonNull
  public final TextView tvBleOpenTitle;

  @NonNull
  public final TextView tvScanNoDoor;

  protected BleOpenDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bleOpenDialogBg, RecyclerView bleOpenRv, ImageView icLauncherShortcut,
      TextView tvBleOpenTitle, TextView tvScanNoDoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleOpenDialogBg = bleOpenDialogBg;
    this.bleOpenRv = bleOpenRv;
    this.icLauncherShortcut = icLauncherShortcut;
    this.tvBleOpenTitle = tvBleOpenTitle;
    this.tvScanNoDoor = tvScanNoDoor;
  }

}

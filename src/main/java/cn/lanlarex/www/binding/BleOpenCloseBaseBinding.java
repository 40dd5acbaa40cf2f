/*
 * Abstract base for a binding that exposes one ImageView, ivQrCode, and keeps an
 * OpenDialogListener in a protected handler field; subclasses store the handler through setHandler
 * and decide when it is read.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.qrcode.OpenDialogListener;

public abstract class BleOpenCloseBaseBinding extends ViewDataBinding {
  protected OpenDialogListener handler;

  @NonNull
  public final ImageView ivQrCode;

  protected BleOpenCloseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
  }

  public abstract void setHandler(@Nullable OpenDialogListener handler);

}

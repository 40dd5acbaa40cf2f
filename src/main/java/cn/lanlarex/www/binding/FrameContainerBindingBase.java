/*
 * Base binding that keeps a frame view and its enclosing relative layout as public final fields,
 * and passes the remaining constructor arguments on to ViewDataBinding unchanged.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBindingBase extends ViewDataBinding {

  public final FrameLayout contentFrame;
  public final RelativeLayout containerLayout;

  protected FrameContainerBindingBase(Object bindingComponent, View root, int localFieldCount,
      FrameLayout contentFrame,
      RelativeLayout containerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.contentFrame = contentFrame;
    this.containerLayout = containerLayout;
  }
}

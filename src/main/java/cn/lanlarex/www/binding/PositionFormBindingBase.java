/*
 * Abstract data-binding base for a position form with a back button, a title, an input field, a
 * container layout and a hint, exposed as public final fields set once in the constructor. Two
 * nullable handlers, a MoreInfoViewModel and a MoreInfoView, sit in protected fields so a subclass
 * can read them when a click arrives, and their setters are abstract so that subclass supplies
 * rebinding and change notification.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.perfect.viewmodel.MoreInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.MoreInfoViewModel;

public abstract class PositionFormBindingBase extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView hintText;

  protected MoreInfoViewModel positionHandler;

  protected MoreInfoView positionEditHandler;

  protected PositionFormBindingBase(Object bindingComponent, View root, int localFieldCount,
      Button backButton, TextView titleText, EditText inputEdit, LinearLayout layoutContainer,
      TextView hintText) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.layoutContainer = layoutContainer;
    this.hintText = hintText;
  }

  public abstract void setPositionEditHandler(@Nullable MoreInfoView positionEditHandler);

  public abstract void setPositionHandler(@Nullable MoreInfoViewModel positionHandler);
}

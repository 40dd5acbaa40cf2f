/*
 * Abstract data-binding base holding one name input and two text views as public final fields,
 * assigned once in the constructor after the binding component, root view and local field count go
 * to ViewDataBinding; it declares no variables or handlers.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected FormBindingBase(Object bindingComponent, View root, int localFieldCount,
      EditText nameEdit, TextView titleText, TextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.nameEdit = nameEdit;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}

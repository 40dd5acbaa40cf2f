/*
 * Abstract data-binding base for a screen with a submit button, a name input and a
 * RefreshLoadListView, exposed as public final fields set once in the constructor. Two nullable
 * handlers, a CompanySearchViewModel and a ProfileDoneView, live in protected fields so a subclass
 * can read them at click time, and their setters are left abstract.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.perfect.viewmodel.CompanySearchViewModel;
import cn.lanlarex.www.ui.perfect.viewmodel.ProfileDoneView;

import com.brarevio.infoflow.widget.RefreshLoadListView;

public abstract class PerfectBindingBase extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final RefreshLoadListView listView;

  protected CompanySearchViewModel pageHandler;

  protected ProfileDoneView editHandler;

  protected PerfectBindingBase(Object bindingComponent, View root, int localFieldCount,
      Button submitButton, EditText nameEdit, RefreshLoadListView listView) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.nameEdit = nameEdit;
    this.listView = listView;
  }

  public abstract void setEditHandler(@Nullable ProfileDoneView editHandler);

  public abstract void setPageHandler(@Nullable CompanySearchViewModel pageHandler);
}

/*
 * Binds a linear layout with an image, a submit button, a name input and a list to two nullable
 * handlers, routing two clicks through BindingClickListener source ids back to onClick. Setting a
 * handler only stores it, sets its dirty bit and requests a rebind, while executeBindings attaches
 * both listeners only on a full rebind. onClick reads the handler field at click time, so a
 * handler set after binding takes effect without reattaching anything.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanySearchViewModel;
import cn.lanlarex.www.ui.perfect.viewmodel.ProfileDoneView;

public class PerfectBindingImpl extends PerfectBindingBase implements cn.lanlarex.www.generated.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // et_name and recyclerView are found by id into slots 3 and 4; the other bound views, slots 0
    // to 2, are located without this table.
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  @NonNull
  private final android.widget.ImageView imageView;
  // listeners
  private final android.view.View.OnClickListener clickListener2;
  private final android.view.View.OnClickListener clickListener1;

  public PerfectBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots, 0 to 4, are filled from the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Slots map as 0 layoutRoot, 1 imageView, 2 submitButton, 3 nameEdit and 4 listView; tags are
   * cleared only on the three views not reached by id.
   */
  private PerfectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (com.brarevio.infoflow.widget.RefreshLoadListView) bindings[4]
        );
    this.submitButton.setTag(null);
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.imageView = (android.widget.ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener2 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 2);
    this.clickListener1 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 1);
    // Runs after both listeners exist so the first pass can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any handler bits with 0x4, the only bit that makes executeBindings touch views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 43 stores editHandler and 44 pageHandler, casting without a type check; other ids return
    // false.
    if (43 == variableId) {
      setEditHandler((ProfileDoneView) variable);
    }
    else if (44 == variableId) {
      setPageHandler((CompanySearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEditHandler(@Nullable ProfileDoneView editHandler) {
    this.editHandler = editHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setPageHandler(@Nullable CompanySearchViewModel pageHandler) {
    this.pageHandler = pageHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileDoneView editHandler = this.editHandler;
    CompanySearchViewModel pageHandler = this.pageHandler;
    // Listeners are attached only on a full rebind; a handler change alone, flags 0x1 or 0x2,
    // leaves the views as they are.
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(clickListener2);
      this.imageView.setOnClickListener(clickListener1);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Source 2 comes from submitButton and calls editHandler.clearNameInput; source 1 comes from
    // imageView and calls pageHandler.submit. Each case reads its handler once into a local and
    // skips the call when it is null.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // editHandler != null
        boolean editHandlerJavaLangObjectNull = false;
        // editHandler
        ProfileDoneView editHandler = this.editHandler;


        editHandlerJavaLangObjectNull = (editHandler) != (null);
        if (editHandlerJavaLangObjectNull) {


          editHandler.clearNameInput();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // pageHandler != null
        boolean pageHandlerJavaLangObjectNull = false;
        // pageHandler
        CompanySearchViewModel pageHandler = this.pageHandler;


        pageHandlerJavaLangObjectNull = (pageHandler) != (null);
        if (pageHandlerJavaLangObjectNull) {


          pageHandler.submit();
        }
        break;
      }
    }
  }
}

/*
 * Binds a position form to two nullable handlers by giving five views their own
 * BindingClickListener, each carrying a source id that onClick maps to one handler method. Setters
 * store a handler, set its dirty bit, notify observers and request a rebind; executeBindings
 * attaches the listeners only when the full-rebind bit is set. Because onClick reads the handler
 * fields when a click happens, swapping a handler needs no view work.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.viewmodel.MoreInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.MoreInfoViewModel;

public class PositionFormBindingImpl extends PositionFormBindingBase implements cn.lanlarex.www.generated.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // layout_position and et_position are found by id into slots 6 and 7; slots 0 to 5 are located
    // without this table.
    sViewsWithIds.put(R.id.layout_position, 6);
    sViewsWithIds.put(R.id.et_position, 7);
  }
  /**
   * Dirty bits: 0x1 positionEditHandler, 0x2 positionHandler, 0x4 full rebind; the initial
   * all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.RelativeLayout layoutPosition;
  @NonNull
  private final android.widget.ImageView imageView;
  @NonNull
  private final android.widget.TextView positionText;
  // listeners
  private final android.view.View.OnClickListener clickListener3;
  private final android.view.View.OnClickListener clickListener2;
  private final android.view.View.OnClickListener clickListener4;
  private final android.view.View.OnClickListener clickListener5;
  private final android.view.View.OnClickListener clickListener1;

  public PositionFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots, 0 to 7, are filled from the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Slots map as 0 layoutPosition, 1 imageView, 2 positionText, 3 titleText, 4 backButton, 5
   * hintText, 6 layoutContainer and 7 inputEdit. The container and input come from the id table,
   * so their tags are not cleared below.
   */
  private PositionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.backButton.setTag(null);
    this.titleText.setTag(null);
    this.layoutPosition = (android.widget.RelativeLayout) bindings[0];
    this.layoutPosition.setTag(null);
    this.imageView = (android.widget.ImageView) bindings[1];
    this.imageView.setTag(null);
    this.positionText = (android.widget.TextView) bindings[2];
    this.positionText.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener3 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 3);
    this.clickListener2 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 2);
    this.clickListener4 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 4);
    this.clickListener5 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 5);
    this.clickListener1 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 1);
    // Called after all five listeners are built, so the first binding pass has each one to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets rather than ORs, so earlier handler bits are dropped in favor of the full-rebind
        // bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while any dirty bit remains, including a handler bit that
        // executeBindings would clear without touching views.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 43 selects positionEditHandler and 44 positionHandler; a value of the wrong type throws
    // ClassCastException, and any other id returns false with nothing stored.
    if (43 == variableId) {
      setPositionEditHandler((MoreInfoView) variable);
    }
    else if (44 == variableId) {
      setPositionHandler((MoreInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPositionEditHandler(@Nullable MoreInfoView positionEditHandler) {
    this.positionEditHandler = positionEditHandler;
    synchronized(this) {
      // Only bit 0x1 is set, so a later pass without a full rebind leaves the listeners as they
      // are; the click path picks up the new handler by itself.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setPositionHandler(@Nullable MoreInfoViewModel positionHandler) {
    this.positionHandler = positionHandler;
    synchronized(this) {
      // Bit 0x2 for positionHandler follows the same rule as 0x1.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen under one lock, so a setter racing with this pass adds its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MoreInfoView positionEditHandler = this.positionEditHandler;
    MoreInfoViewModel positionHandler = this.positionHandler;
    // For example, flags 0x4 on first bind wire all five listeners, while flags 0x2 from a later
    // setPositionHandler skip this block.
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(clickListener4);
      this.titleText.setOnClickListener(clickListener3);
      this.imageView.setOnClickListener(clickListener1);
      this.positionText.setOnClickListener(clickListener2);
      this.hintText.setOnClickListener(clickListener5);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this binding is never dirtied from outside.
    return false;
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // sourceId maps to view and call as follows. On positionEditHandler: 3 titleText
    // openCompanySearch and 4 backButton showExtraFields. On positionHandler: 1 imageView
    // finish, 2 positionText next and 5 hintText submit. A null handler turns the click into a no-op.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // positionEditHandler != null
        boolean positionEditHandlerJavaLangObjectNull = false;
        // positionEditHandler
        MoreInfoView positionEditHandler = this.positionEditHandler;


        // The handler was read once into a local, so the null test and the call act on the same
        // object even if a setter runs meanwhile.
        positionEditHandlerJavaLangObjectNull = (positionEditHandler) != (null);
        if (positionEditHandlerJavaLangObjectNull) {


          positionEditHandler.openCompanySearch();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // positionHandler != null
        boolean positionHandlerJavaLangObjectNull = false;
        // positionHandler
        MoreInfoViewModel positionHandler = this.positionHandler;


        positionHandlerJavaLangObjectNull = (positionHandler) != (null);
        if (positionHandlerJavaLangObjectNull) {


          positionHandler.next();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // positionEditHandler != null
        boolean positionEditHandlerJavaLangObjectNull = false;
        // positionEditHandler
        MoreInfoView positionEditHandler = this.positionEditHandler;


        positionEditHandlerJavaLangObjectNull = (positionEditHandler) != (null);
        if (positionEditHandlerJavaLangObjectNull) {


          positionEditHandler.showExtraFields();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // positionHandler != null
        boolean positionHandlerJavaLangObjectNull = false;
        // positionHandler
        MoreInfoViewModel positionHandler = this.positionHandler;


        positionHandlerJavaLangObjectNull = (positionHandler) != (null);
        if (positionHandlerJavaLangObjectNull) {


          positionHandler.submit();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // positionHandler != null
        boolean positionHandlerJavaLangObjectNull = false;
        // positionHandler
        MoreInfoViewModel positionHandler = this.positionHandler;


        positionHandlerJavaLangObjectNull = (positionHandler) != (null);
        if (positionHandlerJavaLangObjectNull) {


          positionHandler.finish();
        }
        break;
      }
    }
  }
}

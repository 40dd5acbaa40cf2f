/*
 * Binds a layout with a relative-layout root, an icon, a label and four text views to two nullable
 * handlers, sending each view's click to one handler method. Each of the six views gets a
 * BindingClickListener carrying its own source id, and each listener calls back into onClick here,
 * which reads the current handler at click time. Handler setters only store the handler, set a
 * dirty bit and request a rebind, while executeBindings attaches the listeners only when the
 * full-rebind bit is set. mDirtyFlags is read and written under the object's lock.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.perfect.viewmodel.MedalViewModel;
import cn.lanlarex.www.ui.perfect.viewmodel.SkillsView;

public class InfoTextBindingImpl extends InfoTextBindingBase implements cn.lanlarex.www.generated.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Dirty bits: 0x1 infoEditHandler changed, 0x2 infoHandler changed, 0x4 full rebind. Starts with
   * every bit set, and the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.widget.ImageView iconImage;
  @NonNull
  private final android.widget.TextView labelText;
  // listeners
  private final android.view.View.OnClickListener clickListener6;
  private final android.view.View.OnClickListener clickListener4;
  private final android.view.View.OnClickListener clickListener1;
  private final android.view.View.OnClickListener clickListener5;
  private final android.view.View.OnClickListener clickListener3;
  private final android.view.View.OnClickListener clickListener2;

  public InfoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills seven slots, 0 to 6, with the views of this layout; the private
    // constructor below reads them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Slots map as 0 rootLayout, 1 iconImage, 2 labelText, 3 subtitleText, 4 titleText, 5 valueText
   * and 6 hintText; local field count is 0 because no observable object is watched.
   */
  private InfoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Each bound view's tag is cleared once the binding holds a direct reference to it.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (android.widget.ImageView) bindings[1];
    this.iconImage.setTag(null);
    this.labelText = (android.widget.TextView) bindings[2];
    this.labelText.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener6 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 6);
    this.clickListener4 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 4);
    this.clickListener1 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 1);
    this.clickListener5 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 5);
    this.clickListener3 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 3);
    this.clickListener2 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 2);
    // Runs last so the first binding pass finds all six listeners built and can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: pending handler bits are replaced by the full-rebind bit,
        // which alone decides whether listeners are attached.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, handler or full rebind, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 43 and 44 are the binding ids for infoEditHandler and infoHandler; a value of the wrong type
    // fails the cast with ClassCastException, and any other id leaves both handlers alone and
    // returns false.
    if (43 == variableId) {
      setInfoEditHandler((SkillsView) variable);
    }
    else if (44 == variableId) {
      setInfoHandler((MedalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfoEditHandler(@Nullable SkillsView infoEditHandler) {
    this.infoEditHandler = infoEditHandler;
    synchronized(this) {
      // Only the handler bit is set; executeBindings does no view work for it, since onClick reads
      // the field when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  @Override
  public void setInfoHandler(@Nullable MedalViewModel infoHandler) {
    this.infoHandler = infoHandler;
    synchronized(this) {
      // For example, setting infoHandler after a completed pass leaves flags at 0x2, so the next
      // pass attaches nothing.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen together under the lock, so a setter running meanwhile lands in the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SkillsView infoEditHandler = this.infoEditHandler;
    MedalViewModel infoHandler = this.infoHandler;
    // For example, flags 0x6 after the constructor plus setInfoHandler still hold 0x4, so all six
    // views are wired once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.titleText.setOnClickListener(clickListener4);
      this.subtitleText.setOnClickListener(clickListener3);
      this.valueText.setOnClickListener(clickListener5);
      this.iconImage.setOnClickListener(clickListener1);
      this.labelText.setOnClickListener(clickListener2);
      this.hintText.setOnClickListener(clickListener6);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so outside changes never mark this binding dirty.
    return false;
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // sourceId maps to view and call as follows. On infoEditHandler: 4 titleText showLanguages, 3
    // subtitleText openInterestChoose and 5 valueText showCertificates. On infoHandler: 1
    // iconImage finish, 2 labelText complete and 6 hintText submit. Clicks with a null handler are
    // dropped.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // infoHandler != null
        boolean infoHandlerJavaLangObjectNull = false;
        // infoHandler
        MedalViewModel infoHandler = this.infoHandler;


        // The handler was read once into the local above, so this null test and the call that
        // follows act on the same object even if a setter runs in between.
        infoHandlerJavaLangObjectNull = (infoHandler) != (null);
        if (infoHandlerJavaLangObjectNull) {


          infoHandler.finish();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // infoHandler != null
        boolean infoHandlerJavaLangObjectNull = false;
        // infoHandler
        MedalViewModel infoHandler = this.infoHandler;


        infoHandlerJavaLangObjectNull = (infoHandler) != (null);
        if (infoHandlerJavaLangObjectNull) {


          infoHandler.submit();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // infoEditHandler != null
        boolean infoEditHandlerJavaLangObjectNull = false;
        // infoEditHandler
        SkillsView infoEditHandler = this.infoEditHandler;


        infoEditHandlerJavaLangObjectNull = (infoEditHandler) != (null);
        if (infoEditHandlerJavaLangObjectNull) {


          infoEditHandler.showLanguages();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // infoEditHandler != null
        boolean infoEditHandlerJavaLangObjectNull = false;
        // infoEditHandler
        SkillsView infoEditHandler = this.infoEditHandler;


        infoEditHandlerJavaLangObjectNull = (infoEditHandler) != (null);
        if (infoEditHandlerJavaLangObjectNull) {


          infoEditHandler.showCertificates();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // infoEditHandler != null
        boolean infoEditHandlerJavaLangObjectNull = false;
        // infoEditHandler
        SkillsView infoEditHandler = this.infoEditHandler;


        infoEditHandlerJavaLangObjectNull = (infoEditHandler) != (null);
        if (infoEditHandlerJavaLangObjectNull) {


          infoEditHandler.openInterestChoose();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // infoHandler != null
        boolean infoHandlerJavaLangObjectNull = false;
        // infoHandler
        MedalViewModel infoHandler = this.infoHandler;


        infoHandlerJavaLangObjectNull = (infoHandler) != (null);
        if (infoHandlerJavaLangObjectNull) {


          infoHandler.complete();
        }
        break;
      }
    }
  }
}

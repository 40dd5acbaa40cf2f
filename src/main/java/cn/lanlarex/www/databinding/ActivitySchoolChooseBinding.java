/*
 * Binds the school choice screen: a back icon and a title text inside the root layout, plus a
 * RecyclerView found by id, all held in a 4-slot array. Clicks on the icon and on the title go
 * through two callback listeners with source ids 1 and 2 into _internalCallbackOnClick, which
 * calls the current listener or presenter. setPresenter and setListener (variable ids 46 and 47)
 * only store the object and set bits 0x1 and 0x2. The click listeners themselves are attached in
 * executeBindings only when the full-refresh bit 0x4 set by invalidateAll is present.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.presenter.MedalView;
import cn.lanlarex.www.ui.perfect.presenter.SimplePresenter;

public class ActivitySchoolChooseBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final IncludedLayouts sIncludes2 = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final ImageView backIcon;
  
  private final RelativeLayout backLayout;
  
  private final View.OnClickListener backClickListener;
  
  private final View.OnClickListener submitClickListener;
  
  private MedalView presenter;
  
  private SimplePresenter listener;
  
  private long mDirtyFlags = -1L;
  
  public final RecyclerView recyclerView;
  
  private final TextView titleText;
  
  static {
    // The RecyclerView is found by its id and placed in slot 3, so it carries no binding tag and
    // has no tag to clear.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  
  public ActivitySchoolChooseBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes2, sViewsWithIds);
    this.backLayout = (RelativeLayout)bindings[0];
    this.backLayout.setTag(null);
    this.backIcon = (ImageView)bindings[1];
    this.backIcon.setTag(null);
    this.titleText = (TextView)bindings[2];
    this.titleText.setTag(null);
    this.recyclerView = (RecyclerView)bindings[3];
    setRootTag(root);
    // Source id 1 belongs to the back icon and 2 to the title; these are the ids that
    // _internalCallbackOnClick switches on.
    this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    this.submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is what makes executeBindings attach the click listeners; the constructor calls
      // this method, so the listeners are attached on the first pass.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (46 == variableId) {
      setPresenter((MedalView)variable);
    } else if (47 == variableId) {
      setListener((SimplePresenter)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setPresenter(MedalView Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  
  public void setListener(SimplePresenter Listener) {
    this.listener = Listener;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    MedalView presenter = this.presenter;
    SimplePresenter listener = this.listener;
    // Only a full refresh attaches the listeners; setting a presenter or listener sets just 0x1 or
    // 0x2 and needs no reattachment, because the callback reads the fields at click time.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.backIcon.setOnClickListener(this.backClickListener);
      this.titleText.setOnClickListener(this.submitClickListener);
    } 
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    boolean listenerJavaLangObjectNull;
    switch (sourceId) {
      case 2:
        // A title click calls onTitleClick on the MedalView stored as presenter; with no presenter
        // set, the click does nothing.
        listenerJavaLangObjectNull = (this.presenter != null);
        if (listenerJavaLangObjectNull)
          this.presenter.onTitleClick(); 
        break;
      case 1:
        // A back-icon click calls onBackClick on the SimplePresenter stored as listener; the call
        // is skipped while it is null.
        listenerJavaLangObjectNull = (this.listener != null);
        if (listenerJavaLangObjectNull)
          this.listener.onBackClick(); 
        break;
    } 
  }
  
  public static ActivitySchoolChooseBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag differs from this layout's tag string raises a RuntimeException that names
    // the tag found.
    if ("layout/activity_school_choose_0".equals(view.getTag()))
      return new ActivitySchoolChooseBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Binds a layout whose root RelativeLayout contains a FrameLayout found by id, and exposes both
 * through the superclass fields. It has no included layouts, variables or observed fields, so a
 * binding pass only clears a dirty-flag word guarded by this object's lock.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import cn.lanlarex.www.R;

public class FragmentContentBinding extends FrameContainerBindingBase {

  private static final IncludedLayouts INCLUDES =
      null;
  private static final SparseIntArray SPARSE_INDEXES;

  static {
    SPARSE_INDEXES = new SparseIntArray();
    SPARSE_INDEXES.put(R.id.fragment_content, 1);
  }

  private long dirtyFlags = -1L;

  public FragmentContentBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 is the root and slot 1 the view with id fragment_content. The null include
    // table means nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES,
        SPARSE_INDEXES));
  }

  private FragmentContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RelativeLayout) bindings[0]
    );
    // The root slot is the container, so its tag is cleared here before setRootTag stores this
    // binding on the same view.
    this.containerLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}

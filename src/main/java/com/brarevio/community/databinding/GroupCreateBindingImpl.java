/*
 * Binds the group-creation layout to a GroupCreatePresenter through five click listeners whose
 * callbacks route back into onItemClick. The constructor maps the view tree, creates the listeners
 * and calls invalidateAll, which sets the full-rebind bit and schedules executeBindings.
 * executeBindings attaches the listeners only on that full rebind. setPresenter just stores the
 * presenter, because onItemClick reads the field at click time and so uses the latest value.
 * Setters and the binding pass both touch mDirtyFlags only under this object's lock.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.community.R;
import com.brarevio.community.click.ViewClickListener;
import com.brarevio.community.group.presenter.GroupCreatePresenter;

public class GroupCreateBindingImpl extends GroupCreateBinding implements ViewClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the layout ids of views without binding expressions to slots 6 to 13 of the array
   * mapBindings fills; slots 0 to 5 are the root and the views whose tags are cleared in the
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.group_create_size_limit, 6);
    sViewsWithIds.put(R.id.et_group_name, 7);
    sViewsWithIds.put(R.id.group_create_public_title, 8);
    sViewsWithIds.put(R.id.group_create_public_selector, 9);
    sViewsWithIds.put(R.id.group_create_intrest_title, 10);
    sViewsWithIds.put(R.id.group_create_intrest_selector, 11);
    sViewsWithIds.put(R.id.group_create_add_member, 12);
    sViewsWithIds.put(R.id.group_create_rv, 13);
  }

  // views
  private final LinearLayout mRoot;
  // variables
  private long mDirtyFlags = -1;

  public GroupCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private GroupCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[6]
    );
    // Clears the tags these views carried when they were found, so the tags do not stay on the
    // views.
    this.createLayout.setTag(null);
    this.addMemberIcon.setTag(null);
    this.publicSelector.setTag(null);
    this.interestSelectorLayout.setTag(null);
    this.publicSelectorLayout.setTag(null);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 4);
    mCallback2 = new ViewClickListener(this, 5);
    mCallback3 = new ViewClickListener(this, 2);
    mCallback4 = new ViewClickListener(this, 3);
    mCallback5 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending bits instead of OR-ing into them; 0x2 alone is enough because the
      // full-rebind branch covers everything this binding sets on views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the presenter variable is known here; any other id returns false and changes nothing.
    if (com.brarevio.community.BR.groupCreatePresenter == variableId) {
      setPresenter((GroupCreatePresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(GroupCreatePresenter Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a new presenter needs no view
      // updates: the listeners look it up on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.brarevio.community.BR.groupCreatePresenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count zero), so there is never anything to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a setter that runs during binding sets
      // fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brarevio.community.group.presenter.GroupCreatePresenter Presenter = presenter;
    // After invalidateAll the flags are 0x2 and all five listeners are set; after setPresenter
    // alone they are 0x1 and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.createLayout.setOnClickListener(mCallback2);
      this.addMemberIcon.setOnClickListener(mCallback5);
      this.publicSelector.setOnClickListener(mCallback3);
      this.interestSelectorLayout.setOnClickListener(mCallback1);
      this.publicSelectorLayout.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onItemClick(int position,
      android.view.View callbackArg_0) {
    // Each case reads the presenter at click time and ignores the click while it is still null;
    // case 2 passes the clicked view on to submit.
    switch (position) {
      case 4: {
        com.brarevio.community.group.presenter.GroupCreatePresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.setCreateType(1);
        }
        break;
      }
      case 5: {
        com.brarevio.community.group.presenter.GroupCreatePresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.close();
        }
        break;
      }
      case 2: {
        com.brarevio.community.group.presenter.GroupCreatePresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.submit(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.brarevio.community.group.presenter.GroupCreatePresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.setCreateType(3);
        }
        break;
      }
      case 1: {
        com.brarevio.community.group.presenter.GroupCreatePresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.openMemberPicker();
        }
        break;
      }
    }
  }

  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback5;
  /* dirty flags
      0x1L: presenter
      0x2L: rebind everything
  */
}

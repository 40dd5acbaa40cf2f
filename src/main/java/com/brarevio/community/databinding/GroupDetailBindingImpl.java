/*
 * Binds a group detail screen to a GroupVo and a GroupDetailPresenter. Each setter records a dirty
 * bit and requests a rebind. executeBindings writes the group name to titleText, and also to the
 * stub's binding once it is inflated. On a full rebind it also attaches three click listeners and
 * a text watcher. The watcher makes the title two-way: through groupNameCallback, edits to
 * titleText are written back into the group. Clicks arrive in onItemClick, which reads the current
 * group and presenter at click time.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarevio.community.R;
import com.brarevio.community.click.ViewClickListener;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupDetailPresenter;

public class GroupDetailBindingImpl extends GroupDetailBinding implements ViewClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 9 holds the view with the platform content id, which the private constructor casts to the
   * FrameLayout createLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.stub_group_deleted, 5);
    sViewsWithIds.put(R.id.group_main_recyclerView, 6);
    sViewsWithIds.put(R.id.group_head_title_layout, 7);
    sViewsWithIds.put(R.id.group_head_icon_layout, 8);
    sViewsWithIds.put(android.R.id.content, 9);
  }

  /**
   * Runs when titleText's text changes, once executeBindings has installed the watcher; it copies
   * the current text into group.groupName and drops the edit if no group is set.
   */
  private InverseBindingListener groupNameCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of group.groupName
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
      com.brarevio.community.group.models.GroupVo group = GroupDetailBindingImpl.this.group;
      // group != null
      boolean groupJavaLangObjectNull = false;
      groupJavaLangObjectNull = (group != null);
      if (groupJavaLangObjectNull) {
        group.setGroupName(((java.lang.String) callbackArg_0));
      }
    }
  };
  // variables
  private long mDirtyFlags = -1;

  public GroupDetailBindingImpl(DataBindingComponent bindingComponent, View root
  ) {
    // Ten slots, 0 to 9, matching the indexes the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private GroupDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , new ViewStubProxy((android.view.ViewStub) bindings[5])
        , (android.widget.RelativeLayout) bindings[0]
    );
    this.avatarImage.setTag(null);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.deletedText.setTag(null);
    // Links the proxy to this binding so the stub's layout, once inflated, is bound as part of
    // this one.
    this.deletedStub.setContainingBinding(this);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ViewClickListener(this, 3);
    mCallback2 = new ViewClickListener(this, 2);
    mCallback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit; it also falls inside the 0x5 mask, so a full rebind writes the
      // group values as well as attaching the listeners.
      mDirtyFlags = 0x4L;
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
    if (com.brarevio.community.BR.group == variableId) {
      setGroup((GroupVo) variable);
    } else if (com.brarevio.community.BR.groupDetailPresenter == variableId) {
      setPresenter((GroupDetailPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroup(GroupVo Group) {
    this.group = Group;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.brarevio.community.BR.group);
    super.requestRebind();
  }

  @Override
  public void setPresenter(GroupDetailPresenter Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      // 0x2 lies outside both masks that executeBindings tests, so a new presenter alone rebinds
      // only the stub's binding; onItemClick picks the presenter up on the next click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.brarevio.community.BR.groupDetailPresenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so bits set during this pass survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String groupGroupName = null;
    com.brarevio.community.group.models.GroupVo group = this.group;
    com.brarevio.community.group.presenter.GroupDetailPresenter Presenter = presenter;
    boolean groupNotNull = false;
    int iconVisibility = 0;

    // Mask 0x5 means the group changed or a full rebind; for example setGroup(null) gives 0x1, so
    // groupGroupName stays null, iconVisibility becomes GONE and the title is cleared below.
    if ((dirtyFlags & 0x5L) != 0) {
      if (group != null) {
        // read group.groupName
        groupGroupName = group.getGroupName();
      }
      // read group != null
      groupNotNull = (group != null);
      if ((dirtyFlags & 0x5L) != 0) {
        if (groupNotNull) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      iconVisibility = groupNotNull ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.avatarImage.setOnClickListener(mCallback1);
      this.iconImage.setOnClickListener(mCallback2);
      // Attaches a watcher whose only callback is groupNameCallback, so every text change in
      // titleText is pushed into group.groupName.
      TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, groupNameCallback);
      this.deletedText.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.iconImage.setVisibility(iconVisibility);
      TextViewBindingAdapter.setText(this.titleText, groupGroupName);
      // The stub's binding receives the name through its title variable only if it is already
      // inflated; otherwise nothing is sent.
      if (deletedStub.isInflated()) { deletedStub.getBinding().setVariable(com.brarevio.community.BR.title, groupGroupName); }
    }
    // Runs any pending bindings of the inflated stub on every pass, whatever the dirty bits are.
    if (deletedStub.getBinding() != null) {
      executeBindingsOn(deletedStub.getBinding());
    }
  }

  @Override
  public final void onItemClick(int position,
      android.view.View callbackArg_0) {
    // Cases 3 and 2 pass the current group, which may be null, to the presenter; every case does
    // nothing while the presenter is unset.
    switch (position) {
      case 3: {
        com.brarevio.community.group.models.GroupVo group = this.group;
        com.brarevio.community.group.presenter.GroupDetailPresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.showFeedTypeDialog(group);
        }
        break;
      }
      case 2: {
        com.brarevio.community.group.models.GroupVo group = this.group;
        com.brarevio.community.group.presenter.GroupDetailPresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.openGroupInfo(group);
        }
        break;
      }
      case 1: {
        com.brarevio.community.group.presenter.GroupDetailPresenter Presenter = presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        PresenterJavaLangObjectNull = (Presenter != null);
        if (PresenterJavaLangObjectNull) {
          Presenter.exit();
        }
        break;
      }
    }
  }

  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;
  /* dirty flags
      0x1L: group
      0x2L: presenter
      0x4L: rebind everything
      0x8L / 0x10L: group == null / group != null
  */
}

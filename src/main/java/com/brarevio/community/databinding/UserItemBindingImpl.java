/*
 * Shows one UserVo in a row: a head photo loaded through GroupViewBindings.loadHeadPhoto, two
 * icons shown or hidden by user flags, and three texts, two of which also hide by user flags.
 * setUser stores the user, marks it dirty and requests a rebind. executeBindings then reads every
 * user property once and writes all the target views together. No click listeners are attached
 * here.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.community.group.presenter.GroupViewBindings;

public class UserItemBindingImpl extends UserItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id table, mapBindings fills all seven slots, 0 to 6, and the constructor clears the
   * tag of each of those views.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final android.widget.RelativeLayout mboundView0;
  // variables
  private long mDirtyFlags = -1;

  public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.lanlarex.www.utils.imageloader.UWImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
    );
    this.avatarImage.setTag(null);
    this.certifiedIcon.setTag(null);
    this.memberIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.workstageText.setTag(null);
    this.jobText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit; together with 0x1 it forms the 0x3 mask that executeBindings
      // tests before it touches any view.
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
    if (com.brarevio.community.BR.user == variableId) {
      // setUser is called for the user id only; other ids return false and leave the binding
      // unchanged.
      setUser((UserVo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Notifies listeners of the user property before it schedules the rebind; the views change only
   * when executeBindings runs.
   */
  public void setUser(UserVo User) {
    this.user = User;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.brarevio.community.BR.user);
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
      dirtyFlags = mDirtyFlags;
      // Copies and clears under the lock, so a setUser during binding leaves a bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String userWorkstage = null;
    boolean userMember = false;
    boolean userHasWorkstage = false;
    java.lang.String userJob = null;
    UserVo user = this.user;
    boolean userHasJob = false;
    java.lang.String userHeadImageUrl = null;
    int memberVisibility = 0;
    java.lang.String userRealname = null;
    boolean certified = false;
    int workstageVisibility = 0;
    int jobVisibility = 0;
    int userEnterType = 0;
    int certifiedVisibility = 0;

    // Runs when the user changed (0x1) or on a full rebind (0x2); with a null user every read is
    // skipped, so the texts stay null and every flag false, which hides all four views governed by
    // visibility below.
    if ((dirtyFlags & 0x3L) != 0) {
        if (user != null) {
          // read user.workstage
          userWorkstage = user.getWorkstage();
          // read user.member
          userMember = user.isMember();
          // read user.hasWorkstage
          userHasWorkstage = user.hasWorkstage();
          // read user.job
          userJob = user.getJob();
          // read user.headImageUrl
          userHeadImageUrl = user.getHeadImageUrl();
          // read user.hasJob
          userHasJob = user.hasJob();
          // read user.realname
          userRealname = user.getRealname();
          // read user.enterType
          userEnterType = user.getEnterType();
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (userMember) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (userHasWorkstage) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (userHasJob) {
            dirtyFlags |= 0x8L;
          } else {
            dirtyFlags |= 0x4L;
          }
        }

        // Each flag maps straight to VISIBLE or GONE, never INVISIBLE, so a hidden view takes no
        // space in the row.
        memberVisibility = userMember ? View.VISIBLE : View.GONE;
        workstageVisibility = userHasWorkstage ? View.VISIBLE : View.GONE;
        jobVisibility = userHasJob ? View.VISIBLE : View.GONE;

        // read user.enterType == 3
        certified = (userEnterType) == 3;
        if ((dirtyFlags & 0x3L) != 0) {
          if (certified) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }

        // read user.enterType == 3 ? View.VISIBLE : View.GONE
        certifiedVisibility = (certified) ? (View.VISIBLE) : (View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Passes the URL to loadHeadPhoto even when it is null because no user is set.
      GroupViewBindings.loadHeadPhoto(this.avatarImage, userHeadImageUrl);
      this.certifiedIcon.setVisibility(certifiedVisibility);
      this.memberIcon.setVisibility(memberVisibility);
      TextViewBindingAdapter.setText(this.nameText, userJob);
      this.nameText.setVisibility(jobVisibility);
      TextViewBindingAdapter.setText(this.workstageText, userRealname);
      TextViewBindingAdapter.setText(this.jobText, userWorkstage);
      this.jobText.setVisibility(workstageVisibility);
    }
  }

  /* dirty flags
      0x1L: user
      0x2L: rebind everything
      0x4L / 0x8L: user.hasJob false / true
      0x10L / 0x20L: user.enterType != 3 / == 3
      0x40L / 0x80L: user.member false / true
      0x100L / 0x200L: user.hasWorkstage false / true
  */
}

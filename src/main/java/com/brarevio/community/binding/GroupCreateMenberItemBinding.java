/*
 * Binds one member row of the group-creation list to a UserVo. setUser stores the user and marks
 * bit 1 dirty. On the next pass, executeBindings reads the name, job, workstage, avatar URL,
 * membership and enter type from the user, falling back to null, false or 0 when the user is null.
 * Texts are set from those values, and the job and workstage lines show only when the user reports
 * having them. The vip icon shows for members, the enter-type icon only for enter type 3, and the
 * avatar is loaded through GroupBindings.loadHeadPhoto.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.viewMode.GroupBindings;

public class GroupCreateMenberItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is captured through a cleared layout tag, so no id lookup table
     * is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final UWImageView avatarImage;
    public final ImageView enterTypeIcon;
    public final ImageView vipIcon;
    public final TextView jobText;
    public final TextView nameText;
    public final TextView workstageText;
    private final RelativeLayout rootLayout;
    private UserVo user;
    /**
     * Bit 1 is the user and bit 2 a full rebind; -1 keeps the row pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public GroupCreateMenberItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root and slots 1 to 6 are the bound views, whose tags are
        // cleared after they are captured.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarImage = ((UWImageView) bindings[1]);
        this.avatarImage.setTag(null);
        this.enterTypeIcon = ((ImageView) bindings[3]);
        this.enterTypeIcon.setTag(null);
        this.vipIcon = ((ImageView) bindings[4]);
        this.vipIcon.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.jobText = ((TextView) bindings[6]);
        this.jobText.setTag(null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag(null);
        this.workstageText = ((TextView) bindings[5]);
        this.workstageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 2, which on its own satisfies the mask 3 used in
            // executeBindings.
            mDirtyFlags = 2;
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
        // Any other variable id is rejected with false.
        if (39 == variableId) {
            setUser((UserVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The row is not updated here; the change appears on the binding pass that requestRebind
     * schedules.
     */
    public void setUser(UserVo user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a setUser during this pass schedules
        // a further pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userHeadImageUrl = null;
        boolean userHasWorkstage = false;
        java.lang.String userJob = null;
        int userHasWorkstageViewVISIBLEViewGONE = 0;
        int userHasJobViewVISIBLEViewGONE = 0;
        int userIsMemberViewGONEViewVISIBLE = 0;
        boolean userHasJob = false;
        int userEnterType = 0;
        java.lang.String userWorkstage = null;
        int userEnterTypeInt3ViewVISIBLEViewGONE = 0;
        boolean userEnterTypeInt3 = false;
        java.lang.String userRealname = null;
        boolean userIsMember = false;
        UserVo user = this.user;
        // Mask 3 means the user changed or everything is invalid; either way every view is
        // refreshed from the same snapshot of this.user.
        if ((dirtyFlags & 3) != 0) {


            // A null user yields false flags, null strings and enter type 0, so every optional
            // view below goes GONE and each text receives null.
            userHasWorkstage = user != null ? user.hasWorkstage() : false;
            userHasJob = user != null ? user.hasJob() : false;
            userIsMember = user != null ? user.isMember() : false;
            userRealname = user != null ? user.getRealname() : null;
            userJob = user != null ? user.getJob() : null;
            userEnterType = user != null ? user.getEnterType() : 0;
            userWorkstage = user != null ? user.getWorkstage() : null;
            userHeadImageUrl = user != null ? user.getHeadImageUrl() : null;
            // These bits mark which side of each condition holds within this pass; they live in a
            // local and are gone when the method returns.
            if ((dirtyFlags & 3) != 0) {
                if (userHasWorkstage) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (userHasJob) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (userIsMember) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            userHasWorkstageViewVISIBLEViewGONE = userHasWorkstage ? View.VISIBLE
                    : View.GONE;
            userHasJobViewVISIBLEViewGONE = userHasJob ? View.VISIBLE
                    : View.GONE;
            // vipIcon shows when isMember() is true and hides otherwise.
            userIsMemberViewGONEViewVISIBLE = userIsMember ? View.VISIBLE
                    : View.GONE;

            // Example: getEnterType() returning 3 makes the enter-type icon VISIBLE, while 0, 1 or
            // any other value hides it.
            userEnterTypeInt3 = (userEnterType == 3);
            if ((dirtyFlags & 3) != 0) {
                if (userEnterTypeInt3) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            userEnterTypeInt3ViewVISIBLEViewGONE = userEnterTypeInt3 ? View.VISIBLE
                    : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            // The URL may be null when the user is null or has none, and loadHeadPhoto receives it
            // as it is.
            GroupBindings.loadHeadPhoto(this.avatarImage, userHeadImageUrl);
            this.enterTypeIcon.setVisibility(userEnterTypeInt3ViewVISIBLEViewGONE);
            this.vipIcon.setVisibility(userIsMemberViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.jobText, userJob);
            this.jobText.setVisibility(userHasJobViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, userRealname);
            TextViewBindingAdapter.setText(this.workstageText, userWorkstage);
            this.workstageText.setVisibility(userHasWorkstageViewVISIBLEViewGONE);
        }
    }

    /**
     * Throws unless the root's tag names this row layout, so a mismatched view fails at bind time.
     */
    public static GroupCreateMenberItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/group_create_menber_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupCreateMenberItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

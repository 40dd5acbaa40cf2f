/*
 * Binds the eight views of feed2_group_main_header and fills the name and summary texts from a
 * GroupVo. setGroup, setViewModel and setAdapter each store their value, set their own flag bit
 * and request a rebind; setAdapter does not call notifyPropertyChanged. executeBindings copies and
 * clears the flags under the lock, then writes both texts when the group bit or the full-refresh
 * bit is set.
 */
package com.brarevio.feed2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.widget.FiveHeadView;
import com.brarevio.feed2.BR;
import com.brarevio.feed2.adapter.GroupMainAdapter;
import com.brarevio.feed2.viewMode.GroupMainViewModel;

/**
 * The feed module's group page header (layout feed2_group_main_header): cover image, name,
 * summary, member heads, the joined-state row, the "all" count and the action button. The group's
 * name and summary are bound here; the adapter fills the rest. Dirty bits: 0x1 group, 0x2 view
 * model, 0x4 adapter, 0x8 full refresh.
 */
public class GroupMainHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final UWImageView groupImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final FiveHeadView groupMembers;
    @NonNull
    public final LinearLayout joinedLayout;
    @NonNull
    public final TextView allText;
    @NonNull
    public final TextView actionButton;

    @Nullable
    private GroupVo mGroup;
    @Nullable
    private GroupMainViewModel mViewModel;
    @Nullable
    private GroupMainAdapter mAdapter;
    private long mDirtyFlags = -1L;

    public GroupMainHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array; indices 0 to 7 are the ones cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GroupMainHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.groupImage = (UWImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.summaryText = (TextView) bindings[3];
        this.groupMembers = (FiveHeadView) bindings[4];
        this.joinedLayout = (LinearLayout) bindings[5];
        this.allText = (TextView) bindings[6];
        this.actionButton = (TextView) bindings[7];
        // Tags are cleared on the root and on the two text views that executeBindings writes.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes the 0x9 text test below, so the texts are written on every full refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setVariable accepts only the group and viewModel ids, so an adapter can be set only
        // through setAdapter.
        if (BR.group == variableId) {
            setGroup((GroupVo) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GroupMainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setGroup(@Nullable GroupVo group) {
        this.mGroup = group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    public void setViewModel(@Nullable GroupMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setAdapter(@Nullable GroupMainAdapter adapter) {
        // Unlike the other two setters, this one sends no property-change notification.
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass marks the next pass
            // instead.
            mDirtyFlags = 0;
        }
        // Reading mGroup once makes both texts come from the same object, even if setGroup runs
        // during this pass.
        GroupVo group = mGroup;
        // A null group shows empty texts.
        if ((dirtyFlags & 0x9L) != 0) {
            this.nameText.setText(group == null ? null : group.getGroupName());
            this.summaryText.setText(group == null ? null : group.getGroupSummary());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }
}

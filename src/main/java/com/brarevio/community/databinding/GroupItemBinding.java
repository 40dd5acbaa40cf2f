/*
 * Binds one group into a list item and opens that group's detail on click. setGroup and
 * setListener store their value, set bits 0x1 and 0x2 and request a rebind, while invalidateAll
 * sets 0x4. executeBindings fills every view from the group when 0x1 or 0x4 is set. It attaches
 * the click listener only on the full rebind, since onItemClick reads the group and navigator
 * fields when the click happens.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.BR;
import com.brarevio.community.click.ViewClickListener;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupNavigator;
import com.brarevio.community.group.presenter.GroupViewBindings;
import com.brarevio.community.group.widget.FiveHeadView;

import java.util.List;

public class GroupItemBinding extends GroupItemBaseBinding implements
        ViewClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout root;

    public GroupItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a nine-slot array by binding tag: 0 is the root, 1 the clickable layout, and 2 to
        // 8 the item views in the order the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (FiveHeadView) bindings[4]
                , (UWImageView) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
        );
        this.groupIntroText.setTag(null);
        this.groupMembersIcon.setTag(null);
        this.groupPicImage.setTag(null);
        this.groupSizeText.setTag(null);
        this.groupStyleImage.setTag(null);
        this.groupStyleText.setTag(null);
        this.groupTitleText.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll queues the first pass, which attaches it to rootLayout.
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The group arrives under BR.groupItem, and setGroup notifies that same id.
        if (BR.groupItem == variableId) {
            setGroup((GroupVo) variable);
        } else if (BR.listener == variableId) {
            setListener((GroupNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroup(@Nullable GroupVo Group) {
        this.group = Group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupItem);
        super.requestRebind();
    }

    public void setListener(@Nullable GroupNavigator Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock keeps a setter that runs during binding from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupVo group = this.group;
        GroupNavigator listener = this.listener;

        List<UserVo> groupMemberList = null;
        String postCountString = null;
        String groupImage = null;
        int memberCount = 0;
        String groupName = null;
        boolean moreThan99 = false;

        // 0x5 is group or full rebind. A null group leaves the member list, image and name null
        // and the count 0.
        if ((dirtyFlags & 0x5L) != 0) {
            String postCount = null;
            if (group != null) {
                groupMemberList = group.getGroupMemberList();
                postCount = group.getPostCount();
                groupImage = group.getGroupImage();
                memberCount = group.getMemberCount();
                groupName = group.getGroupName();
            }

            postCountString = String.valueOf(postCount);

            // Example: 150 members sets 0x10 and the size text becomes the more_than_99 string; 42
            // sets 0x8 and it becomes "42".
            moreThan99 = memberCount > 99;

            if ((dirtyFlags & 0x5L) != 0) {
                if (moreThan99) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Neither a setter nor invalidateAll stores 0x8; it is set just above only when the count
        // is 99 or less, so this string is built only when it will be shown.
        String memberCountString =
                ((dirtyFlags & 0x8L) != 0) ? String.valueOf(memberCount) : null;
        // Null when the group section did not run, matching the setText calls below that are
        // skipped then.
        String groupSizeTextString = ((dirtyFlags & 0x5L) != 0)
                ? (moreThan99 ? groupSizeText.getResources().getString(R.string.more_than_99)
                        : memberCountString)
                : null;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.groupIntroText, postCountString);
            // Member avatars, the rounded picture, the style icon and the status background are
            // drawn by GroupViewBindings helpers that may receive a null group or list.
            GroupViewBindings.bindMembers(this.groupMembersIcon, groupMemberList);
            GroupViewBindings.loadRoundedImage(this.groupPicImage, groupImage);
            TextViewBindingAdapter.setText(this.groupSizeText, groupSizeTextString);
            GroupViewBindings.bindGroupIcon(this.groupStyleImage, group);
            GroupViewBindings.bindStatusBackground(this.groupStyleText, group);
            TextViewBindingAdapter.setText(this.groupTitleText, groupName);
        }
        // Only the full-rebind bit reattaches the listener; a new navigator takes effect through
        // onItemClick without it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final View.OnClickListener mCallback;

    /**
     * Slot 1 of the bindings array; it is the view whose clicks reach onItemClick.
     */
    private final RelativeLayout rootLayout;

    /**
     * Reads group and navigator at click time and calls openGroupDetail with the current group,
     * which may be null; with no navigator nothing happens.
     */
    @Override
    public final void onItemClick(int position, View view) {
        GroupVo group = this.group;
        GroupNavigator listener = this.listener;
        boolean listenerJavaLangObjectNull = (listener != null);
        if (listenerJavaLangObjectNull) {
            listener.openGroupDetail(group);
        }
    }
}

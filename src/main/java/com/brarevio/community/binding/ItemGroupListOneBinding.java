/*
 * Binds one group row in a list from a GroupVo and a GroupEntryViewModel. Setting the group sets
 * bit 0x1 and setting the model sets bit 0x2, each followed by a rebind request. executeBindings
 * fills the row's name, post count, member count, member heads, image, icon and status tag from
 * the group alone. It attaches the row's click listener only on a full rebind (0x4). A click reads
 * the current group and model and asks the model to open that group, so setting the model alone
 * changes only what a click does.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.viewMode.GroupBindings;
import com.brarevio.community.group.viewMode.GroupEntryViewModel;
import com.brarevio.community.group.widget.FiveHeadView;

import java.util.List;

public class ItemGroupListOneBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * All nine views carry binding tags, so none needs to be found by id.
     */
    private static final SparseIntArray viewIdMap = null;

    public final TextView postCountText;
    public final FiveHeadView memberHeads;
    public final UWImageView groupImage;
    public final TextView memberCountText;
    public final ImageView bannerIcon;
    public final TextView tagText;
    public final TextView nameText;
    private final FrameLayout container;
    private final RelativeLayout clickArea;
    private final View.OnClickListener clickCallback;
    private GroupVo group;
    private GroupEntryViewModel viewModel;
    /**
     * Bits: 0x1 group, 0x2 view model, 0x4 full rebind; 0x8 and 0x10 are set during a pass to
     * record whether the member count was at most 99 or above it.
     */
    private long dirtyFlags = -1L;

    public ItemGroupListOneBinding(DataBindingComponent bindingComponent,
                                   View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 9, includes, viewIdMap);
        this.postCountText = (TextView) bindings[7];
        this.postCountText.setTag(null);
        this.memberHeads = (FiveHeadView) bindings[4];
        this.memberHeads.setTag(null);
        this.groupImage = (UWImageView) bindings[2];
        this.groupImage.setTag(null);
        this.memberCountText = (TextView) bindings[6];
        this.memberCountText.setTag(null);
        this.bannerIcon = (ImageView) bindings[3];
        this.bannerIcon.setTag(null);
        this.tagText = (TextView) bindings[8];
        this.tagText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (RelativeLayout) bindings[1];
        this.clickArea.setTag(null);
        setRootTag(root);
        this.clickCallback = new OnClickListener(
                this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which both the group block and the listener block
            // accept, so the first pass binds everything.
            dirtyFlags = 0x4L;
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
        // Ids 5 and 7 are matched; any other id returns false.
        if (5 == variableId) {
            setGroup((GroupVo) variable);
        } else if (7 == variableId) {
            setViewModel((GroupEntryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroup(GroupVo group) {
        this.group = group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(GroupEntryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupVo group = this.group;
        GroupEntryViewModel viewModel = this.viewModel;
        boolean groupMemberCountGreaterThan99 = false;
        String postCountString = null;
        List<UserVo> groupGroupMemberList = null;
        String groupGroupImage = null;
        String groupGroupName = null;
        int groupMemberCount = 0;

        // 0x5 means the group changed or a full rebind is running; no row value reads the view
        // model.
        if ((dirtyFlags & 0x5L) != 0) {
            String groupPostCount = null;
            // With a null group, the list, image, name and post count stay null and the member
            // count stays 0.
            if (group != null) {
                groupGroupMemberList = group.getGroupMemberList();
                groupGroupImage = group.getGroupImage();
                groupGroupName = group.getGroupName();
                groupPostCount = group.getPostCount();
                groupMemberCount = group.getMemberCount();
            }

            // String.valueOf of a null reference yields the text "null", which is what the post
            // count view gets when the group or its post count is null.
            postCountString = String.valueOf(groupPostCount);
            // Example: 99 is not greater than 99, so it sets 0x8 and is shown as "99"; 100 sets
            // 0x10.
            groupMemberCountGreaterThan99 = groupMemberCount > 99;
            if ((dirtyFlags & 0x5L) != 0) {
                if (groupMemberCountGreaterThan99) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // The number is formatted only when bit 0x8 was set, for example 42 becomes "42"; when the
        // count is above 99 this stays null and is replaced just below.
        String memberCountString = (dirtyFlags & 0x8L) != 0 ? String.valueOf(groupMemberCount) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (groupMemberCountGreaterThan99) {
                // Read from the view's own resources, so the more_than_99 text follows the view's
                // configuration.
                memberCountString = memberCountText.getResources().getString(R.string.more_than_99);
            }
        } else {
            // Without a group change or full rebind the string is cleared, but it is then never
            // applied, because the block below is skipped too.
            memberCountString = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.postCountText, postCountString);
            // These helpers receive the group or its fields as they are, any of which may be null.
            GroupBindings.bindMembers(this.memberHeads, groupGroupMemberList);
            GroupBindings.loadRoundedImage(this.groupImage, groupGroupImage);
            TextViewBindingAdapter.setText(this.memberCountText, memberCountString);
            GroupBindings.bindGroupIcon(this.bannerIcon, group);
            GroupBindings.bindStatusBackground(this.tagText, group);
            TextViewBindingAdapter.setText(this.nameText, groupGroupName);
        }
        // The listener is attached on a full rebind only; later setGroup and setViewModel calls
        // leave it as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickArea.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {

        // localize variables for thread safety
        GroupVo group = this.group;
        boolean viewModelJavaLangObjectNull = false;
        GroupEntryViewModel viewModel = this.viewModel;


        // A click with no model does nothing; with a model, the group passed on may still be null
        // if none has been set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openGroupMain(group);
        }
    }

    public static ItemGroupListOneBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown and no
        // binding is created.
        if (!"layout/item_group_list_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupListOneBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

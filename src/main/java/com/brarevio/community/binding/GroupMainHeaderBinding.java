/*
 * Binds a group's header layout from three inputs: a view model, a joined flag and a group. Each
 * setter stores its input, sets that input's bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock. It then recomputes only the
 * views that depend on the marked inputs: name, summary, type icon, status visibility, and the
 * action and member-count texts through GroupBindings. Bit 0x8 stands for a full rebind, set by
 * invalidateAll from the constructor, so the first pass refreshes every bound view.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.viewMode.GroupBindings;
import com.brarevio.community.group.viewMode.GroupMainViewModel;
import com.brarevio.community.group.widget.FiveHeadView;

public class GroupMainHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the ids of the three views that have no binding expression to their slots 8, 9 and 10,
     * so mapBindings can find them by id rather than by tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.group_main_header_background, 8);
        viewIdMap.put(R.id.group_main_header_cover, 9);
        viewIdMap.put(R.id.group_main_no_data, 10);
    }

    public final TextView statusText;
    public final UWImageView headerBackground;
    public final ImageView headerCover;
    public final TextView summaryText;
    public final TextView actionText;
    public final FiveHeadView memberHeads;
    public final TextView typeText;
    public final TextView nameText;
    public final TextView noDataText;
    public final ImageView typeIcon;
    private final LinearLayout root;
    private GroupMainViewModel viewModel;
    private Boolean joined;
    private GroupVo group;
    /**
     * Bits: 0x1 view model, 0x2 joined, 0x4 group, 0x8 full rebind; bits above these are set
     * inside executeBindings to record which side of a condition was taken. The starting value of
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public GroupMainHeaderBinding(DataBindingComponent bindingComponent,
                                  View root) {
        super(bindingComponent, root, 0);
        // Collects 11 views into an array indexed by slot; tagged views fill slots 0 to 7 and the
        // views listed in viewIdMap fill slots 8 to 10.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 11, includes, viewIdMap);
        this.statusText = (TextView) bindings[7];
        // Each view that was found by its binding tag has the tag cleared once captured; the three
        // views found by id keep theirs.
        this.statusText.setTag(null);
        this.headerBackground = (UWImageView) bindings[8];
        this.headerCover = (ImageView) bindings[9];
        this.summaryText = (TextView) bindings[5];
        this.summaryText.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.memberHeads = (FiveHeadView) bindings[1];
        this.memberHeads.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.noDataText = (TextView) bindings[10];
        this.typeIcon = (ImageView) bindings[4];
        this.typeIcon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies every view even if no setter has been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by 0x8, and every guard in
            // executeBindings includes 0x8, so all branches run.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero bits mean a setter or invalidateAll has run since the last executeBindings
            // cleared them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id not matched returns false, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((GroupMainViewModel) variable);
        } else if (15 == variableId) {
            setJoined((Boolean) variable);
        } else if (10 == variableId) {
            setGroup((GroupVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GroupMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps bits already set by other setters, so one pass can apply several pending
            // changes.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setJoined(Boolean joined) {
        this.joined = joined;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setGroup(GroupVo group) {
        this.group = group;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets a later pass, instead of having its change cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupMainViewModel viewModel = this.viewModel;
        Boolean joined = this.joined;
        GroupVo group = this.group;
        String groupName = null;
        String groupSummary = null;
        int typeIconVisibility = 0;
        int summaryVisibility = 0;
        int statusVisibility = 0;
        Drawable typeIconDrawable = null;

        // 0xd covers the view model (0x1), the group (0x4) or a full rebind (0x8); the icon
        // drawable depends on both the model and the group.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xc covers only the group or a full rebind, since these values read nothing from the
            // view model.
            if ((dirtyFlags & 0xcL) != 0) {
                int groupType = 0;
                // With a null group, the type stays 0 and the name and summary stay null, so the
                // summary is hidden and the type icon is shown.
                if (group != null) {
                    groupType = group.getGroupType();
                    groupSummary = group.getGroupSummary();
                    groupName = group.getGroupName();
                }
                boolean groupTypeEqual1 = groupType == 1;
                boolean groupSummaryIsEmpty = TextUtils.isEmpty(groupSummary);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (groupTypeEqual1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (groupSummaryIsEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: a summary of "" or null gives GONE and "abc" gives VISIBLE; type 1
                // hides the icon, and any other type, including the 0 from a null group, shows it.
                summaryVisibility = groupSummaryIsEmpty ? View.GONE : View.VISIBLE;
                typeIconVisibility = groupTypeEqual1 ? View.GONE : View.VISIBLE;
            }

            int groupCategory = 0;
            if (viewModel != null) {
                // Without a view model the category stays 0, which selects the public drawable.
                groupCategory = viewModel.getGroupCategory(group);
            }
            boolean groupIsInterest = groupCategory == 1;
            if ((dirtyFlags & 0xdL) != 0) {
                if (groupIsInterest) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Category 1 selects group_main_interest; any other value selects group_main_public.
            typeIconDrawable = groupIsInterest
                    ? getDrawableFromResource(this.typeIcon, R.drawable.group_main_interest)
                    : getDrawableFromResource(this.typeIcon, R.drawable.group_main_public);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null joined into false, so the status text stays visible until
            // joined is set to true.
            boolean joinedValue = DynamicUtil.safeUnbox(joined);
            if ((dirtyFlags & 0xaL) != 0) {
                if (joinedValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            statusVisibility = joinedValue ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, groupSummary);
            this.summaryText.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.nameText, groupName);
            this.typeIcon.setVisibility(typeIconVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // These helpers receive the group and view model as they are, either possibly null,
            // and run again whenever either one changes.
            GroupBindings.bindApplyButton(this.actionText, group, viewModel);
            GroupBindings.bindMemberCount(this.typeText, group, viewModel);
            // The icon's visibility is set only under 0xc, but its drawable is set under 0xd, so a
            // change to the view model alone swaps the drawable and leaves the visibility
            // untouched.
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, typeIconDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind (0x8) reaches this, because the head size is the constant 40 and
            // depends on no input.
            this.memberHeads.setHeadSize(40.0F);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    public static GroupMainHeaderBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag; any other tag, including null, throws a
        // RuntimeException before a binding is built.
        if (!"layout/group_main_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupMainHeaderBinding(component, view);
    }
}

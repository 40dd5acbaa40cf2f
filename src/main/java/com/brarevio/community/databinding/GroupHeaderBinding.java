/*
 * Binds a group's header from three variables: the group, a GroupDetailPresenter and a public
 * flag. These are tracked as dirty bits 0x1, 0x2 and 0x4, with 0x8 for a full rebind.
 * executeBindings reads the current values once and runs each section only for its bits. Text and
 * visibility come from the group alone, the style icon and the GroupViewBindings helpers from
 * group and presenter, and the title visibility from the flag. The head size is applied only on a
 * full rebind.
 */
package com.brarevio.community.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.BR;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupDetailPresenter;
import com.brarevio.community.group.presenter.GroupViewBindings;
import com.brarevio.community.group.widget.FiveHeadView;

public class GroupHeaderBinding extends GroupSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id into slots 8 to 10 of the 11-slot array filled below; the
        // others come from binding tags.
        sViewsWithIds.put(R.id.group_main_header_background, 8);
        sViewsWithIds.put(R.id.group_main_header_cover, 9);
        sViewsWithIds.put(R.id.group_main_no_data, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public GroupHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GroupHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (UWImageView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (FiveHeadView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (ImageView) bindings[4]
        );
        // Only the seven views that executeBindings updates have their binding tag cleared; the
        // id-mapped views are passed up but not reset.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.memberCountText.setTag(null);
        this.headView.setTag(null);
        this.joinText.setTag(null);
        this.leaveText.setTag(null);
        this.arrowIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.group == variableId) {
            setGroup((GroupVo) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((GroupDetailPresenter) variable);
        } else if (BR.isPublic == variableId) {
            setPublic((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, which reruns both the group-only section (0x9) and the group-and-presenter
     * section (0xb).
     */
    @Override
    public void setGroup(@Nullable GroupVo Group) {
        this.group = Group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, which reruns only the 0xb section: the style drawable and the two
     * GroupViewBindings calls, not the summary or name text.
     */
    @Override
    public void setPresenter(
            @Nullable GroupDetailPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, which reruns only the title visibility.
     */
    @Override
    public void setPublic(@Nullable Boolean Public) {
        this.isPublic = Public;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPublic);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals snapshot the fields, so every section sees one consistent set of values even if a
        // setter runs meanwhile.
        GroupVo Group = this.group;
        GroupDetailPresenter Presenter = this.presenter;
        Boolean Public = this.isPublic;

        Drawable styleDrawable = null;
        String groupSummaryString = null;
        String groupNameString = null;
        int summaryVisibility = 0;
        int arrowVisibility = 0;
        int publicVisibility = 0;

        // 0xb is group, presenter or full rebind.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0x9 is group or full rebind. A null group leaves name and summary null and the type
            // 0, so the summary view is hidden and the arrow icon shown.
            if ((dirtyFlags & 0x9L) != 0) {
                int groupType = 0;
                if (Group != null) {
                    groupNameString = Group.getGroupName();
                    groupSummaryString = Group.getGroupSummary();
                    groupType = Group.getGroupType();
                }

                boolean summaryEmpty = TextUtils.isEmpty(groupSummaryString);
                boolean groupTypeIsOne = groupType == 1;

                if ((dirtyFlags & 0x9L) != 0) {
                    if (summaryEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (groupTypeIsOne) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // Example: a summary of "" or null gives GONE for subtitleText; group type 1 gives
                // GONE for arrowIcon, and any other type gives VISIBLE.
                summaryVisibility = summaryEmpty ? View.GONE : View.VISIBLE;
                arrowVisibility = groupTypeIsOne ? View.GONE : View.VISIBLE;
            }

            // style 1 shows the interest icon, any other style the public one
            boolean interestStyle =
                    ((Presenter != null) ? Presenter.getGroupStyle(Group) : 0) == 1;
            if ((dirtyFlags & 0xbL) != 0) {
                if (interestStyle) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Resolved through arrowIcon's context; with no presenter the style is 0 and the
            // public drawable is used.
            styleDrawable = AppCompatResources.getDrawable(arrowIcon.getContext(),
                    interestStyle ? R.drawable.group_main_interest
                            : R.drawable.group_main_public);
        }

        // 0xc is the public flag or full rebind; safeUnbox treats null as false, so true hides
        // titleText and false or null shows it.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean isPublicBoolean = ViewDataBinding.safeUnbox(Public);

            if ((dirtyFlags & 0xcL) != 0) {
                if (isPublicBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            publicVisibility = isPublicBoolean ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setVisibility(publicVisibility);
        }
        // Group-only results: the summary text and its visibility, the name into leaveText, and
        // the arrow icon's visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, groupSummaryString);
            this.subtitleText.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.leaveText, groupNameString);
            this.arrowIcon.setVisibility(arrowVisibility);
        }
        // Both helpers receive group and presenter, either of which may be null, and run again
        // whenever either one changes.
        if ((dirtyFlags & 0xbL) != 0) {
            GroupViewBindings.bindActionButton(this.memberCountText, Group, Presenter);
            GroupViewBindings.bindMemberCount(this.joinText, Group, Presenter);
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, styleDrawable);
        }
        // Only invalidateAll sets 0x8, so the 40f head size is applied on the first pass and after
        // a full invalidate, not on variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            GroupViewBindings.bindHeadSize(this.headView, 40f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the ten views of feed2_group_main, shows the group's name in the title, and wires three
 * click listeners to a GroupMainViewModel. setViewModel and setGroup each set their own bit and
 * request a rebind. executeBindings copies and clears the flags, rewrites the title when the group
 * bit or full-refresh bit is set, and installs listeners only on a full refresh. Last, it runs any
 * binding already inflated from the deleted-group stub. The listeners read mViewModel and mGroup
 * at click time, so they follow later setter calls.
 */
package com.brarevio.feed2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.feed2.BR;
import com.brarevio.feed2.R;
import com.brarevio.feed2.viewMode.GroupMainViewModel;

/**
 * The feed module's group page (layout feed2_group_main): the feed list, the fading title bar with
 * back and info buttons, the toolbar, the post bar that slides away while scrolling, and the stub
 * shown for a deleted group. Back finishes the page, info opens the group info and the post bar
 * opens the post dialog for the group. Dirty bits: 0x1 view model, 0x2 group, 0x4 full refresh.
 */
public class GroupMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The stub is found by its id rather than by a binding tag, and goes into slot 9, the last
        // of the ten.
        sViewsWithIds.put(R.id.stub_group_deleted, 9);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ViewStubProxy emptyStub;

    @Nullable
    private GroupMainViewModel mViewModel;
    @Nullable
    private GroupVo mGroup;
    private long mDirtyFlags = -1L;

    public GroupMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array; indices 0 to 9 are read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GroupMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        this.titleBar = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.settingButton = (ImageView) bindings[5];
        this.toolbar = (RelativeLayout) bindings[6];
        this.headerContainer = (FrameLayout) bindings[7];
        this.header = (LinearLayout) bindings[8];
        // Wrapping the stub in a ViewStubProxy lets getBinding return the inflated layout's
        // binding later, and setContainingBinding links that binding to this one.
        this.emptyStub = new ViewStubProxy((ViewStub) bindings[9]);
        this.emptyStub.setContainingBinding(this);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also passes the 0x6 title test below, so a full refresh rewrites the title too.
            mDirtyFlags = 0x4L;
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
        // Unknown ids fall to the final else and return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((GroupMainViewModel) variable);
        } else if (BR.group == variableId) {
            setGroup((GroupVo) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable GroupMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setGroup(@Nullable GroupVo group) {
        this.mGroup = group;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is the group bit 0x2 plus the full-refresh bit 0x4. For example, setGroup leaves the
        // flags at 0x2, and 0x2 & 0x6 is nonzero, so the title is set. A view-model change alone,
        // 0x1, leaves the title untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null group sets a null text, which clears the title.
            this.titleText.setText(mGroup == null ? null : mGroup.getGroupName());
        }
        // Installed once on a full refresh; the view model and group are read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewModel != null) {
                        mViewModel.finishPage();
                    }
                }
            });
            this.settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both values are needed, so a click before setGroup has run does nothing.
                    if (mViewModel != null && mGroup != null) {
                        mViewModel.openGroupInfo(mGroup);
                    }
                }
            });
            this.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header passes the current group to showShareDialog, under the same two
                    // null checks.
                    if (mViewModel != null && mGroup != null) {
                        mViewModel.showShareDialog(mGroup);
                    }
                }
            });
        }
        // getBinding stays null until the stub is inflated, so this runs only after that; it
        // flushes the inflated layout's pending bindings in the same pass.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}

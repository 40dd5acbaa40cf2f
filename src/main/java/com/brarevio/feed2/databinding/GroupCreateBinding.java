/*
 * Binds the eight views of feed2_group_create and wires four click listeners to a
 * GroupCreateViewModel. setViewModel, which setVariable also reaches, records the model, sets a
 * flag bit and asks for a rebind. executeBindings later copies and clears the flags, and installs
 * the listeners only when the full-refresh bit is set. The listeners read mViewModel when clicked,
 * so a model set after the first pass is still used without reinstalling them. onFieldChange
 * always returns false, so field changes never trigger a rebind.
 */
package com.brarevio.feed2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.community.group.viewMode.GroupCreateViewModel;
import com.brarevio.feed2.BR;

/**
 * The feed module's group creation page (layout feed2_group_create): name input with its size
 * text, manager and member tabs, the add button, the chosen member list and the confirm button.
 * The manager tab selects group type 3 and the member tab type 1; add opens the member picker and
 * confirm creates the group. Dirty bits: 0x1 view model, 0x2 full refresh.
 */
public class GroupCreateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView managerTab;
    @NonNull
    public final TextView memberTab;
    @NonNull
    public final TextView addButton;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final TextView confirmButton;

    @Nullable
    private GroupCreateViewModel mViewModel;
    /**
     * Every bit starts set, and invalidateAll in the constructor then narrows the flags to the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    public GroupCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array; indices 0 to 7 are the ones the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GroupCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order must follow the layout's tagged views; a view of the wrong type in a slot
        // throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.nameInput = (EditText) bindings[1];
        this.sizeText = (TextView) bindings[2];
        this.managerTab = (TextView) bindings[3];
        this.memberTab = (TextView) bindings[4];
        this.addButton = (TextView) bindings[5];
        this.memberList = (RecyclerView) bindings[6];
        this.confirmButton = (TextView) bindings[7];
        // The root layout's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which is the one that installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so a pending view-model bit is dropped; the
            // full refresh covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted, and any other id returns false. A value of another
        // type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((GroupCreateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GroupCreateViewModel viewModel) {
        // The field is written outside the lock; only the flag word is guarded.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Installed once on a full refresh; the view model is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.managerTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewModel != null) {
                        // The manager tab passes group type 3 and the member tab, below, passes 1.
                        mViewModel.setGroupType(3);
                    }
                }
            });
            this.memberTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewModel != null) {
                        mViewModel.setGroupType(1);
                    }
                }
            });
            this.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewModel != null) {
                        mViewModel.openMemberPicker();
                    }
                }
            });
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewModel != null) {
                        // The clicked confirm view is handed to createGroup.
                        mViewModel.createGroup(v);
                    }
                }
            });
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change reaches this method
        // with work to do.
        return false;
    }
}

/*
 * Connects the group-creation screen's layout to a GroupCreateViewModel. The constructor pulls 14
 * views out of the inflated tree into fields, creates five click listeners that each carry a
 * numeric source id, and marks everything dirty. On the first binding pass those listeners are
 * attached to their views. Later clicks all funnel into _internalCallbackOnClick, which reads the
 * current view model and calls the method matching the source id. Because the model is read at
 * click time, it may be set or replaced after the views are bound.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.community.group.viewMode.GroupCreateViewModel;

public class ActivityGroupCreateBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can still expose them as fields; it is filled in the static block at the end.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout contentLayout;
    public final EditText groupNameEdit;
    public final TextView addMemberText;
    public final ImageView avatarIcon;
    public final TextView titleText;
    public final RelativeLayout publicLayout;
    public final TextView intrestSelector;
    public final TextView intrestTitle;
    public final RelativeLayout intrestLayout;
    public final TextView publicSelector;
    public final TextView publicTitle;
    public final RecyclerView memberRecyclerView;
    public final TextView sizeLimitText;
    private final LinearLayout rootLayout;
    private final View.OnClickListener submitListener;
    private final View.OnClickListener memberPickerListener;
    private final View.OnClickListener groupType3Listener;
    private final View.OnClickListener closeListener;
    private final View.OnClickListener groupType1Listener;
    private GroupCreateViewModel viewModel;
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityGroupCreateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 are the views whose tags are cleared below, and slots 6 to 13 come from
        // sViewsWithIds. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.contentLayout = ((LinearLayout) bindings[5]);
        this.contentLayout.setTag(null);
        this.groupNameEdit = ((EditText) bindings[7]);
        this.addMemberText = ((TextView) bindings[12]);
        this.avatarIcon = ((ImageView) bindings[1]);
        this.avatarIcon.setTag(null);
        this.titleText = ((TextView) bindings[2]);
        this.titleText.setTag(null);
        this.publicLayout = ((RelativeLayout) bindings[4]);
        this.publicLayout.setTag(null);
        this.intrestSelector = ((TextView) bindings[11]);
        this.intrestTitle = ((TextView) bindings[10]);
        this.intrestLayout = ((RelativeLayout) bindings[3]);
        this.intrestLayout.setTag(null);
        this.publicSelector = ((TextView) bindings[9]);
        this.publicTitle = ((TextView) bindings[8]);
        this.memberRecyclerView = ((RecyclerView) bindings[13]);
        this.sizeLimitText = ((TextView) bindings[6]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids: 1 close, 2 submit, 3 and 4 the two group types, 5 the member picker. These
        // ids select the branch taken in _internalCallbackOnClick.
        this.submitListener = new OnClickListener(this, 2);
        this.memberPickerListener = new OnClickListener(this, 5);
        this.groupType3Listener = new OnClickListener(this, 3);
        this.closeListener = new OnClickListener(this, 1);
        this.groupType1Listener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 2 already covers every binding.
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
        // Any other variable id returns false, telling the caller this binding has no such
        // variable.
        if (6 == variableId) {
            setViewModel((GroupCreateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and requests a rebind. executeBindings never reads bit 1, so nothing on
     * screen changes, but click handlers see the new model at once.
     */
    public void setViewModel(GroupCreateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during this pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupCreateViewModel viewModel = this.viewModel;
        // Listeners are attached only on a full rebind, which the constructor triggers once.
        if ((dirtyFlags & 2) != 0) {
            this.contentLayout.setOnClickListener(this.memberPickerListener);
            this.avatarIcon.setOnClickListener(this.closeListener);
            this.titleText.setOnClickListener(this.submitListener);
            this.publicLayout.setOnClickListener(this.groupType1Listener);
            this.intrestLayout.setOnClickListener(this.groupType3Listener);
        }
    }

    /**
     * The root's tag must equal this layout's tag string, which stops a view inflated from another
     * layout from being bound here.
     */
    public static ActivityGroupCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupCreateBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch does nothing when no view model is set, so taps before setViewModel are
        // ignored.
        GroupCreateViewModel viewModel = this.viewModel;

        switch (sourceId) {
            case 2: {
                boolean cntrl$flagnonenull_1 = viewModel != null;
                if (cntrl$flagnonenull_1) {
                    // Only the submit branch passes the tapped view on to the model.
                    viewModel.onSubmit(callbackArg_0);
                }
                break;
            }
            case 5: {
                boolean cntrl$flagnonenull_2 = viewModel != null;
                if (cntrl$flagnonenull_2) {
                    viewModel.openMemberPicker();
                }
                break;
            }
            // Source id 3 comes from intrestLayout and sets type 3; source id 4 comes from
            // publicLayout and sets type 1.
            case 3: {
                boolean cntrl$flagnonenull_3 = viewModel != null;
                if (cntrl$flagnonenull_3) {
                    viewModel.setGroupType(3);
                }
                break;
            }
            case 1: {
                boolean cntrl$flagnonenull_4 = viewModel != null;
                if (cntrl$flagnonenull_4) {
                    viewModel.close();
                }
                break;
            }
            case 4: {
                boolean cntrl$flagnonenull_5 = viewModel != null;
                if (cntrl$flagnonenull_5) {
                    viewModel.setGroupType(1);
                }
                break;
            }
        }
    }

    static {
        sViewsWithIds.put(R.id.group_create_size_limit, 6);
        sViewsWithIds.put(R.id.et_group_name, 7);
        sViewsWithIds.put(R.id.group_create_public_title, 8);
        sViewsWithIds.put(R.id.group_create_public_selector, 9);
        sViewsWithIds.put(R.id.group_create_intrest_title, 10);
        sViewsWithIds.put(R.id.group_create_intrest_selector, 11);
        sViewsWithIds.put(R.id.group_create_add_member, 12);
        sViewsWithIds.put(R.id.group_create_rv, 13);
    }

}

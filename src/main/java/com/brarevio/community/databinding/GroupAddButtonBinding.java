/*
 * Binds the group-list add button. The only variable is a GroupNavigator, and a click on the
 * button layout calls openGroupCreate on it. The click listener is attached once, on the
 * full-rebind pass, and reads the navigator field only when a click arrives, so changing the
 * navigator updates no view.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.community.R;
import com.brarevio.community.BR;
import com.brarevio.community.click.ViewClickListener;
import com.brarevio.community.group.presenter.GroupNavigator;

public class GroupAddButtonBinding extends SingleViewBinding implements
        ViewClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the add button's view id to slot 2 of the bindings array, which becomes the
        // inherited contentView; slot 0 is the root and slot 1 the layout that receives clicks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_list_add_btn, 2);
    }

    /**
     * Bits: 0x1 means the listener changed, 0x2 means rebind everything; the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final RelativeLayout groupListAddBtnLayout;

    public GroupAddButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GroupAddButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.groupListAddBtnLayout = (RelativeLayout) bindings[1];
        this.groupListAddBtnLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll queues the first pass, since that pass attaches this
        // listener; it is built with this binding as the ItemClickCallback.
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((GroupNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable GroupNavigator Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupNavigator listener = this.listener;

        // Only the full-rebind bit attaches the listener; the 0x1 bit from setListener does not
        // reach here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.groupListAddBtnLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final View.OnClickListener mCallback;

    /**
     * Runs on a click of the add button layout; with no navigator set the click does nothing, and
     * position and view are not used.
     */
    @Override
    public final void onItemClick(int position, View view) {
        GroupNavigator listener = this.listener;
        boolean listenerJavaLangObjectNull = (listener != null);
        if (listenerJavaLangObjectNull) {
            listener.openGroupCreate();
        }
    }
}

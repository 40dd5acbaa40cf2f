/*
 * Binds the coin history screen, which has no variables: it only maps the root layout, the
 * RefreshLoadListView and the included title bar from the inflated tree. executeBindings clears
 * the dirty flags and runs the title bar's bindings, so the list content is filled by other code
 * through the public listView field. bind rejects a root whose tag is not this layout's.
 */
package com.brarevio.coin.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.AbstractTitleBarBinding;

import com.brarevio.infoflow.widget.RefreshLoadListView;

public class ActivityUCoinHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 contains the head_all_layout include, stored at index 2, and the
        // list view takes index 1, giving 3 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"head_all_layout"},
            new int[] {2},
            new int[] {R.layout.head_all_layout});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    public final RefreshLoadListView listView;
    private final AbstractTitleBarBinding headAll;

    public ActivityUCoinHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headAll = (AbstractTitleBarBinding) bindings[2];
        setContainedBinding(this.headAll);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (RefreshLoadListView) bindings[1];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets; any pending state just leads to the header
                // being bound again.
                mDirtyFlags = 0x1L;
        }
        headAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (headAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // No variable is stored, so whatever is passed in has no effect on the views.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout depends on the flags, so only the header is bound.
        executeBindingsOn(headAll);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityUCoinHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_u_coin_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUCoinHistoryBinding(bindingComponent, view);
    }
}

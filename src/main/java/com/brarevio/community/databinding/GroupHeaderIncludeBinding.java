/*
 * Binds a layout whose include_header view becomes contentView. It has one variable, title, but no
 * view here is driven by a variable. The setter only stores the value and executeBindings just
 * clears the dirty flags, so this binding's only work is mapping the root and that view.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.community.R;
import com.brarevio.community.BR;

public class GroupHeaderIncludeBinding extends HeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The include_header view goes into slot 1 and becomes contentView; slot 0 is the root.
        sViewsWithIds.put(R.id.include_header, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    public GroupHeaderIncludeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GroupHeaderIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the title in the inherited field only; it sets no dirty bit, raises no change notice
     * and requests no rebind.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    /**
     * Clears the flags that invalidateAll set, so hasPendingBindings returns false afterwards; no
     * view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

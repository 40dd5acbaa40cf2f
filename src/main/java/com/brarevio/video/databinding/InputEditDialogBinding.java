/*
 * Binds a dialog layout with a comment input; the layout has no variables or expressions, so
 * binding only locates the views and clears the dirty state. mapBindings fills three slots: the
 * root, the input layout and the input field, which the constructor hands to the base class by
 * index.
 */
package com.brarevio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.widget.AtOrReplyEditText;

import com.brarevio.video.R2;

public class InputEditDialogBinding extends InputEditDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIds;
    
    static {
        // There are no included layouts; both child views are found purely by id.
        sIncludes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R2.id.video_comment_input_layout, 1);
        viewIds.put(R2.id.video_comment_input, 2);
    }

    
    /**
     * Starts with every bit set, so the binding is pending until invalidateAll narrows it to the
     * single bit 0x1.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public InputEditDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIds));
    }
    private InputEditDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AtOrReplyEditText) bindings[2]
            , (RelativeLayout) bindings[1]
            );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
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
            // Accepts any id and value without storing anything, returning true even for ids the
            // layout does not declare.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after one pass and no view is
        // touched.
        synchronized(this) { 
            this.dirtyFlags = 0;
        }
    }
    
}

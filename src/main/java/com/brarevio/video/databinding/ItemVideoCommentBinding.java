/*
 * Locates the six views of a comment row by id and hands them to the base class. No variables are
 * bound, so every pass only clears the dirty flags. The root takes slot 0 and the views take slots
 * 1 to 6, seven slots in all.
 */
package com.brarevio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.R2;

public class ItemVideoCommentBinding extends ItemVideoCommentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIds;
    
    static {
        sIncludes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R2.id.video_comment_image, 1);
        viewIds.put(R2.id.video_comment_like, 2);
        viewIds.put(R2.id.video_comment_like_num, 3);
        viewIds.put(R2.id.video_comment_name, 4);
        // The content text comes from video_comment_context in slot 5, which the constructor
        // passes first, as content.
        viewIds.put(R2.id.video_comment_context, 5);
        viewIds.put(R2.id.video_comment_time, 6);
    }

    
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ItemVideoCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIds));
    }
    private ItemVideoCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange never has work
        // to do.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (UWImageView) bindings[1]
            , (UWImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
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
            // Returns true for any id without keeping the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is written.
        synchronized(this) { 
            this.dirtyFlags = 0;
        }
    }
    
}

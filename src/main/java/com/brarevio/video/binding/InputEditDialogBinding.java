/*
 * Holds the views of the input_edit_dialog layout (the root ConstraintLayout, the comment input
 * layout and the AtOrReplyEditText) without any variables or listeners. Its dirtyFlags record only
 * that d() ran, and c() takes and clears them.
 */
package com.brarevio.video.binding;

import android.databinding.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.www.R;

public class InputEditDialogBinding extends o {
    private static final b_2 includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout mboundView0;
    public final AtOrReplyEditText commentInput;
    public final RelativeLayout commentInputLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_comment_input_layout, 1);
        // Slots 1 and 2 are the indices the constructor reads for commentInputLayout and
        // commentInput.
        viewsWithIds.put(R.id.video_comment_input, 2);
    }

    public InputEditDialogBinding(android.databinding.d_2 component, View view) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        Object[] bindings = a(component, view, 3, includes, viewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.commentInput = (AtOrReplyEditText) bindings[2];
        this.commentInputLayout = (RelativeLayout) bindings[1];
        a(view);
        d();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any variable id while storing nothing, so setting an unknown variable is
     * reported as accepted.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        return true;
    }

    /**
     * Only consumes the flags and writes no view, so its one effect is that e() returns false
     * afterwards.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view tagged with this layout's tag string; any other tag, including null,
     * throws a RuntimeException.
     */
    public static InputEditDialogBinding bind(View view, android.databinding.d_2 bindingComponent) {
        if ("layout/input_edit_dialog_0".equals(view.getTag())) {
            return new InputEditDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

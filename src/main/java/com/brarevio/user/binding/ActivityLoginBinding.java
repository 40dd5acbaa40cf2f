/*
 * Binds the login activity layout and exposes its root RelativeLayout and the FrameLayout with the
 * id fragment_content. It has no variables and no binding expressions, so the dirty-flag cycle
 * only clears state. invalidateAll sets one bit and requests a rebind, and executeBindings takes
 * and zeroes the flags without touching any view. bind checks the root view's tag before building
 * an instance.
 */
package com.brarevio.user.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.lanlarex.www.R;

public class ActivityLoginBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps fragment_content to slot 1 of the array that mapBindings fills; slot 0 is the root
        // view.
        sViewsWithIds.put(R.id.fragment_content, 1);
    }

    // views
    public final FrameLayout fragmentContent;

    public final RelativeLayout rootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int viewId, Object object) {
        switch (viewId) {
            default:
                return true;
        }
    }

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the slot count, one more than the highest index used, so the array covers the root
        // at 0 and fragment_content at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fragmentContent = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag once the root has been mapped; setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here. Any non-zero value keeps hasPendingBindings true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists and no change ever dirties this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the same lock means a flag set during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag checked by the generated code.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // The tag is compared as a string, so a view with no tag or another layout's tag is
            // rejected before any mapping.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}

/*
 * Binds the login host layout, which has a root RelativeLayout, a FrameLayout container and no
 * variables. The constructor maps the views into a two-slot array, passes the container to the
 * base class and schedules one initial pass. Since nothing is bound, executeBindings only clears
 * the dirty flags.
 */
package com.brarevio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.R;

/**
 * Binds activity_login. Slot 0 is the root and slot 1 the fragment container, found by id. Nothing
 * is bound, so a pass only clears the full-rebind bit 0x1.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container is found by id into slot 1; with the root in slot 0, mapBindings is asked
        // for 2 slots.
        sViewsWithIds.put(R.id.fragment_content, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view after the root's own tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were set with the single full-rebind bit; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}

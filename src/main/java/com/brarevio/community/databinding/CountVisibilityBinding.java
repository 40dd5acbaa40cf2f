/*
 * Binds a nullable count and a visible flag onto a text view and its container. Each setter stores
 * its value, raises a bit in mDirtyFlags (0x1 for count, 0x2 for visible) and requests a rebind,
 * while invalidateAll sets 0x4 to mean everything. executeBindings then takes and clears the bits
 * and updates only the views whose inputs changed.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.community.BR;

public class CountVisibilityBinding extends CountVisibilityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as all bits, but the constructor's invalidateAll replaces it with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    public CountVisibilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots by binding tag, since there is no id table: 0 is the root
        // layout, 1 the container and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CountVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[1]
        );
        // Clears the binding tags that were used to find these views.
        this.countText.setTag(null);
        this.countContainer.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else {
            // Unknown ids return false, so a caller that sets variables generically learns this
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during binding marks a fresh bit for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        Boolean visible = this.visible;

        int countText = 0;
        boolean visibleJavaLangObjectNull = false;
        int visibleViewGONEViewVISIBLE = 0;

        // 0x5 is the count bit or the full-rebind bit; safeUnbox turns a null count into 0.
        if ((dirtyFlags & 0x5L) != 0) {
            countText = ViewDataBinding.safeUnbox(count);
        }
        // 0x6 is the visible bit or full rebind. Example: setVisible(true) alone gives flags 0x2,
        // so this block yields VISIBLE while the count block is skipped and the text is left as it
        // was; null or false gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            visibleJavaLangObjectNull = ViewDataBinding.safeUnbox(visible);

            if ((dirtyFlags & 0x6L) != 0) {
                if (visibleJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            visibleViewGONEViewVISIBLE =
                    ((visibleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the value is a string resource id
            this.countText.setText(countText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.countContainer.setVisibility(visibleViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

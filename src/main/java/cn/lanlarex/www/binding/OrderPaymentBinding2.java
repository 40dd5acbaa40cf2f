/*
 * Finds the pay bar's amount, quota and submit views by id and passes them to OrderPaymentBinding
 * as public fields. The layout binds nothing, so mDirtyFlags only records a pending pass.
 * invalidateAll sets 0x1 and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it under the object's lock without touching a view.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

/**
 * Binds order_payment. Slot 0 is the root and slots 1 to 3 the amount, quota and submit views
 * found by id. Nothing is bound.
 */
public class OrderPaymentBinding2 extends OrderPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 receives the view with id order_payment; the 4 given to mapBindings is one more
        // than the highest slot, 3.
        sViewsWithIds.put(R.id.order_payment, 1);
        sViewsWithIds.put(R.id.order_payment_quota, 2);
        sViewsWithIds.put(R.id.order_payment_submit, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /** 0x1 is a full rebind; the layout has no variables. */
    private long mDirtyFlags = -1L;

    public OrderPaymentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderPaymentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots: 1 and 2 must be TextViews and 3 a Button, or the constructor
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view with a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * No id is accepted, so every call returns false and the flags stay unchanged.
     */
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
            mDirtyFlags = 0;
        }
    }
}

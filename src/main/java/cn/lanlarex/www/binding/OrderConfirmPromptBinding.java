/*
 * Looks up the prompt block's agreement view and three prompt lines and hands them to
 * OrderConfirmPromptBindingBase, which holds them as public fields. With no variables, the bind
 * cycle only tracks whether a pass is pending. invalidateAll sets the single bit 0x1 and requests
 * a rebind, hasPendingBindings reports it, and executeBindings clears it under the object's lock.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;

/**
 * Binds rent_hout_order_prompt. Slot 0 is the root and slots 1 to 4 the agreement view and the
 * three prompt lines, found by id. Nothing is bound.
 */
public class OrderConfirmPromptBinding extends OrderConfirmPromptBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the bindings indices read in the constructor and stay below the
        // 5 passed to mapBindings.
        sViewsWithIds.put(R.id.orderConfirmProtocolView, 1);
        sViewsWithIds.put(R.id.rent_hour_order_prompt_one, 2);
        sViewsWithIds.put(R.id.rent_hour_order_prompt_two, 3);
        sViewsWithIds.put(R.id.rent_hour_order_prompt_three, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /** 0x1 is a full rebind; the layout has no variables. */
    private long mDirtyFlags = -1L;

    public OrderConfirmPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderConfirmPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderConfirmProtocolView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag; the four other views are found by id and have no
        // tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending pass, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
     * Returning false for every id tells the caller that no variable was set.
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
        // Clearing the flags is the whole bind pass, as no view here takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Finds the amount block's views by id and passes them to RentHourMeetOrderMoneyBinding, which
 * exposes them as public fields. With no variables, mDirtyFlags only marks a pending pass.
 * invalidateAll sets 0x1 and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it under the object's lock.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

/**
 * Binds rent_hour_meet_order_money. Slot 0 is the root and slots 1 to 5 the total, coupon row,
 * coupon amount, payment hint row and minimum hours, found by id. Nothing is bound.
 */
public class RentHourMeetOrderBinding2 extends RentHourMeetOrderMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the view with id rent_hour_meet_order_money, not the layout root, which takes
        // slot 0.
        sViewsWithIds.put(R.id.rent_hour_meet_order_money, 1);
        sViewsWithIds.put(R.id.rent_hour_meet_order_coupon_lay, 2);
        sViewsWithIds.put(R.id.rent_hour_meet_order_coupon, 3);
        sViewsWithIds.put(R.id.rent_hour_meet_order_freehour_lay, 4);
        sViewsWithIds.put(R.id.rent_hour_meet_order_freehour, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /** 0x1 is a full rebind; the layout has no variables. */
    private long mDirtyFlags = -1L;

    public RentHourMeetOrderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RentHourMeetOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order and casts must match the base parameters: TextView, RelativeLayout, TextView,
        // RelativeLayout, TextView for slots 1 to 5. A wrong cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending bit, which stays set until the first executeBindings.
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
     * No variable id is accepted, so this always returns false.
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
        // The pass binds nothing, so clearing the flags is all it does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Wires rent_hour_meet_order_warn into RentHourWarnBindingBase. mapBindings fills a 3-slot array:
 * the root at slot 0, remind at 1 and the minutes text at 2. The private constructor passes the
 * two TextViews to the base and keeps the RelativeLayout root itself. Nothing is bound, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

/**
 * Binds rent_hour_meet_order_warn. Slot 0 is the root and slots 1 and 2 the views found by id.
 * Nothing is bound.
 */
public class RentHourWarnBinding extends RentHourWarnBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remind, 1);
        sViewsWithIds.put(R.id.rent_hour_meet_order_warn_min, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /** 0x1 is a full rebind; the layout has no variables. */
    private long mDirtyFlags = -1L;

    public RentHourWarnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two mapped ids; a third id would need this raised to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RentHourWarnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (remind) fills remindText and slot 2 (the minutes id) fills warnMinutesText,
        // matching the base constructor's order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        // The root must be a RelativeLayout in the layout, or this cast throws during
        // construction.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which for this layout only resets the
        // flag.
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

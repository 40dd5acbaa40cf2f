/*
 * Gives field access to a reminder text, a minutes text and their relative-layout root, without
 * bound variables. The constructor maps three slots and requests a bind; a bind pass only clears
 * the dirty flag.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class RentHourMeetOrderWarnBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final TextView remind;
    public final RelativeLayout rootLayout;
    public final TextView warnMinutes;
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 holds the view with id remind and slot 2 the minutes view.
        sViewsWithIds.put(R.id.remind, 1);
        sViewsWithIds.put(R.id.rent_hour_meet_order_warn_min, 2);
    }

    public RentHourMeetOrderWarnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, remind and the minutes view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.remind = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag before setRootTag claims it.
        this.rootLayout.setTag(null);
        this.warnMinutes = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 1 is the only value set here.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flag so hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }

    public static RentHourMeetOrderWarnBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, a null tag included.
        if ("layout/rent_hour_meet_order_warn_0".equals(view.getTag())) {
            return new RentHourMeetOrderWarnBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id returns true and the value is unused.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

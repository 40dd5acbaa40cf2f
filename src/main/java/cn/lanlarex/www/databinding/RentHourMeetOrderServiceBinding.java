/*
 * Holds the seven views of an hourly-rent service summary, the root plus six text views, as fields
 * for callers to fill directly. Construction maps the tree once and schedules a bind; the bind
 * pass only clears the dirty flag, so this binding sets no text itself.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class RentHourMeetOrderServiceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final TextView location;
    public final LinearLayout rootLayout;
    public final TextView peopleNumber;
    public final TextView serviceSelect;
    public final TextView serviceTime;
    public final TextView people;
    public final TextView serviceTitle;
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to array slots; e.g. rent_hour_order_location goes to slot 2 and becomes
        // location.
        sViewsWithIds.put(R.id.rent_order_service_title, 1);
        sViewsWithIds.put(R.id.rent_hour_order_location, 2);
        sViewsWithIds.put(R.id.rent_hour_order_service_time, 3);
        sViewsWithIds.put(R.id.rent_hour_order_service_sel, 4);
        sViewsWithIds.put(R.id.rent_hour_order_service_people_number, 5);
        sViewsWithIds.put(R.id.rent_order_people, 6);
    }

    public RentHourMeetOrderServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: slot 0 for the root and slots 1 to 6 for the ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.location = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left on the root layout.
        this.rootLayout.setTag(null);
        this.peopleNumber = (TextView) bindings[5];
        this.serviceSelect = (TextView) bindings[4];
        this.serviceTime = (TextView) bindings[3];
        this.people = (TextView) bindings[6];
        this.serviceTitle = (TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // The lock keeps this clear consistent with hasPendingBindings and invalidateAll
            // called from other threads.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static RentHourMeetOrderServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; otherwise a RuntimeException names the
        // actual tag.
        if ("layout/rent_hour_meet_order_service_0".equals(view.getTag())) {
            return new RentHourMeetOrderServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; any id is reported as set and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

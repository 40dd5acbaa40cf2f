/*
 * Holds the fourteen views of an order-details content block as public fields: label and value
 * text pairs for area, day, service area, service open and service assort, plus a number text, a
 * total and a reserve container. The constructor maps the root into 14 slots, casts each to its
 * field and requests a bind. The bind pass only clears the dirty flag.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class ViewRentOrderDetailStationContentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final TextView area;
    public final TextView areaText;
    public final TextView day;
    public final TextView dayText;
    public final RelativeLayout reserve;
    public final LinearLayout rootLayout;
    public final TextView serviceArea;
    public final TextView serviceAreaText;
    public final TextView serviceAssort;
    public final TextView serviceAssortText;
    public final TextView serviceOpen;
    public final TextView serviceOpenText;
    public final TextView numberText;
    public final TextView total;
    /**
     * Guarded by this object's lock; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot, with each label just before its value; e.g.
        // rent_hour_order_service_area_text in slot 8 becomes serviceAreaText and
        // rent_hour_order_service_area in slot 9 becomes serviceArea.
        sViewsWithIds.put(R.id.rent_hour_order_details_reserve, 1);
        sViewsWithIds.put(R.id.rent_hour_order_area_text, 2);
        sViewsWithIds.put(R.id.rent_hour_order_area, 3);
        sViewsWithIds.put(R.id.rent_hour_order_day_text, 4);
        sViewsWithIds.put(R.id.rent_hour_order_day, 5);
        // rent_number_text in slot 6 becomes numberText and rent_total in slot 7 becomes total.
        sViewsWithIds.put(R.id.rent_number_text, 6);
        sViewsWithIds.put(R.id.rent_total, 7);
        sViewsWithIds.put(R.id.rent_hour_order_service_area_text, 8);
        sViewsWithIds.put(R.id.rent_hour_order_service_area, 9);
        sViewsWithIds.put(R.id.rent_hour_order_service_open_text, 10);
        sViewsWithIds.put(R.id.rent_hour_order_service_open, 11);
        sViewsWithIds.put(R.id.rent_hour_order_service_assort_text, 12);
        sViewsWithIds.put(R.id.rent_hour_order_service_assort, 13);
    }

    public ViewRentOrderDetailStationContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 and the thirteen ids above at 1 to 13.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag ties it to this binding.
        this.rootLayout.setTag(null);
        this.area = (TextView) bindings[3];
        this.areaText = (TextView) bindings[2];
        this.day = (TextView) bindings[5];
        this.dayText = (TextView) bindings[4];
        // reserve is the only RelativeLayout among the mapped views; apart from the root, the rest
        // are text views.
        this.reserve = (RelativeLayout) bindings[1];
        this.serviceArea = (TextView) bindings[9];
        this.serviceAreaText = (TextView) bindings[8];
        this.serviceAssort = (TextView) bindings[13];
        this.serviceAssortText = (TextView) bindings[12];
        this.serviceOpen = (TextView) bindings[11];
        this.serviceOpenText = (TextView) bindings[10];
        this.numberText = (TextView) bindings[6];
        this.total = (TextView) bindings[7];
        setRootTag(root);
        // Schedules the first pass by setting the flag and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind defers executeBindings to a later pass rather than running it here.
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
            // There is no view work, so the pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    public static ViewRentOrderDetailStationContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, a null tag included, causes a RuntimeException
        // naming the tag.
        if ("layout/view_rent_order_detail_station_content_0".equals(view.getTag())) {
            return new ViewRentOrderDetailStationContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables; every id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change requests a rebind.
        return false;
    }
}

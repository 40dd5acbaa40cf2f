/*
 * Wires the fourteen views of view_rent_order_detail_station_content into StationContentBinding
 * without binding any data to them. The public constructor has mapBindings fill a 14-slot array,
 * with the root at slot 0 and each view at the slot that sViewsWithIds gives its id. The private
 * constructor then casts each slot and passes the views in StationContentBinding's parameter
 * order. mDirtyFlags is set to 0x1 by invalidateAll and cleared by executeBindings, so
 * hasPendingBindings is true only between a rebind request and the next executeBindings.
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
 * Binds view_rent_order_detail_station_content. Slot 0 is the root (container) and slots 1 to 13
 * the views found by id: the reserve row, the area, date, count, service area, opening time and
 * facilities rows. Nothing is bound.
 */
public class RentHourServiceAreaBinding extends StationContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: slot 1 is cast to
        // RelativeLayout and the rest to TextView, so an id moved to a view of another type fails
        // with ClassCastException at construction.
        sViewsWithIds.put(R.id.rent_hour_order_details_reserve, 1);
        sViewsWithIds.put(R.id.rent_hour_order_area_text, 2);
        sViewsWithIds.put(R.id.rent_hour_order_area, 3);
        sViewsWithIds.put(R.id.rent_hour_order_day_text, 4);
        sViewsWithIds.put(R.id.rent_hour_order_day, 5);
        sViewsWithIds.put(R.id.rent_number_text, 6);
        sViewsWithIds.put(R.id.rent_total, 7);
        sViewsWithIds.put(R.id.rent_hour_order_service_area_text, 8);
        sViewsWithIds.put(R.id.rent_hour_order_service_area, 9);
        sViewsWithIds.put(R.id.rent_hour_order_service_open_text, 10);
        sViewsWithIds.put(R.id.rent_hour_order_service_open, 11);
        sViewsWithIds.put(R.id.rent_hour_order_service_assort_text, 12);
        sViewsWithIds.put(R.id.rent_hour_order_service_assort, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /** 0x1 is a full rebind; the layout has no variables. */
    private long mDirtyFlags = -1L;

    public RentHourServiceAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 mapped ids; an id added to sViewsWithIds without raising this
        // count has no slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RentHourServiceAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the layout has no observable fields. Slots go across in
        // order, so slot 2 (area_text) becomes workstageName and slot 7 (rent_total) becomes
        // countText.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets data binding look this binding
        // up from the root view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings; without this,
        // hasPendingBindings would see the initial -1, which also counts as pending.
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
            // Any nonzero value counts as pending, including the -1 that the field holds before
            // the constructor runs invalidateAll.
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
            // No expressions depend on the flags, so resetting them is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}

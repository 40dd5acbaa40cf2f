/*
 * Holds the fourteen views of an order-details content block as public fields: label and value
 * text pairs for area, day, theme and people reserve, plus a map text, a person label and value,
 * and two container layouts. Construction maps the root tree into 14 slots, casts each to its
 * field and requests a bind. The bind pass only resets the dirty flag, so no text is set here.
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

public class ViewRentOrderDetailMeetContentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final RelativeLayout meetPeople;
    public final TextView area;
    public final TextView areaText;
    public final TextView day;
    public final TextView dayText;
    public final RelativeLayout reserve;
    public final LinearLayout rootLayout;
    public final LinearLayout personPerson;
    public final TextView personText;
    public final TextView peopleReserve;
    public final TextView peopleReserveText;
    public final TextView theme;
    public final TextView themeText;
    public final TextView map;
    /**
     * Dirty flag, read and written only under this object's lock.
     */
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Labels and values are separate views: area_text in slot 3 becomes areaText and area in
        // slot 4 becomes area, and day, theme and people reserve follow the same pattern.
        sViewsWithIds.put(R.id.rent_hour_order_details_reserve, 1);
        sViewsWithIds.put(R.id.tv_map, 2);
        sViewsWithIds.put(R.id.rent_hour_order_area_text, 3);
        sViewsWithIds.put(R.id.rent_hour_order_area, 4);
        sViewsWithIds.put(R.id.rent_hour_order_day_text, 5);
        sViewsWithIds.put(R.id.rent_hour_order_day, 6);
        sViewsWithIds.put(R.id.rent_hour_order_theme_text, 7);
        sViewsWithIds.put(R.id.rent_hour_order_theme, 8);
        sViewsWithIds.put(R.id.rent_hour_order_people_reserve_text, 9);
        sViewsWithIds.put(R.id.rent_hour_order_people_reserve, 10);
        // meet_people in slot 11 is cast to RelativeLayout and rent_hour_order_people_person in
        // slot 13 to LinearLayout, unlike the text views around them.
        sViewsWithIds.put(R.id.meet_people, 11);
        sViewsWithIds.put(R.id.rent_hour_order_people_person_text, 12);
        sViewsWithIds.put(R.id.rent_hour_order_people_person, 13);
    }

    public ViewRentOrderDetailMeetContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 and the thirteen ids above at 1 to 13.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag on the root; setRootTag below then ties the root to this binding.
        this.rootLayout.setTag(null);
        this.meetPeople = (RelativeLayout) bindings[11];
        this.area = (TextView) bindings[4];
        this.areaText = (TextView) bindings[3];
        this.day = (TextView) bindings[6];
        this.dayText = (TextView) bindings[5];
        this.reserve = (RelativeLayout) bindings[1];
        this.personPerson = (LinearLayout) bindings[13];
        this.personText = (TextView) bindings[12];
        this.peopleReserve = (TextView) bindings[10];
        this.peopleReserveText = (TextView) bindings[9];
        this.theme = (TextView) bindings[8];
        this.themeText = (TextView) bindings[7];
        this.map = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the flag at 1 so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Defers the pass through requestRebind rather than calling executeBindings now.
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
            // The pass has nothing to compute; clearing the flag ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    public static ViewRentOrderDetailMeetContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag for this layout is accepted; a mismatched or null tag throws.
        if ("layout/view_rent_order_detail_meet_content_0".equals(view.getTag())) {
            return new ViewRentOrderDetailMeetContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}

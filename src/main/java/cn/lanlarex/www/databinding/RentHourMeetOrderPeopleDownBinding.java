/*
 * Holds a participant label, a people-list text and the root layout of a meeting-room order
 * section, found once by view ID. Nothing is bound from data: setVariable returns true for every
 * id and c() only clears the dirty flags.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class RentHourMeetOrderPeopleDownBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 1 and 2, with the root at 0, make the three entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participle, 1);
        sViewsWithIds.put(R.id.rent_hour_meet_order_people_list, 2);
    }

    public final TextView participle;
    public final TextView peopleList;
    public final RelativeLayout rootLayout;

    public RentHourMeetOrderPeopleDownBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.participle = (TextView) bindings[1];
        this.peopleList = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag makes a second bind() on this root throw.
        this.rootLayout.setTag(null);
        a(root);
        d();
    }

    /**
     * All bits are set at creation; the constructor's d() sets 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void d() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            // True until c() runs after the last d().
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though nothing is stored.
        return true;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under one lock so that a concurrent d() stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RentHourMeetOrderPeopleDownBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged with anything else, including null, is rejected with an exception.
        if (!"layout/rent_hour_meet_order_people_down_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RentHourMeetOrderPeopleDownBinding(bindingComponent, view);
    }
}

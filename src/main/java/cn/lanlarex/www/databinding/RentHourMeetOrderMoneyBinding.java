/*
 * Holds the money text and the coupon and free-hour rows, each a layout with its own text view, of
 * a meeting-room order, found once by view ID in the constructor. No data is bound: setVariable
 * returns true for every id, and d(), e() and c() only set, test and clear a dirty flag.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class RentHourMeetOrderMoneyBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 5, with the root at 0, make the six entries passed to mapBindings; each cast
        // in the constructor relies on the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rent_hour_meet_order_money, 1);
        sViewsWithIds.put(R.id.rent_hour_meet_order_coupon_lay, 2);
        sViewsWithIds.put(R.id.rent_hour_meet_order_coupon, 3);
        sViewsWithIds.put(R.id.rent_hour_meet_order_freehour_lay, 4);
        sViewsWithIds.put(R.id.rent_hour_meet_order_freehour, 5);
    }

    public final TextView coupon;
    public final RelativeLayout couponLayout;
    public final TextView freeHour;
    public final RelativeLayout freeHourLayout;
    public final TextView money;
    private final LinearLayout rootLayout;

    public RentHourMeetOrderMoneyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // With its tag cleared, the root no longer passes the check in bind().
        this.rootLayout.setTag(null);
        this.coupon = (TextView) bindings[3];
        this.couponLayout = (RelativeLayout) bindings[2];
        this.freeHour = (TextView) bindings[5];
        this.freeHourLayout = (RelativeLayout) bindings[4];
        this.money = (TextView) bindings[1];
        a(root);
        d();
    }

    /**
     * All bits are set until the constructor's d() sets 1 and the first c() clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void d() {
        synchronized (this) {
            // Any nonzero value is enough for e() to report pending work.
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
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
        // Returns true even though no variable is stored.
        return true;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under one lock so that a concurrent d() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RentHourMeetOrderMoneyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws.
        if (!"layout/rent_hour_meet_order_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RentHourMeetOrderMoneyBinding(bindingComponent, view);
    }
}

/*
 * Exposes the payment text, quota text and submit button of an order payment bar as public fields,
 * found once by view ID in the constructor. No data is bound: setVariable returns true for every
 * id and c() only clears the dirty flags.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class OrderPaymentBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 3, plus the root at 0, make the four entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_payment, 1);
        sViewsWithIds.put(R.id.order_payment_quota, 2);
        sViewsWithIds.put(R.id.order_payment_submit, 3);
    }

    public final TextView orderPayment;
    public final TextView orderPaymentQuota;
    public final Button orderPaymentSubmit;
    private final RelativeLayout rootLayout;

    public OrderPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the tag cleared, a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.orderPayment = (TextView) bindings[1];
        this.orderPaymentQuota = (TextView) bindings[2];
        this.orderPaymentSubmit = (Button) bindings[3];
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
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            // True while any flag remains from d().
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
        return true;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset share the lock with d(), so a d() during c() stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static OrderPaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind() accepts only a root whose tag names this layout; any other tag, including null,
        // throws.
        if (!"layout/order_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderPaymentBinding(bindingComponent, view);
    }
}

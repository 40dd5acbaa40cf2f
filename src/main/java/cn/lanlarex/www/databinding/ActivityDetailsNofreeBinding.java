/*
 * Exposes the views of a paid activity-details screen, including the price, QR code and pay button
 * containers, through public fields with no bound variables. A single mapBindings call walks the
 * root view into a 14-slot array, and the constructor casts each fixed slot to its field. Binding
 * passes do no view work; they only clear the dirty flag that hasPendingBindings reads.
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
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityDetailsNofreeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final UWImageView activityImage;
    public final TextView activityName;
    public final LinearLayout payButton;
    public final LinearLayout qrcode;
    public final TextView activityState;
    public final TextView applicants;
    public final TextView conpus;
    public final TextView conpusPrice;
    public final LinearLayout contentLayout;
    public final LinearLayout contentLayout2;
    public final TextView place;
    public final RelativeLayout rootLayout;
    public final TextView sponsor;
    public final TextView time;
    /**
     * Guarded by this object's lock; it is 1 after invalidateAll and 0 after a binding pass.
     */
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots; ll and ll2 become contentLayout and contentLayout2, in slots 1
        // and 6.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.activity_img, 2);
        sViewsWithIds.put(R.id.conpus, 3);
        sViewsWithIds.put(R.id.conpus_price, 4);
        sViewsWithIds.put(R.id.activity_state, 5);
        sViewsWithIds.put(R.id.ll2, 6);
        sViewsWithIds.put(R.id.activity_name, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.place, 9);
        sViewsWithIds.put(R.id.sponsor, 10);
        sViewsWithIds.put(R.id.applicants, 11);
        sViewsWithIds.put(R.id.activity_qrcode, 12);
        sViewsWithIds.put(R.id.activity_pay, 13);
    }

    public ActivityDetailsNofreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root in slot 0 and the thirteen ids listed above in slots 1 to 13.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityImage = (UWImageView) bindings[2];
        this.activityName = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root layout has no id entry; it is found by its layout tag in slot 0, and that tag
        // is cleared here.
        this.rootLayout.setTag(null);
        this.payButton = (LinearLayout) bindings[13];
        this.qrcode = (LinearLayout) bindings[12];
        this.activityState = (TextView) bindings[5];
        this.applicants = (TextView) bindings[11];
        this.conpus = (TextView) bindings[3];
        this.conpusPrice = (TextView) bindings[4];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout2 = (LinearLayout) bindings[6];
        this.place = (TextView) bindings[9];
        this.sponsor = (TextView) bindings[10];
        this.time = (TextView) bindings[8];
        setRootTag(root);
        // Requests the first bind; the flag it sets is what hasPendingBindings reports until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
            // Nothing reads the flags, so the pass only marks the binding clean.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityDetailsNofreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; a wrong or null tag throws with the
        // tag in the message.
        if ("layout/activity_details_nofree_0".equals(view.getTag())) {
            return new ActivityDetailsNofreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Has no variables; returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are registered.
        return false;
    }
}

/*
 * Locates the paid details screen's views by slot and exposes them through the parent's public
 * fields without binding any data. The constructor builds a fourteen-slot array from the root,
 * casts each slot into the matching parent parameter, tags the root and schedules a rebind. That
 * rebind only clears the dirty flag.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

public class ActivityPaidBindingImpl extends ActivityPaidBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 are filled from these ids; slot 0 holds the root, which is cast to
     * RelativeLayout and becomes rootLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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

    public ActivityPaidBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the root plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot number and argument position are unrelated: for example, slot 7 (activity_name)
        // becomes activityName and slot 13 (activity_pay) becomes payLayout.
        super(bindingComponent, root, 0
            , (cn.lanlarex.www.utils.imageloader.UWImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds all ones until invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while bit 0x1 remains, that is, between construction or
        // invalidateAll and the next executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty state; the views keep whatever callers put in them.
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Finds the details screen's views by slot and exposes them through the parent's fields without
 * binding any data. Construction maps the view tree into an index array, hands the slots to the
 * parent, tags the root and marks the binding dirty; the rebind this schedules only clears that
 * dirty state.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

public class ActivityFreeBindingImpl extends ActivityFreeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is not listed here
     * and is cast to ScrollView as the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.activity_img_free, 2);
        sViewsWithIds.put(R.id.activity_name_free, 3);
        sViewsWithIds.put(R.id.activity_state_free, 4);
        sViewsWithIds.put(R.id.time_free, 5);
        sViewsWithIds.put(R.id.place_free, 6);
        sViewsWithIds.put(R.id.sponsor_free, 7);
        sViewsWithIds.put(R.id.applicants_free, 8);
    }

    public ActivityFreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root plus the eight ids in the table; the array is only a
        // constructor argument, and the views are copied out of it into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (cn.lanlarex.www.utils.imageloader.UWImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the root view's tag and then calling setRootTag stores this binding on the
        // root, so it can be looked up from that view later.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, the only
     * value this class sets.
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
            // Nothing is bound, so a rebind just clears the pending state and hasPendingBindings
            // turns false.
            this.dirtyFlags = 0;
        }
    }
}

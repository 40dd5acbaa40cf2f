/*
 * Gives direct access to the views of a free activity-details screen through public fields, with
 * no variables or computed values. The constructor maps the view tree once, casts each array slot
 * to its field and requests a first bind; later binding passes only reset the dirty flag.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityDetailsFreeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final TextView activityName;
    public final TextView activityState;
    public final TextView applicants;
    public final LinearLayout contentLayout;
    public final TextView place;
    public final TextView sponsor;
    public final TextView time;
    /**
     * Nonzero means a bind is pending; invalidateAll sets it to 1 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView scrollView;
    public final UWImageView activityImage;

    static {
        // Each entry maps a layout view id to the array slot mapBindings fills; e.g. the view with
        // id ll ends up in bindings[1] as contentLayout.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.activity_img_free, 2);
        sViewsWithIds.put(R.id.activity_name_free, 3);
        sViewsWithIds.put(R.id.activity_state_free, 4);
        sViewsWithIds.put(R.id.time_free, 5);
        sViewsWithIds.put(R.id.place_free, 6);
        sViewsWithIds.put(R.id.sponsor_free, 7);
        sViewsWithIds.put(R.id.applicants_free, 8);
    }

    public ActivityDetailsFreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root in slot 0 plus the eight ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Removes the binding tag from the root scroll view before setRootTag marks the root as
        // belonging to this binding.
        this.scrollView.setTag(null);
        this.activityImage = (UWImageView) bindings[2];
        this.activityName = (TextView) bindings[3];
        this.activityState = (TextView) bindings[4];
        this.applicants = (TextView) bindings[8];
        this.contentLayout = (LinearLayout) bindings[1];
        this.place = (TextView) bindings[6];
        this.sponsor = (TextView) bindings[7];
        this.time = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty so its first pass runs.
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
            // Clears the flag under the lock, which makes hasPendingBindings return false
            // afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityDetailsFreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise, including a null tag, a
        // RuntimeException naming the tag is thrown.
        if ("layout/activity_details_free_0".equals(view.getTag())) {
            return new ActivityDetailsFreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; every id is reported as accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }
}

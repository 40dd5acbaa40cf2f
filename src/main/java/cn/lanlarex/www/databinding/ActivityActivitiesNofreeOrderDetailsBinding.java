/*
 * Holds direct references to the views of an order-details screen and to an included header
 * layout's binding, with no variables of its own. The constructor walks the root view once via
 * mapBindings, casts each slot of the resulting array to its field, then schedules a first bind. A
 * binding pass only clears the dirty flag and forwards to the header binding, so pending state and
 * invalidation both reach the header.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityActivitiesNofreeOrderDetailsBinding extends ViewDataBinding {
    /**
     * Sized for 13 binding slots, matching the count passed to mapBindings; slot 0 is the root and
     * slot 1 the included header.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    public final UWImageView activityImage;
    public final TextView activityName;
    public final LinearLayout payButton;
    public final LinearLayout qrcode;
    public final TextView activityState;
    public final TextView applicants;
    public final TextView conpus;
    public final TextView conpusPrice;
    /**
     * Registered with setContainedBinding in the constructor, so invalidation and execution below
     * are forwarded to it.
     */
    private final HeadAllLayoutBinding headLayout;
    private final LinearLayout rootLayout;
    public final TextView place;
    public final TextView sponsor;
    public final TextView time;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before any bind
     * runs.
     */
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares that the view in slot 0 includes head_all_layout, whose binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"head_all_layout"}, new int[]{1}, new int[]{R.layout.head_all_layout});
        // Keys are view ids in the layout and values are the array slots mapBindings fills; e.g.
        // the view with id activity_img lands in bindings[2] and becomes activityImage.
        sViewsWithIds.put(R.id.activity_img, 2);
        sViewsWithIds.put(R.id.conpus, 3);
        sViewsWithIds.put(R.id.conpus_price, 4);
        sViewsWithIds.put(R.id.activity_state, 5);
        sViewsWithIds.put(R.id.activity_name, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.place, 8);
        sViewsWithIds.put(R.id.sponsor, 9);
        sViewsWithIds.put(R.id.applicants, 10);
        sViewsWithIds.put(R.id.activity_qrcode, 11);
        sViewsWithIds.put(R.id.activity_pay, 12);
    }

    public ActivityActivitiesNofreeOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityImage = (UWImageView) bindings[2];
        this.activityName = (TextView) bindings[6];
        this.payButton = (LinearLayout) bindings[12];
        this.qrcode = (LinearLayout) bindings[11];
        this.activityState = (TextView) bindings[5];
        this.applicants = (TextView) bindings[10];
        this.conpus = (TextView) bindings[3];
        this.conpusPrice = (TextView) bindings[4];
        this.headLayout = (HeadAllLayoutBinding) bindings[1];
        // Registers the header as a child binding; this must happen before invalidateAll, which
        // calls into headLayout.
        setContainedBinding(this.headLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag on the root layout; setRootTag then marks the root as belonging
        // to this binding.
        this.rootLayout.setTag(null);
        this.place = (TextView) bindings[8];
        this.sponsor = (TextView) bindings[9];
        this.time = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The header is invalidated too, so a full refresh of this screen also refreshes its
        // included part.
        this.headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included header still has any.
        if (this.headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and clear happen under one lock so a flag set by another thread in between is
            // not lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside the same pass.
        executeBindingsOn(this.headLayout);
    }

    public static ActivityActivitiesNofreeOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws.
        if ("layout/activity_activities_nofree_order_details_0".equals(view.getTag())) {
            return new ActivityActivitiesNofreeOrderDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no variables; any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

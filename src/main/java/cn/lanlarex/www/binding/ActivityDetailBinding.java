/*
 * Binds the paid activity order detail layout. Static tables assign each view a slot, mapBindings
 * fills a 13-slot array, and the private constructor casts the slots into the base class fields.
 * The layout has no variables, so the only state is mDirtyFlags plus the included title bar
 * binding. invalidateAll marks both dirty and schedules a rebind; executeBindings clears the flag
 * and runs only the title bar's pass.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Binds activity_activities_nofree_order_details. Slot 0 is the root, slot 1 the included title
 * bar and slots 2 to 12 the views found by id. Nothing is bound; a pass only runs the title bar.
 */
public class ActivityDetailBinding extends ActivitesNoFreeOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Root slot 0 includes head_all_layout, whose binding takes slot 1, so the id table starts
        // at slot 2.
        sIncludes.setIncludes(0, new String[] {"head_all_layout"}, new int[] {1}, new int[] {R.layout.head_all_layout});
        // For example, R.id.conpus maps to slot 3, which the constructor casts to TextView and
        // passes on as ticketName.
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

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AbstractTitleBarBinding headAllLayout;
    /** 0x1 is a full rebind; the layout has no variables. */
    private long mDirtyFlags = -1L;

    public ActivityDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must cover the highest slot, 12, or later slots would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: 6 becomes activityName, 12
        // activityPay, 11 activityQrcode, and 3 and 4 ticketName and ticketPrice. The 0 means no
        // observable local fields are watched.
        super(bindingComponent, root, 0
            , (UWImageView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headAllLayout = (AbstractTitleBarBinding) bindings[1];
        setContainedBinding(this.headAllLayout);
        // Stores this binding on the root view, replacing the tag cleared above.
        setRootTag(root);
        // Sets the dirty flag so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever was set before, including the initial -1.
            mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated too, so its own bindings also run on the next pass.
        headAllLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's flag is set or, failing that, if the title bar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAllLayout.hasPendingBindings()) {
            return true;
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
        // With no observable fields registered, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing of its own is bound, so the pass only clears the flag and forwards to the
            // title bar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.headAllLayout);
    }
}

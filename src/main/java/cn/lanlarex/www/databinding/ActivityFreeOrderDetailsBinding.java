/*
 * Holds typed references to the views of a free-order details screen, including the binding of an
 * included header layout, all looked up once in the constructor through the library's mapBindings
 * call. The constructor casts each array slot into a final field, hands the header binding to b(),
 * then calls d(), which sets this binding's dirty flag and also calls d() on the header. e()
 * reports pending work while either binding is dirty, and c() clears this binding's flags before
 * passing the header binding to a(). No variable is bound, and setVariable returns true for every
 * id.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityFreeOrderDetailsBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        // The root, slot 0, holds one include, and its binding lands in slot 1 of the bindings
        // array, which is why the constructor casts slot 1 to HeadAllLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"head_all_layout"}, new int[]{1},
                new int[]{R.layout.head_all_layout});
        // Each ID is pinned to a fixed array slot from 2 to 8; the constructor's casts depend on
        // these numbers, so changing one here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_img, 2);
        sViewsWithIds.put(R.id.activity_name, 3);
        sViewsWithIds.put(R.id.activity_state, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.place, 6);
        sViewsWithIds.put(R.id.sponsor, 7);
        sViewsWithIds.put(R.id.applicants, 8);
    }

    public final UWImageView activityImg;
    public final TextView activityName;
    public final TextView activityState;
    public final TextView applicants;
    private final HeadAllLayoutBinding headAllLayout;
    private final LinearLayout rootLayout;
    public final TextView place;
    public final TextView sponsor;
    public final TextView time;

    public ActivityFreeOrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);
        this.activityImg = (UWImageView) bindings[2];
        this.activityName = (TextView) bindings[3];
        this.activityState = (TextView) bindings[4];
        this.applicants = (TextView) bindings[8];
        this.headAllLayout = (HeadAllLayoutBinding) bindings[1];
        b(this.headAllLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the tag is cleared, a later bind() on this same root finds a null tag and throws.
        this.rootLayout.setTag(null);
        this.place = (TextView) bindings[6];
        this.sponsor = (TextView) bindings[7];
        this.time = (TextView) bindings[5];
        a(root);
        d();
    }

    /**
     * -1 has every bit set, so the binding counts as dirty from creation; the constructor's d()
     * narrows it to 1 and the first c() clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void d() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        headAllLayout.d();
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A dirty included header also counts as pending work for this binding.
        if (headAllLayout.e()) {
            return true;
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
            // The copy and reset share the lock with d(), so a d() that runs during this pass
            // stays pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(headAllLayout);
    }

    public static ActivityFreeOrderDetailsBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_activities_free_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFreeOrderDetailsBinding(bindingComponent, view);
    }
}

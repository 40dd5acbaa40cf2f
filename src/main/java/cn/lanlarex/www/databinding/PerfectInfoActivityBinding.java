/*
 * Holds the views of a multi-step info screen: a bottom bar with left and right text, a
 * CustomViewPager for the pages and an image, each found by view ID in the constructor. The field
 * perfectBottom comes from the ID perfect_info_buttom. Nothing is bound from data: setVariable
 * returns true for every id and c() only clears the dirty flags.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utils.CustomViewPager;

public class PerfectInfoActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 5, with the root at 0, give the six entries requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.perfect_info_buttom, 1);
        sViewsWithIds.put(R.id.perfect_left, 2);
        sViewsWithIds.put(R.id.perfect_right, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.perfect_end_pass, 5);
    }

    public final ImageView perfectEndPass;
    public final RelativeLayout perfectBottom;
    public final TextView perfectLeft;
    public final TextView perfectRight;
    public final RelativeLayout rootLayout;
    public final CustomViewPager viewPager;

    public PerfectInfoActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 4 is cast to CustomViewPager, so the view with the viewpager ID must be of that
        // class or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.perfectEndPass = (ImageView) bindings[5];
        this.perfectBottom = (RelativeLayout) bindings[1];
        this.perfectLeft = (TextView) bindings[2];
        this.perfectRight = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag makes a later bind() on this root throw.
        this.rootLayout.setTag(null);
        this.viewPager = (CustomViewPager) bindings[4];
        a(root);
        d();
    }

    /**
     * All bits are set at creation, and the constructor's d() replaces them with 1.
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
            // True until c() has cleared the flags since the last d().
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
            // Read and cleared under one lock so that a concurrent d() is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PerfectInfoActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, is rejected with an exception.
        if (!"layout/perfect_info_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PerfectInfoActivityBinding(bindingComponent, view);
    }
}

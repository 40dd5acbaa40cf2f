/*
 * Holds the views of a header layout with a back area (image and sign), a title and a share
 * container, each found by view ID when the binding is built. Nothing is bound from data:
 * setVariable returns true for every id and c() only takes and clears the dirty flags, so callers
 * work through the public fields.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class HeadShareBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // The IDs map to slots 1 to 5; with the root at slot 0 this gives the six entries
        // mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view_back, 1);
        sViewsWithIds.put(R.id.head_view_back_image, 2);
        sViewsWithIds.put(R.id.head_back_sign, 3);
        sViewsWithIds.put(R.id.head_title, 4);
        sViewsWithIds.put(R.id.title_share, 5);
    }

    public final TextView headBackSign;
    public final TextView headTitle;
    public final LinearLayout headViewBack;
    public final ImageView headViewBackImage;
    public final RelativeLayout rootLayout;
    public final FrameLayout titleShare;

    public HeadShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headBackSign = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After the tag is cleared it no longer matches, so bind() on the same view throws.
        this.rootLayout.setTag(null);
        this.headTitle = (TextView) bindings[4];
        this.headViewBack = (LinearLayout) bindings[1];
        this.headViewBackImage = (ImageView) bindings[2];
        this.titleShare = (FrameLayout) bindings[5];
        a(root);
        d();
    }

    /**
     * All bits are set at creation; the constructor's d() replaces this with 1.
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
        // Returns true until c() has run since the last d().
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
        return true;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under one lock so that a concurrent d() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HeadShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws.
        if (!"layout/head_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadShareBinding(bindingComponent, view);
    }
}

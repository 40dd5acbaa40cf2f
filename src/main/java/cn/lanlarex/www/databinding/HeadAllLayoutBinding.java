/*
 * Binds the views of a shared header bar (background, title, back area with image and sign,
 * right-hand layout with image and text, and a divider line) to public fields, found once by view
 * ID in the constructor. It holds one variable, title, which can be set through setTitle or
 * through setVariable with id 37. setTitle only stores the string and c() writes nothing to the
 * views, so callers fill the header through the fields. ActivityFreeOrderDetailsBinding calls this
 * binding's d() and e() from its own.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class HeadAllLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout has no includes of its own.
        sIncludes = null;
        // Slots 1 to 9 here, plus slot 0 for the root, give the ten entries passed to mapBindings;
        // each cast in the constructor must use the same slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_bg, 1);
        sViewsWithIds.put(R.id.head_title, 2);
        sViewsWithIds.put(R.id.head_view_back, 3);
        sViewsWithIds.put(R.id.head_view_back_image, 4);
        sViewsWithIds.put(R.id.head_back_sign, 5);
        sViewsWithIds.put(R.id.head_right_layout, 6);
        sViewsWithIds.put(R.id.head_right_image, 7);
        sViewsWithIds.put(R.id.head_right, 8);
        sViewsWithIds.put(R.id.head_line, 9);
    }

    public final TextView headBackSign;
    public final RelativeLayout headBg;
    public final View headLine;
    public final TextView headRight;
    public final ImageView headRightImage;
    public final LinearLayout headRightLayout;
    public final TextView headTitle;
    public final LinearLayout headViewBack;
    public final ImageView headViewBackImage;
    public final RelativeLayout rootLayout;
    private String title;

    public HeadAllLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.headBackSign = (TextView) bindings[5];
        this.headBg = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the root's tag cleared, a second bind() on this view fails the tag check and
        // throws.
        this.rootLayout.setTag(null);
        this.headLine = (View) bindings[9];
        this.headRight = (TextView) bindings[8];
        this.headRightImage = (ImageView) bindings[7];
        this.headRightLayout = (LinearLayout) bindings[6];
        this.headTitle = (TextView) bindings[2];
        this.headViewBack = (LinearLayout) bindings[3];
        this.headViewBackImage = (ImageView) bindings[4];
        a(root);
        d();
    }

    /**
     * Starts with all bits set, so e() reports pending work until the first c().
     */
    private long mDirtyFlags = -1L;

    @Override
    public void d() {
        synchronized (this) {
            // Any nonzero value makes e() return true; this class uses 2 rather than 1, and the
            // parent's e() treats both the same way.
            mDirtyFlags = 2L;
        }
        g();
    }

    @Override
    public boolean e() {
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

    /**
     * Only stores the value; no dirty bit is set and no property change is sent.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 37 return false, so the caller knows the variable was not taken here.
        if (37 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen under the same lock that d() uses, so a flag set while c()
            // runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HeadAllLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/head_all_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadAllLayoutBinding(bindingComponent, view);
    }
}

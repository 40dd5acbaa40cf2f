/*
 * Holds the perfect-info screen's views as public fields, found once by id when the binding is
 * built, with no intermediate base class. The bind cycle runs through ViewDataBinding:
 * invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reads the flag, and
 * executeBindings clears it. Each of these touches mDirtyFlags only while holding the object's
 * lock. No variable or observable field feeds any view.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.CustomViewPager;

/**
 * Binds perfect_info_activity. Slot 0 is the root and slots 1 to 5 the bottom bar, its left and
 * right buttons, the pager and the skip icon, found by id. Nothing is bound.
 */
public class PerfectInfoActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor reads these id-to-slot pairs back by index. A new view therefore needs
        // both an entry here and a matching cast, and the 6 passed to mapBindings must grow with
        // the highest slot.
        sViewsWithIds.put(R.id.perfect_info_buttom, 1);
        sViewsWithIds.put(R.id.perfect_left, 2);
        sViewsWithIds.put(R.id.perfect_right, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.perfect_end_pass, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout perfectBottom;
    @NonNull
    public final TextView perfectLeft;
    @NonNull
    public final TextView perfectRight;
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final ImageView perfectEndPass;
    /** 0x1 is a full rebind; the layout has no variables. */
    private long mDirtyFlags = -1L;

    public PerfectInfoActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PerfectInfoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.perfectBottom = (RelativeLayout) bindings[1];
        this.perfectLeft = (TextView) bindings[2];
        this.perfectRight = (TextView) bindings[3];
        this.viewPager = (CustomViewPager) bindings[4];
        this.perfectEndPass = (ImageView) bindings[5];
        setRootTag(root);
        // Sets the pending bit, so hasPendingBindings is true until the first pass, even though
        // that pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Holds typed references to the views of perfect_info_activity and runs the data binding cycle for
 * it, though the layout binds no expressions. The constructor asks mapBindings to collect the root
 * plus the seven tagged views into an eight-slot array, then casts each slot into its field. Dirty
 * flags track whether a rebind is pending: invalidateAll sets them, and executeBindings only
 * clears them, since nothing is written into the views.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.fragment.PerfectInfoPresenter;

import com.galnenia.urworkzkingutils.widget.CustomViewPager;

/**
 * Binds perfect_info_activity as PerfectInfoActivity uses it: the content column (step indicator,
 * pager, navigation bar with the back and next buttons) inside the root frame, and the skip icon.
 * The presenter is only held; no view reads it.
 */
public class PerfectInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, so the
        // count passed to mapBindings is 8.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.step_indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.navigation_bar, 4);
        sViewsWithIds.put(R.id.perfect_left, 5);
        sViewsWithIds.put(R.id.perfect_right, 6);
        sViewsWithIds.put(R.id.perfect_end_pass, 7);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout stepIndicator;
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final RelativeLayout navigationBar;
    @NonNull
    public final TextView perfectLeft;
    @NonNull
    public final TextView perfectRight;
    @NonNull
    public final ImageView perfectEndPass;

    @Nullable
    private PerfectInfoPresenter mPresenter;
    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PerfectInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PerfectInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.stepIndicator = (LinearLayout) bindings[2];
        this.viewPager = (CustomViewPager) bindings[3];
        this.navigationBar = (RelativeLayout) bindings[4];
        this.perfectLeft = (TextView) bindings[5];
        this.perfectRight = (TextView) bindings[6];
        this.perfectEndPass = (ImageView) bindings[7];
        // Tagging the root lets the binding be found again from the view, for example by
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(@Nullable PerfectInfoPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Nullable
    public PerfectInfoPresenter getPresenter() {
        return mPresenter;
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, so the generic setter rejects every id. The presenter
        // can only be set through setPresenter.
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

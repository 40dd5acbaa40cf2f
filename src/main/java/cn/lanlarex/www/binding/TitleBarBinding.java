/*
 * Concrete title bar binding. The public constructor lets mapBindings fill a ten-slot array, with
 * slots 1 to 9 located through the id table and slot 0 cast to headBackground, then hands the
 * views to AbstractTitleBarBinding. A single dirtyFlags word tracks pending work: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it. setVariable routes one
 * variable id to setTitle.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

public class TitleBarBinding extends AbstractTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Every slot from 1 to 9 appears once, so
     * a new id needs a free index and a larger count in the mapBindings call.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.head_bg, 1);
        viewIndexes.put(R.id.head_title, 2);
        viewIndexes.put(R.id.head_view_back, 3);
        viewIndexes.put(R.id.head_view_back_image, 4);
        viewIndexes.put(R.id.head_back_sign, 5);
        viewIndexes.put(R.id.head_right_layout, 6);
        viewIndexes.put(R.id.head_right_image, 7);
        viewIndexes.put(R.id.head_right, 8);
        viewIndexes.put(R.id.head_line, 9);
    }

    private long dirtyFlags = -1L;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexes));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type, so changing the id table without matching
        // these indices throws ClassCastException at construction.
        super(bindingComponent, root, 0, (TextView) bindings[5], (RelativeLayout) bindings[1], (RelativeLayout) bindings[0], (View) bindings[9], (TextView) bindings[8], (ImageView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[4]);
        this.headBackground.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing, and hasPendingBindings reports true until
     * the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 35 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setTitle((String) variable);
        } 
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete title-with-share binding. The public constructor lets mapBindings fill a six-slot
 * array, with slots 1 to 5 found through the id table and slot 0 cast to headViewBack, then passes
 * the views to AbstractTitleShareBinding. One dirtyFlags word tracks pending work; invalidateAll
 * sets it and the bind pass only clears it.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

public class TitleShareBinding extends AbstractTitleShareBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Each id maps to the slot the constructor reads; slot 0 is not listed here.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.head_view_back, 1);
        viewIndexes.put(R.id.head_view_back_image, 2);
        viewIndexes.put(R.id.head_back_sign, 3);
        viewIndexes.put(R.id.head_title, 4);
        viewIndexes.put(R.id.title_share, 5);
    }
    
    private long dirtyFlags = -1L;
    public TitleShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }
    private TitleShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[5]
            );
        // Clears the tag on the slot 0 view once it is mapped, then ties this binding to root
        // before the first invalidation.
        this.headViewBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Sets the flags to exactly 0x1 and schedules a rebind, so hasPendingBindings stays true until
     * executeBindings resets them to zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

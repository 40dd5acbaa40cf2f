/*
 * Binds a section title row from two inputs: a string resource id for the title and a flag for a
 * divider view. setDividerVisible sets bit 0x1, setTitleRes sets 0x2, and each then requests a
 * rebind. executeBindings applies only the views whose input changed, or both views on a full
 * rebind (0x4).
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemGroupListTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Both bound views carry binding tags, so no id map is needed.
     */
    private static final SparseIntArray viewIdMap = null;

    public final TextView titleText;
    public final View divider;
    private final LinearLayout root;
    private Boolean dividerVisible;
    private Integer titleRes;
    /**
     * Bits: 0x1 divider flag, 0x2 title, 0x4 full rebind; 0x8 and 0x10 record during a pass
     * whether the divider flag was false or true.
     */
    private long dirtyFlags = -1L;

    public ItemGroupListTitleBinding(DataBindingComponent bindingComponent,
                                     View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 3, includes, viewIdMap);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 32 and 36 are matched; any other id returns false.
        if (32 == variableId) {
            setDividerVisible((Boolean) variable);
        } else if (36 == variableId) {
            setTitleRes((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDividerVisible(Boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setTitleRes(Integer titleRes) {
        this.titleRes = titleRes;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean dividerVisible = this.dividerVisible;
        Integer titleRes = this.titleRes;
        int dividerVisibility = 0;
        int titleResValue = 0;

        // 0x5 means the divider flag changed or a full rebind is running.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false, so the divider stays hidden until the flag is set to
            // true.
            boolean dividerVisibleValue = DynamicUtil.safeUnbox(dividerVisible);
            if ((dirtyFlags & 0x5L) != 0) {
                if (dividerVisibleValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Here true means VISIBLE and false means GONE, for example false becomes View.GONE.
            dividerVisibility = dividerVisibleValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 means the title changed or a full rebind is running; a null titleRes unboxes to
            // 0.
            titleResValue = DynamicUtil.safeUnbox(titleRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The int overload of setText looks the value up as a string resource id, so titleRes
            // needs to hold one whenever this runs.
            this.titleText.setText(titleResValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    /**
     * The root must carry this layout's tag, otherwise a RuntimeException is thrown and no binding
     * is created.
     */
    public static ItemGroupListTitleBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_group_list_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupListTitleBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

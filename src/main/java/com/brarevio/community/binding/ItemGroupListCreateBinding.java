/*
 * Binds a create-group list item whose only input is a GroupEntryViewModel and whose only bound
 * behaviour is a click listener on the clickable area. One OnClickListener with callback id 1
 * routes clicks back to _internalCallbackOnClick. That method reads the view model current at
 * click time and asks it to open group creation. Because the model is looked up on each click,
 * replacing the model never requires attaching the listener again.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.lanlarex.www.R;

import com.brarevio.community.group.viewMode.GroupEntryViewModel;

public class ItemGroupListCreateBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // addButton has no binding expression, so it is found by this id and placed in slot 2.
        viewIdMap.put(R.id.group_list_add_btn, 2);
    }

    public final View addButton;
    private final FrameLayout container;
    private final RelativeLayout clickArea;
    private final View.OnClickListener clickCallback;
    private GroupEntryViewModel viewModel;
    /**
     * Bits: 0x1 view model, 0x2 full rebind; -1 marks everything until the constructor's
     * invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemGroupListCreateBinding(DataBindingComponent bindingComponent,
                                      View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 3, includes, viewIdMap);
        this.addButton = (View) bindings[2];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (RelativeLayout) bindings[1];
        this.clickArea.setTag(null);
        setRootTag(root);
        // Built once per binding and reused on every pass; id 1 is the callback id passed back to
        // _internalCallbackOnClick.
        this.clickCallback = new OnClickListener(
                this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 is what makes executeBindings attach the click listener.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false and leaves the model unchanged.
        if (7 == variableId) {
            setViewModel((GroupEntryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GroupEntryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupEntryViewModel viewModel = this.viewModel;
        // The listener is attached only on a full rebind; setViewModel sets just 0x1, so it leaves
        // the listener in place without touching it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickArea.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {

        // localize variables for thread safety
        GroupEntryViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        // A click that arrives before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openGroupCreate();
        }
    }

    public static ItemGroupListCreateBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown and no
        // binding is created.
        if (!"layout/item_group_list_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupListCreateBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }
}

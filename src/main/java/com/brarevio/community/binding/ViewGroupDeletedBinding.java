/*
 * Binds a layout that includes a header layout and passes it a single title string. The header has
 * its own binding, registered as a contained binding. Its change reports, pending state and
 * invalidation all go through this binding. executeBindings hands the title to the header when
 * needed, then runs the header's pending bindings in the same pass.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.lanlarex.www.R;
import cn.lanlarex.www.databinding.HeadAllLayoutBinding;

public class ViewGroupDeletedBinding extends ViewDataBinding {

    private static final SparseIntArray viewIdMap = null;
    /**
     * Assigned in the static block below, which declares one included layout, head_all_layout, in
     * slot 1 under the root in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    public final HeadAllLayoutBinding headLayout;
    private final LinearLayout root;
    private String title;
    /**
     * Bits: 0x1 header reported a change, 0x2 title, 0x4 full rebind.
     */
    private long dirtyFlags = -1L;

    public ViewGroupDeletedBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // The third argument reserves one local field slot; onFieldChange routes slot 0 to
        // onChildChanged for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 2, includes, viewIdMap);
        this.headLayout = (HeadAllLayoutBinding) bindings[1];
        // Makes the header a child of this binding, so the header is run as part of this binding's
        // passes.
        setContainedBinding(this.headLayout);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a fieldId of 0 sets 0x1 and returns true; a report naming one specific property returns
     * false and marks nothing.
     */
    private boolean onChildChanged(HeadAllLayoutBinding object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the header as well makes its next pass refresh all of its own views, not
        // just the title.
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work counts as pending here even when this binding's own bits are
        // clear.
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 25 is accepted; any other id returns false.
        if (25 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChildChanged((HeadAllLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A new title (0x2) or a full rebind (0x4) passes the title on to the header, whose
        // bindings then run as part of this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headLayout.setTitle(this.title);
        }
        // Runs on every pass whatever the bits, so a header change alone (0x1) is applied here
        // even though the title is not sent again.
        executeBindingsOn(this.headLayout);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0,
                new String[]{"head_all_layout"},
                new int[]{1},
                new int[]{R.layout.head_all_layout});
    }

    /**
     * The root must carry this layout's tag, otherwise a RuntimeException is thrown and no binding
     * is created.
     */
    public static ViewGroupDeletedBinding bind(View view, DataBindingComponent component) {
        if (!"layout/view_group_deleted_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGroupDeletedBinding(component, view);
    }
}

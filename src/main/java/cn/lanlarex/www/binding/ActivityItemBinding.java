/*
 * Binds one item layout whose root LinearLayout holds an included title bar and seven detail
 * views, an image and six text views, and hands those views to the superclass. The layout has no
 * bindable variables or observed fields, so its only state is a dirty-flag word guarded by this
 * object's lock. invalidateAll marks that word dirty and also invalidates the title bar.
 * executeBindings clears the word and then runs the title bar's own pending bindings.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityItemBinding extends ActivitesFreeOrderDetailsBinding {

    /**
     * Nine slots in all: slot 0 is the root, slot 1 the included title bar, and slots 2 to 8 the
     * views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(9);

    private static final SparseIntArray SPARSE_INDEXES;

    static {

        INCLUDES.setIncludes(0
                , new String[]{"head_all_layout",}
                , new int[]{1}
                , new int[]{R.layout.head_all_layout});

        SPARSE_INDEXES = new SparseIntArray();
        SPARSE_INDEXES.put(R.id.activity_img, 2);
        SPARSE_INDEXES.put(R.id.activity_name, 3);
        SPARSE_INDEXES.put(R.id.activity_state, 4);
        SPARSE_INDEXES.put(R.id.time, 5);
        SPARSE_INDEXES.put(R.id.place, 6);
        SPARSE_INDEXES.put(R.id.sponsor, 7);
        SPARSE_INDEXES.put(R.id.applicants, 8);

    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    private final AbstractTitleBarBinding headAllLayout;

    public ActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_INDEXES));
    }

    private ActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in slot order. For
        // example, slot 8 (applicants) comes fourth and slot 5 (time) comes last.
        super(bindingComponent, root, 0
                , (UWImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        this.headAllLayout = (AbstractTitleBarBinding) bindings[1];
        // Registering the title bar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.headAllLayout);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout uses, and it means everything must be rebound.
            dirtyFlags = 1;
        }
        headAllLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headAllLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh flags for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.headAllLayout);
    }

}

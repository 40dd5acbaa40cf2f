/*
 * Binds a reason-entry form made of an included title bar, a text input and two text buttons. The
 * constructor resolves slots from mapBindings, passes the input and the two buttons to the
 * superclass and registers the title bar as a contained binding. There are no bound expressions,
 * so invalidation, the pending check and the bind pass only maintain dirtyFlags and forward to the
 * title bar binding.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

public class ReasonApplyBinding extends FormBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    @Nullable
    private final AbstractTitleBarBinding headLayout;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, includes head_all_layout, whose binding is placed in slot 1.
        includes.setIncludes(0, new String[] {"head_all_layout"}, new int[] {1}, new int[] { R.layout.head_all_layout });
        viewIds = new SparseIntArray();
        // Slots 2 to 4 hold the input, the cancel view and the apply view, all found by id.
        viewIds.put(R.id.et_reason, 2);
        viewIds.put(R.id.tv_cancel, 3);
        viewIds.put(R.id.tv_apply, 4);
    }

    public ReasonApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ReasonApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the input from slot 2, then the apply view from slot 4 before
        // the cancel view from slot 3.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.headLayout = (AbstractTitleBarBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.headLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The title bar is invalidated as well, so that a full refresh reaches it too.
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
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No work depends on the flags here; clearing them and running the title bar's pending
            // bindings is the whole pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.headLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

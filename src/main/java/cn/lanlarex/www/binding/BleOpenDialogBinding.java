/*
 * Binds a dialog layout whose root is a ConstraintLayout and whose five other views are found by
 * their ids, then hands those views to the base class. There are no variables and no expressions,
 * so the dirty flag only records that a rebind is pending, and executeBindings simply clears it.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;

public class BleOpenDialogBinding extends BleOpenDialogBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.ble_open_dialog_bg, 1);
        VIEWS_WITH_IDS.put(R.id.ic_launcher_shortcut, 2);
        VIEWS_WITH_IDS.put(R.id.tv_ble_open_title, 3);
        VIEWS_WITH_IDS.put(R.id.tv_scan_ble_no_door, 4);
        VIEWS_WITH_IDS.put(R.id.ble_open_rv, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    // values
    private long dirtyFlags = -1L;

    public BleOpenDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 is the root and 1 to 5 follow the ids registered in VIEWS_WITH_IDS; the
        // constructor passes slot 5, the RecyclerView, second to match the base constructor's
        // parameter order.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private BleOpenDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RecyclerView) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is all the state this binding tracks; hasPendingBindings reports
            // true until executeBindings resets it to zero.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock that invalidateAll uses keeps the two writes to the
            // long from interleaving.
            dirtyFlags = 0L;
        }
    }
}

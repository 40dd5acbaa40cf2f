/*
 * Data-binding class for the BLE open layout. The constructor maps the root view and five views
 * with ids into public fields by their slot numbers in sViewsWithIds. The layout declares no
 * variables or expressions, so executeBindings only clears the dirty flag. bind accepts a view
 * only when its tag names this layout.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class BleOpenFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the array returned by mapBindings. Slot 0 is the root, so the
     * slots run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout bleOpenDialogBg;
    public final RecyclerView bleOpenRv;
    public final ImageView icLauncherShortcut;
    /**
     * Starts at -1, with every bit dirty. invalidateAll sets it to 1, executeBindings resets it to
     * 0, and hasPendingBindings reports true while it is nonzero.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public final TextView tvBleOpenTitle;
    public final TextView tvScanBleNoDoor;

    static {
        sViewsWithIds.put(R.id.ble_open_dialog_bg, 1);
        sViewsWithIds.put(R.id.ic_launcher_shortcut, 2);
        sViewsWithIds.put(R.id.tv_ble_open_title, 3);
        sViewsWithIds.put(R.id.tv_scan_ble_no_door, 4);
        sViewsWithIds.put(R.id.ble_open_rv, 5);
    }

    public BleOpenFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are the root plus the five views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bleOpenDialogBg = (RelativeLayout) bindings[1];
        this.bleOpenRv = (RecyclerView) bindings[5];
        this.icLauncherShortcut = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout-name tag on the root before setRootTag stores this binding on the
        // view.
        this.rootLayout.setTag(null);
        this.tvBleOpenTitle = (TextView) bindings[3];
        this.tvScanBleNoDoor = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, because the layout has nothing to bind.
        return true;
    }

    public static BleOpenFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted. Any other tag throws, with the
        // tag included in the message.
        if ("layout/fragment_ble_open2_0".equals(view.getTag())) {
            return new BleOpenFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

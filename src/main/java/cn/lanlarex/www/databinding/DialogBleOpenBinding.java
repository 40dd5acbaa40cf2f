/*
 * Binds the BLE-open dialog layout: the constructor picks the root, a clickable frame and an image
 * out of the mapped views, builds one click listener, then calls d() to mark a full rebind.
 * Pending work lives in mDirtyFlags, where bit 0x1 is the handler and bit 0x2 is a full rebind.
 * c() takes the flags and attaches the listener on a full rebind. A click reaches a(int, View),
 * which calls onClose on the handler set at that moment.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.b.a.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.qrcode.BleOpenDialogListener;

public class DialogBleOpenBinding extends ViewDataBinding implements a_2.a_3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 must stay in step with the constructor's bindings[2] cast to bleOpenCloseImage.
        sViewsWithIds.put(R.id.ble_open_close, 2);
    }

    public final ImageView bleOpenCloseImage;
    private final View.OnClickListener bleOpenCloseClickListener;
    private final ConstraintLayout rootLayout;
    private final FrameLayout bleOpenCloseLayout;
    private BleOpenDialogListener mHandler;
    /**
     * All bits set at first; the constructor's call to d() replaces this with 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogBleOpenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the clickable frame, 2 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bleOpenCloseImage = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bleOpenCloseLayout = (FrameLayout) bindings[1];
        this.bleOpenCloseLayout.setTag(null);
        a(root);
        // listeners
        bleOpenCloseClickListener = new a_2(this, 1);
        d();
    }

    public static DialogBleOpenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the dialog_ble_open tag.
        if (!"layout/dialog_ble_open_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBleOpenBinding(bindingComponent, view);
    }

    @Override
    public void d() {
        synchronized (this) {
            // Assigned, not OR-ed, so a pending 0x1 is dropped; the full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setHandler((BleOpenDialogListener) variable);
                return true;
        }
        return false;
    }

    public void setHandler(BleOpenDialogListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // c() only acts on 0x2, so this bit alone changes no view; clicks read mHandler when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.g();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so bits set by a setter during this pass are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BleOpenDialogListener handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {
            this.bleOpenCloseLayout.setOnClickListener(bleOpenCloseClickListener);
        }
    }

    @Override
    public final void a(int sourceId, View callbackArg_0) {
        boolean handlerEmpty = false;
        BleOpenDialogListener handler = mHandler;
        // True when a handler is set, despite the name; with no handler a click does nothing.
        handlerEmpty = handler != null;
        if (handlerEmpty) {
            handler.onClose();
        }
    }
}

/*
 * Maps a layout with a ConstraintLayout root, a FrameLayout and an ImageView into a binding, and
 * forwards taps on the FrameLayout to the current OpenDialogListener. The constructor locates the
 * views, builds one click listener and marks a full rebind, so the first executeBindings pass
 * attaches that listener. The handler is never copied into a view: onClick reads it when the tap
 * happens, so replacing it needs no re-attachment.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.qrcode.OpenDialogListener;

/**
 * Binds a layout with one clickable FrameLayout whose tap calls closeDialogAndFinish on the
 * handler. Dirty bits are 0x1 for the handler and 0x2 for a full rebind.
 */
public class BleOpenCloseBinding extends BleOpenCloseBaseBinding implements BindingClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The view with this id lands in slot 2 of the bindings array, which the constructor hands
        // to the base class as ivQrCode.
        VIEWS_WITH_IDS.put(R.id.ble_open_close, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    private final OnClickListener clickListener;
    // views
    @NonNull
    private final FrameLayout flBleOpenClose;
    // values
    private long dirtyFlags = -1L;

    public BleOpenCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: 0 is the root, 1 the FrameLayout and 2 the view registered in
        // VIEWS_WITH_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private BleOpenCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.flBleOpenClose = (FrameLayout) bindings[1];
        this.flBleOpenClose.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, the only bit executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setHandler((OpenDialogListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable OpenDialogListener handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets its bit on the cleared field and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.lanlarex.www.ui.qrcode.OpenDialogListener handler = this.handler;
        // Example: right after construction the flags are 0x2 and the listener is attached; after
        // setHandler alone they are 0x1, 0x1 & 0x2 is 0, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.flBleOpenClose.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        cn.lanlarex.www.ui.qrcode.OpenDialogListener handler = this.handler;
        // A null handler turns the tap into a no-op.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.closeDialogAndFinish();
        }
    }
}

/*
 * Binds a two-state screen made of an included title bar, two clickable RelativeLayouts, and two
 * ImageViews whose visibility follows an observable boolean. The listener and the boolean field
 * arrive through setShortcut and setEnabled. The field is observed, so its later changes come in
 * through onFieldChange and schedule a pass. Dirty bit 0 marks an enabled change, bit 1 a new
 * listener and bit 2 full invalidation. executeBindings sets the image visibility from the boolean
 * and, on full invalidation only, attaches two click listeners that call onClick, which forwards
 * true or false to the current listener.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.shortcuts.BluetoothToggleListener;

public class ShortcutBinding extends ShortcutBindingBase implements BindingClickListener.ClickHandler {

    /**
     * Six slots: 0 is the root, 1 to 4 the bound views, and 5 the included title bar. With
     * SPARSE_INDEXES null, no view is looked up by id alone.
     */
    private static final IncludedLayouts INCLUDES =
        new IncludedLayouts(6);
    private static final SparseIntArray SPARSE_INDEXES = null;

    static {
        INCLUDES.setIncludes(0
            , new String[]{"head_all_layout"}
            , new int[]{5}
            , new int[]{R.layout.head_all_layout});
    }

    private final ImageView mboundView2;
    private final LinearLayout rootLayout;
    private final ImageView mboundView4;
    private final View.OnClickListener onClickListener;
    private final View.OnClickListener offClickListener;

    private long dirtyFlags = -1L;

    public ShortcutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_INDEXES));
    }

    private ShortcutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes onLayout and slot 1 becomes offLayout. The count of 1 reserves local
        // field 0 for the enabled observable.
        super(bindingComponent, root, 1,
            (RelativeLayout) bindings[3],
            (RelativeLayout) bindings[1]);
        this.headAllLayout = (AbstractTitleBarBinding) bindings[5];
        setContainedBinding(this.headAllLayout);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);

        this.onLayout.setTag(null);
        this.offLayout.setTag(null);

        setRootTag(root);

        // The numbers 1 and 2 are the source ids that onClick switches on. The listeners are built
        // once and reused for the binding's life.
        this.onClickListener = new BindingClickListener(this, 1);
        this.offClickListener = new BindingClickListener(this, 2);

        invalidateAll();
    }

    private final AbstractTitleBarBinding headAllLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-invalidation bit, and it is the only bit that attaches the click
            // listeners in executeBindings.
            dirtyFlags = 4;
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
        if (12 == variableId) {
            setShortcut((BluetoothToggleListener) variable);
        } else if (14 == variableId) {
            setEnabled((ObservableField<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShortcut(BluetoothToggleListener shortcut) {
        this.shortcut = shortcut;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings. onClick reads the shortcut field at click
            // time, so a new listener takes effect without rebinding any view.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setEnabled(ObservableField<Boolean> enabled) {
        // Registers the new observable as local field 0, replacing any earlier one, so its
        // property changes reach onFieldChange with local field id 0.
        updateRegistration(0, enabled);
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated as a change of the held value and sets the same bit as
            // setEnabled.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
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
        BluetoothToggleListener shortcut1 = this.shortcut;
        ObservableField<Boolean> Enabled = this.enabled;
        int ShortcutAndroidViewViewGONEMboundView2AndroidViewViewVISIBLEMboundView4AndroidViewViewVISIBLEInt1Int0 = 0;
        int ShortcutAndroidViewViewVISIBLEMboundView2AndroidViewViewGONEMboundView4AndroidViewViewGONEInt0Int1 = 0;
        boolean EnabledBoolean = false;
        // Mask 0x5 matches an enabled change (1) or full invalidation (4). A new listener alone
        // gives 2 & 5 = 0 and skips this block.
        if ((dirtyFlags & 0x5) != 0) {

            // read ViewDataBinding.safeUnbox(enabled.get())
            EnabledBoolean = ViewDataBinding.safeUnbox(Enabled != null ? Enabled.get() : null);
            if ((dirtyFlags & 0x5) != 0) {
                if (EnabledBoolean) {
                    dirtyFlags |= 0x10 | 0x40;
                } else {
                    dirtyFlags |= 0x8 | 0x20;
                }
            }
            // read ViewDataBinding.safeUnbox(enabled.get()) ? View.GONE : View.VISIBLE
            ShortcutAndroidViewViewGONEMboundView2AndroidViewViewVISIBLEMboundView4AndroidViewViewVISIBLEInt1Int0 = (EnabledBoolean) ? (View.GONE) : (View.VISIBLE);
            // read ViewDataBinding.safeUnbox(enabled.get()) ? View.VISIBLE : View.GONE
            ShortcutAndroidViewViewVISIBLEMboundView2AndroidViewViewGONEMboundView4AndroidViewViewGONEInt0Int1 = (EnabledBoolean) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x5) != 0) {
            // When enabled is true, mboundView2 is hidden and mboundView4 shown. When it is false,
            // or the field is null (which safeUnbox turns into false), the reverse happens.
            this.mboundView2.setVisibility(ShortcutAndroidViewViewGONEMboundView2AndroidViewViewVISIBLEMboundView4AndroidViewViewVISIBLEInt1Int0);
            this.mboundView4.setVisibility(ShortcutAndroidViewViewVISIBLEMboundView2AndroidViewViewGONEMboundView4AndroidViewViewGONEInt0Int1);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // onLayout gets the listener with source id 2 and offLayout the one with id 1. A tap
            // on onLayout therefore calls onBluetoothToggled(true), and a tap on offLayout calls
            // onBluetoothToggled(false).
            this.onLayout.setOnClickListener(this.offClickListener);
            this.offLayout.setOnClickListener(this.onClickListener);
        }
        executeBindingsOn(this.headAllLayout);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from offLayout's listener and id 2 from onLayout's. Any other id is
        // ignored.
        switch (sourceId) {
            case 1: {
                // Localize variables for thread safety.
                BluetoothToggleListener shortcut1 = this.shortcut;
                // With no shortcut set, the click is dropped.
                if (shortcut1 != null) {
                    shortcut1.onBluetoothToggled(false);
                }
                break;
            }
            case 2: {
                // Localize variables for thread safety.
                BluetoothToggleListener shortcut1 = this.shortcut;
                if (shortcut1 != null) {
                    shortcut1.onBluetoothToggled(true);
                }
            }
        }
    }
}

/*
 * Binds the shortcut settings screen: a header include, two option rows and two check icons. An
 * observable Boolean selects which icon is shown, and a ShortcutsPresenter receives clicks on the
 * rows. The constructor builds two click listeners with callback ids 1 and 2. Both route into
 * _internalCallbackOnClick, which maps the id to onOptionClick(false) or onOptionClick(true). The
 * rows get their listeners during the pass after invalidateAll, while passes triggered by the
 * Boolean only swap icon visibility.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.lanlarex.www.R;
import cn.lanlarex.www.shortcuts.ShortcutsPresenter;

public class ActivityShortcutsSettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Null means no views are located by id; every slot is found through mapBindings' tags.
     */
    private static final SparseIntArray viewIdMap = null;
    /**
     * 6 array slots: root 0, rows and icons 1 to 4, and the header include at 5.
     */
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = new ViewDataBinding.IncludedLayouts(6);
    private ObservableField<Boolean> checkedState;
    private ShortcutsPresenter presenter;
    /**
     * Bits: 0x1 checked state, 0x2 presenter, 0x4 full refresh. It is -1 until invalidateAll sets
     * 0x4.
     */
    private long dirtyFlags = -1;
    private final HeadAllLayoutBinding headAllLayout;
    private final LinearLayout rootLayout;
    private final ImageView onIconView;
    private final ImageView offIconView;
    public final RelativeLayout onLayout;
    private final View.OnClickListener onClickListener;
    public final RelativeLayout offLayout;
    private final View.OnClickListener offClickListener;

    static {
        bindingIncludes.setIncludes(0, new String[]{"head_all_layout"}, new int[]{5}, new int[]{R.layout.head_all_layout});
    }

    public ActivityShortcutsSettingBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the checked-state field.
        super(bindingComponent, root, 1);
        Object[] objects = mapBindings(bindingComponent, root, 6, bindingIncludes, viewIdMap);
        this.headAllLayout = (HeadAllLayoutBinding) objects[5];
        setContainedBinding(this.headAllLayout);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.onIconView = (ImageView) objects[2];
        this.onIconView.setTag(null);
        this.offIconView = (ImageView) objects[4];
        this.offIconView.setTag(null);
        this.onLayout = (RelativeLayout) objects[3];
        this.onLayout.setTag(null);
        this.offLayout = (RelativeLayout) objects[1];
        this.offLayout.setTag(null);
        setRootTag(root);
        // The callback id passed here selects the branch in _internalCallbackOnClick
        this.onClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Id 1, on the off row, calls onOptionClick(false); id 2, on the on row, calls
        // onOptionClick(true).
        this.offClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This has to come after the listeners are built, because the pass it schedules is the one
        // that attaches them.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        // The header keeps its own flags, so it is invalidated separately.
        this.headAllLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headAllLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the checked state and 12 is the presenter. Other ids return false, and a value
        // of the wrong class throws ClassCastException.
        if (14 == variableId) {
            this.setCheckedState((ObservableField<Boolean>) variable);
        } else if (12 == variableId) {
            this.setPresenter((ShortcutsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCheckedState(ObservableField<Boolean> checkedState) {
        // Moves listening from any old field to this one, so its set() calls reach onFieldChange
        // with slot 0.
        this.updateRegistration(0, checkedState);
        this.checkedState = checkedState;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The presenter is not observed. Clicks read this field directly, so a replacement takes
     * effect on the next click even before a rebind.
     */
    public void setPresenter(ShortcutsPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onCheckedStateChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedStateChanged(ObservableField<Boolean> checkedState, int fieldId) {
        // fieldId 0 is the all-properties notice that ObservableField.set sends; anything else is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> checkedState = this.checkedState;
        ShortcutsPresenter presenter = this.presenter;
        int offIconVisibility = 0;
        int onIconVisibility = 0;
        boolean checkedStateGet = false;
        // Mask 0x5 runs on a checked-state change or a full refresh; a presenter-only change (0x2)
        // leaves visibility as it is.
        if ((dirtyFlags & 0x5) != 0) {
            // A null field or a null value reads as false.
            checkedStateGet = DynamicUtil.safeUnbox(checkedState != null ? checkedState.get() : null);
            if ((dirtyFlags & 0x5) != 0) {
                // These extra bits only mark the branch taken, in the local copy; nothing later
                // reads them.
                dirtyFlags |= checkedStateGet ? 0x10 : 0x8;
                dirtyFlags |= checkedStateGet ? 0x40 : 0x20;
            }
            // Example: true gives the off icon 0 (VISIBLE) and the on icon 8 (GONE); false or null
            // gives the reverse.
            offIconVisibility = checkedStateGet ? 0 : 8;
            onIconVisibility = checkedStateGet ? 8 : 0;
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.onIconView.setVisibility(onIconVisibility);
            this.offIconView.setVisibility(offIconVisibility);
        }
        // Listeners are attached only on the initial (invalidateAll) pass
        if ((dirtyFlags & 0x4) != 0) {
            // onLayout is slot 3 with callback 2 (true); offLayout is slot 1 with callback 1
            // (false).
            this.onLayout.setOnClickListener(this.onClickListener);
            this.offLayout.setOnClickListener(this.offClickListener);
        }
        executeBindingsOn(this.headAllLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int _field, View _view) {
        boolean presenterNull;
        // Case 1 has its break only inside the if. With a null presenter it falls into case 2,
        // whose null check also fails, so nothing is called either way.
        switch (_field) {
            case 1:
                presenterNull = this.presenter == null ? false : true;
                if (presenterNull) {
                    this.presenter.onOptionClick(false);
                    break;
                }
            case 2:
                presenterNull = this.presenter == null ? false : true;
                if (presenterNull) {
                    this.presenter.onOptionClick(true);
                    break;
                }
        }
    }

    /**
     * Only a root tagged with this layout's marker is accepted; any other tag, including null,
     * throws.
     */
    public static ActivityShortcutsSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_shortcuts_setting_0".equals(view.getTag())) {
            return new ActivityShortcutsSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the shop detail layout's views to one observable integer count and to an included share
 * header. The constructor maps the inflated view tree into an array by index, keeps typed
 * references, then calls invalidateAll, so the first binding pass runs with the full-refresh bit
 * set. Setting the count, or a change notification from it, sets bit 0x1 in dirtyFlags.
 * executeBindings reads and clears the flags under the object lock, toggles the buy button and
 * bottom tip visibility from the count, then rebinds the header. Pending work is reported while
 * either this object's flags or the header's are non-zero.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class ActivityShopDetailBinding extends ViewDataBinding {
    /**
     * Marks array slot 3 as an included head_share layout inside root slot 0; mapBindings returns
     * its binding object in that slot.
     */
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    /**
     * Maps view ids to array indexes 4 through 10 so mapBindings can place views by id.
     */
    private static final SparseIntArray viewIdMap;
    private ObservableField<Integer> observableCount;
    /**
     * Bit flags of pending work: 0x1 count replaced or changed, 0x2 header changed, 0x4 full
     * refresh. It starts at -1 (all bits set) until the constructor's invalidateAll overwrites it
     * with 0x4.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final ImageView dividerImage;
    public final HeadShareBinding headShare;
    public final TextView tipView;
    public final RelativeLayout contextLayout;
    public final TextView cartCountView;
    public final ImageView cartImage;
    public final RelativeLayout skuBottomLayout;
    public final ImageView serviceImage;
    public final Button buyButton;
    public final TextView bottomTipView;

    static {
        bindingIncludes = new ViewDataBinding.IncludedLayouts(11);
        bindingIncludes.setIncludes(0, new String[]{"head_share"}, new int[]{3}, new int[]{R.layout.head_share});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sku_bottom_rl, 4);
        viewIdMap.put(R.id.sku_bottom_service, 5);
        viewIdMap.put(R.id.sku_bottom_car, 6);
        viewIdMap.put(R.id.shopping_cart_number, 7);
        viewIdMap.put(R.id.activity_shop_detail_divider, 8);
        viewIdMap.put(R.id.context_layout, 9);
        viewIdMap.put(R.id.activity_shop_detail_tip, 10);
    }

    public ActivityShopDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observable slots: slot 0 is the count field and slot 1 is
        // the header, as routed in onFieldChange.
        super(bindingComponent, root, 2);
        // 11 is the total number of array slots: root at 0, bound views 1 and 2, the include at 3,
        // and id-mapped views 4 to 10.
        Object[] objects = mapBindings(bindingComponent, root, 11, bindingIncludes, viewIdMap);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.dividerImage = (ImageView) objects[8];
        this.headShare = (HeadShareBinding) objects[3];
        // Registers the header as a child of this binding, so its rebinds are coordinated with
        // this one.
        setContainedBinding(this.headShare);
        this.tipView = (TextView) objects[10];
        this.contextLayout = (RelativeLayout) objects[9];
        this.cartCountView = (TextView) objects[7];
        this.cartImage = (ImageView) objects[6];
        this.skuBottomLayout = (RelativeLayout) objects[4];
        this.serviceImage = (ImageView) objects[5];
        this.buyButton = (Button) objects[1];
        this.buyButton.setTag(null);
        this.bottomTipView = (TextView) objects[2];
        this.bottomTipView.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first binding pass, so visibility is applied even before a
        // count is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is enough: every mask tested in
            // executeBindings includes it.
            this.dirtyFlags = 0x4;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        this.headShare.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have a dirty header, so both are checked.
        if (this.headShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 38 is the variable id for the count; any other id returns false, so the caller knows the
        // variable was not taken.
        if (38 == variableId) {
            this.setObservableCount((ObservableField<Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservableCount(ObservableField<Integer> observableCount) {
        // Moves the change listener from any previous field to the new one in slot 0, so later
        // set() calls on it reach onFieldChange with localFieldId 0.
        this.updateRegistration(0, observableCount);
        this.observableCount = observableCount;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onObservableChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return this.onHeadShareChanged((HeadShareBinding) object, fieldId);
        }
        return false;
    }

    private boolean onObservableChanged(ObservableField<Integer> observableCount, int fieldId) {
        // fieldId 0 is the all-properties notice that ObservableField.set sends; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onHeadShareChanged(HeadShareBinding headShare, int fieldId) {
        // executeBindings tests no mask containing 0x2; the header is rebound through
        // executeBindingsOn on every pass anyway.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving during the pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Integer> observableCount = this.observableCount;
        int observableCountViewVISIBLEViewGONE = 0;
        boolean observableCountGetValue1 = false;
        int observableCountViewVISIBLEViewGONE1 = 0;
        boolean observableCountViewVISIBLEViewGONEObservableCountGetValue = false;
        // Mask 0x5 runs this block on a count change (0x1) or a full refresh (0x4); a header-only
        // change (0x2) skips the view updates.
        if ((dirtyFlags & 0x5) != 0) {
            Integer observableCountGet = observableCount != null ? observableCount.get() : null;
            // A null field or null value unboxes to 0. That makes the buy button visible and hides
            // the tip.
            observableCountViewVISIBLEViewGONE = DynamicUtil.safeUnbox(observableCountGet);
            observableCountViewVISIBLEViewGONEObservableCountGetValue = observableCountViewVISIBLEViewGONE == 1;
            observableCountGetValue1 = observableCountViewVISIBLEViewGONE == 0;
            if ((dirtyFlags & 0x5) != 0) {
                // The 0x8 to 0x40 bits only record which branch was taken, in the local copy;
                // nothing below reads them.
                dirtyFlags |= observableCountViewVISIBLEViewGONEObservableCountGetValue ? 0x40 : 0x20;
            }
            if ((dirtyFlags & 0x5) != 0) {
                dirtyFlags |= observableCountGetValue1 ? 0x10 : 0x8;
            }
            // value 1 shows the bottom tip, value 0 shows the buy button
            observableCountViewVISIBLEViewGONE1 = observableCountViewVISIBLEViewGONEObservableCountGetValue ? 0 : 8;
            // 0 and 8 are View.VISIBLE and View.GONE. Example: a count of 2 matches neither 0 nor
            // 1, so both views get 8 and both are hidden.
            observableCountViewVISIBLEViewGONE = observableCountGetValue1 ? 0 : 8;
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.buyButton.setVisibility(observableCountViewVISIBLEViewGONE);
            this.bottomTipView.setVisibility(observableCountViewVISIBLEViewGONE1);
        }
        // Runs the header's own pending bindings after this layout's views are updated.
        executeBindingsOn(this.headShare);
    }

    public static ActivityShopDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted; any other tag, including
        // null, throws.
        if ("layout/activity_shop_detail_0".equals(view.getTag())) {
            return new ActivityShopDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

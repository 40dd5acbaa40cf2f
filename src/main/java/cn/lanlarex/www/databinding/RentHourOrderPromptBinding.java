/*
 * Exposes the order-confirmation protocol view and three prompt texts of an hourly-rent order as
 * fields, with no variables. The constructor maps five slots from the root and requests a bind;
 * binding passes only clear the dirty flag, and this binding writes no content to the views.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.coin.widget.OrderConfirmProtocolView;

public class RentHourOrderPromptBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final OrderConfirmProtocolView orderConfirmProtocol;
    public final TextView promptOne;
    public final TextView promptThree;
    public final TextView promptTwo;
    /**
     * Private, so outside code reaches the root through getRoot rather than this field.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps ids to slots; promptThree comes from slot 4 and promptTwo from slot 3, per these
        // entries.
        sViewsWithIds.put(R.id.orderConfirmProtocolView, 1);
        sViewsWithIds.put(R.id.rent_hour_order_prompt_one, 2);
        sViewsWithIds.put(R.id.rent_hour_order_prompt_two, 3);
        sViewsWithIds.put(R.id.rent_hour_order_prompt_three, 4);
    }

    public RentHourOrderPromptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root in 0, the protocol view in 1 and the prompts in 2 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderConfirmProtocol = (OrderConfirmProtocolView) bindings[1];
        this.promptOne = (TextView) bindings[2];
        this.promptThree = (TextView) bindings[4];
        this.promptTwo = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag; the constructor's call to this schedules the first pass.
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
            // Marks the binding clean; no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    public static RentHourOrderPromptBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is rent_hout_order_prompt_0 as written; any other tag throws.
        if ("layout/rent_hout_order_prompt_0".equals(view.getTag())) {
            return new RentHourOrderPromptBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, as there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
}

/*
 * Binds the short-rent meeting order confirmation screen, which is built from eight included
 * sub-layout bindings plus two plain text views. Its one variable, a RoomReserveVo, is stored by
 * setRoomReserveVo and passed to the area/time sub-binding during executeBindings. The other
 * sub-bindings get no data from here and only run their own bindings. invalidateAll,
 * hasPendingBindings and executeBindings each walk the same eight children, so the three lists
 * have to stay in step. Only the area/time child is observed for change notifications, in local
 * slot 0.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

public class ActivityShortRentMeetOrderConfirmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray viewIdMap;
    /**
     * Held until the next binding pass; a null value is passed on to the area/time child as it is.
     */
    private RoomReserveVo roomReserveVo;
    /**
     * Bits: 0x1 area/time child changed, 0x2 reservation set, 0x4 full refresh. It is -1 until the
     * constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;
    public final TextView themeNameView;
    private final HeadAllLayoutBinding headAllLayout;
    private final LinearLayout topLayout;
    private final OrderPaymentBinding orderPaymentLayout;
    private final LinearLayout payLayout;
    private final RentHourMeetOrderServiceBinding serviceLayout;
    private final RentHourMeetOrderMoneyBinding moneyLayout;
    private final RentHourOrderPromptBinding promptLayout;
    private final LinearLayout peopleLayout;
    private final RentHourMeetOrderPeopleDownBinding peopleDownLayout;
    private final RentHourMeetOrderWarnBinding warnLayout;
    public final RentHourMeetOrderAreaTimeBinding areaTimeLayout;
    public final TextView meetThemeTitle;

    static {
        bindingIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Includes are grouped by parent container. Slot 2 holds people-down and warn (6, 7). Slot
        // 1 holds area/time, service, money and prompt (4, 5, 8, 9). Root slot 0 holds the header
        // and payment (3, 10).
        bindingIncludes.setIncludes(2, new String[]{"rent_hour_meet_order_people_down", "rent_hour_meet_order_warn"}, new int[]{6, 7}, new int[]{R.layout.rent_hour_meet_order_people_down, R.layout.rent_hour_meet_order_warn});
        bindingIncludes.setIncludes(1, new String[]{"rent_hour_meet_order_area_time", "rent_hour_meet_order_service", "rent_hour_meet_order_money", "rent_hout_order_prompt"}, new int[]{4, 5, 8, 9}, new int[]{R.layout.rent_hour_meet_order_area_time, R.layout.rent_hour_meet_order_service, R.layout.rent_hour_meet_order_money, R.layout.rent_hout_order_prompt});
        bindingIncludes.setIncludes(0, new String[]{"head_all_layout", "order_payment"}, new int[]{3, 10}, new int[]{R.layout.head_all_layout, R.layout.order_payment});
        viewIdMap = new SparseIntArray();
        // The id-mapped plain views take the last slots, 11 and 12.
        viewIdMap.put(R.id.meet_theme_title, 11);
        viewIdMap.put(R.id.et_meeting_order_confirm_theme_name, 12);
    }

    public ActivityShortRentMeetOrderConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the area/time child as routed in onFieldChange.
        super(bindingComponent, root, 1);
        // 13 slots: containers 0 to 2, includes 3 to 10, and id-mapped views 11 to 12.
        Object[] objects = mapBindings(bindingComponent, root, 13, bindingIncludes, viewIdMap);
        this.themeNameView = (TextView) objects[12];
        this.headAllLayout = (HeadAllLayoutBinding) objects[3];
        // Each included binding is registered as a child right after it is taken from the array.
        setContainedBinding(this.headAllLayout);
        this.topLayout = (LinearLayout) objects[0];
        this.topLayout.setTag(null);
        this.orderPaymentLayout = (OrderPaymentBinding) objects[10];
        setContainedBinding(this.orderPaymentLayout);
        this.payLayout = (LinearLayout) objects[1];
        this.payLayout.setTag(null);
        this.serviceLayout = (RentHourMeetOrderServiceBinding) objects[5];
        setContainedBinding(this.serviceLayout);
        this.moneyLayout = (RentHourMeetOrderMoneyBinding) objects[8];
        setContainedBinding(this.moneyLayout);
        this.promptLayout = (RentHourOrderPromptBinding) objects[9];
        setContainedBinding(this.promptLayout);
        this.peopleLayout = (LinearLayout) objects[2];
        this.peopleLayout.setTag(null);
        this.peopleDownLayout = (RentHourMeetOrderPeopleDownBinding) objects[6];
        setContainedBinding(this.peopleDownLayout);
        this.warnLayout = (RentHourMeetOrderWarnBinding) objects[7];
        setContainedBinding(this.warnLayout);
        this.areaTimeLayout = (RentHourMeetOrderAreaTimeBinding) objects[4];
        setContainedBinding(this.areaTimeLayout);
        this.meetThemeTitle = (TextView) objects[11];
        setRootTag(root);
        // Sets 0x4 and schedules the first pass, so every child binds once even if no reservation
        // is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which the 0x6 mask in
            // executeBindings covers.
            this.dirtyFlags = 0x4;
        }
        // Each child tracks its own dirty state, so each one is invalidated before the rebind is
        // requested.
        this.headAllLayout.invalidateAll();
        this.areaTimeLayout.invalidateAll();
        this.serviceLayout.invalidateAll();
        this.peopleDownLayout.invalidateAll();
        this.warnLayout.invalidateAll();
        this.moneyLayout.invalidateAll();
        this.promptLayout.invalidateAll();
        this.orderPaymentLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then each child in turn, and returns on the first one
            // with work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headAllLayout.hasPendingBindings()) {
            return true;
        }
        if (this.areaTimeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.serviceLayout.hasPendingBindings()) {
            return true;
        }
        if (this.peopleDownLayout.hasPendingBindings()) {
            return true;
        }
        if (this.warnLayout.hasPendingBindings()) {
            return true;
        }
        if (this.moneyLayout.hasPendingBindings()) {
            return true;
        }
        if (this.promptLayout.hasPendingBindings()) {
            return true;
        }
        if (this.orderPaymentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30 is the variable id for the reservation; other ids return false.
        if (30 == variableId) {
            this.setRoomReserveVo((RoomReserveVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * There is no updateRegistration call here, so this binding does not listen to the reservation
     * object itself. It only marks 0x2 and requests a rebind.
     */
    public void setRoomReserveVo(RoomReserveVo roomReserveVo) {
        this.roomReserveVo = roomReserveVo;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the area/time child, the single observable slot given to super.
                return this.onAreaTimeChanged((RentHourMeetOrderAreaTimeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAreaTimeChanged(RentHourMeetOrderAreaTimeBinding areaTime, int fieldId) {
        // fieldId 0 is an all-properties change on the child; returning true reports the change as
        // handled, and other ids are ignored.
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
            // Copying and clearing under the lock lets a set arriving mid-pass raise fresh bits
            // for the next pass.
            this.dirtyFlags = 0;
        }
        RoomReserveVo roomReserveVo = this.roomReserveVo;
        // Mask 0x6: a new reservation (0x2) or a full refresh (0x4) pushes it to the child. A
        // child-only change does not, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6) != 0) {
            this.areaTimeLayout.setRoomReserve(roomReserveVo);
        }
        // The children then run their own pending bindings, in the same order that invalidateAll
        // uses.
        executeBindingsOn(this.headAllLayout);
        executeBindingsOn(this.areaTimeLayout);
        executeBindingsOn(this.serviceLayout);
        executeBindingsOn(this.peopleDownLayout);
        executeBindingsOn(this.warnLayout);
        executeBindingsOn(this.moneyLayout);
        executeBindingsOn(this.promptLayout);
        executeBindingsOn(this.orderPaymentLayout);
    }

    public static ActivityShortRentMeetOrderConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; anything else, including a null
        // tag, throws.
        if ("layout/activity_short_rent_meet_order_confirm_0".equals(view.getTag())) {
            return new ActivityShortRentMeetOrderConfirmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

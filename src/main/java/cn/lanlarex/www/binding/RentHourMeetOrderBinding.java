/*
 * Binds a room-booking order screen built from eight included layouts, nested in three
 * LinearLayouts, plus two views found by id. Its one variable, the room reserve value, is stored
 * and pushed into the included area/time binding during each pass that needs it. The dirty-flag
 * word uses bit 0 for a change reported by the area/time binding, bit 1 for a new room reserve and
 * bit 2 for full invalidation, all updated under this object's lock. invalidateAll,
 * hasPendingBindings and executeBindings each visit all eight includes, so a new include must be
 * added to all three.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

public class RentHourMeetOrderBinding extends RoomReserveBindingBase {

    /**
     * Thirteen slots: 0 to 2 are the outer root and the two inner LinearLayouts, 3 to 10 the
     * included layouts, and 11 and 12 the views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(13);

    private static final SparseIntArray SPARSE_INDEXES;

    static {

        INCLUDES.setIncludes(0
                , new String[]{"head_all_layout", "order_payment",}
                , new int[]{3, 10}
                , new int[]{R.layout.head_all_layout, R.layout.order_payment});

        INCLUDES.setIncludes(1
                , new String[]{"rent_hour_meet_order_area_time",
                "rent_hour_meet_order_service",
                "rent_hour_meet_order_money",
                "rent_hout_order_prompt"}
                , new int[]{4, 5, 8, 9}
                , new int[]{R.layout.rent_hour_meet_order_area_time,
                R.layout.rent_hour_meet_order_service,
                R.layout.rent_hour_meet_order_money,
                R.layout.rent_hout_order_prompt});

        INCLUDES.setIncludes(2
                , new String[]{"rent_hour_meet_order_people_down",
                "rent_hour_meet_order_warn"}
                , new int[]{6, 7}
                , new int[]{R.layout.rent_hour_meet_order_people_down,
                R.layout.rent_hour_meet_order_warn});

        SPARSE_INDEXES = new SparseIntArray();
        SPARSE_INDEXES.put(R.id.meet_theme_title, 11);
        SPARSE_INDEXES.put(R.id.et_meeting_order_confirm_theme_name, 12);
    }

    private final LinearLayout rentHourOrderRoot;
    private final LinearLayout areaTimeRoot;
    private final LinearLayout warnRoot;
    private long dirtyFlags = -1L;
    private final AbstractTitleBarBinding headAllLayout;
    private final OrderPaymentBinding orderPaymentBinding;
    private final RentHourMeetOrderServiceBinding serviceBinding;
    private final RentHourMeetOrderMoneyBinding moneyBinding;
    private final OrderConfirmPromptBindingBase promptBinding;
    private final RentPeopleListBindingBase peopleDownBinding;
    private final RentHourWarnBindingBase warnBinding;

    public RentHourMeetOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, SPARSE_INDEXES));
    }

    private RentHourMeetOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 12, then the area/time include from slot 4 as its header
        // binding, then slot 11. The count of 1 reserves local field 0, which onFieldChange maps
        // to that include.
        super(bindingComponent, root, 1
                , (TextView) bindings[12]
                , (HeaderInfoBinding) bindings[4]
                , (TextView) bindings[11]
        );
        this.headAllLayout = (AbstractTitleBarBinding) bindings[3];
        setContainedBinding(this.headAllLayout);

        // The three LinearLayout slots carry no bound attributes here. mapBindings is finished
        // with their tags, so each tag is cleared.
        this.rentHourOrderRoot = (LinearLayout) bindings[0];
        this.rentHourOrderRoot.setTag(null);
        this.orderPaymentBinding = (OrderPaymentBinding) bindings[10];
        setContainedBinding(this.orderPaymentBinding);

        this.areaTimeRoot = (LinearLayout) bindings[1];
        this.areaTimeRoot.setTag(null);
        this.serviceBinding = (RentHourMeetOrderServiceBinding) bindings[5];
        setContainedBinding(this.serviceBinding);

        this.moneyBinding = (RentHourMeetOrderMoneyBinding) bindings[8];
        setContainedBinding(this.moneyBinding);

        this.promptBinding = (OrderConfirmPromptBindingBase) bindings[9];
        setContainedBinding(this.promptBinding);

        this.warnRoot = (LinearLayout) bindings[2];
        this.warnRoot.setTag(null);
        this.peopleDownBinding = (RentPeopleListBindingBase) bindings[6];
        setContainedBinding(this.peopleDownBinding);

        this.warnBinding = (RentHourWarnBindingBase) bindings[7];
        setContainedBinding(this.warnBinding);

        // The area/time include is held by the superclass field, so it can only be registered
        // here, after super has assigned it.
        setContainedBinding(this.headerBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 sets only the full-invalidation bit, which the 0x6 mask in executeBindings
            // also matches.
            dirtyFlags = 4;
        }
        headAllLayout.invalidateAll();
        headerBinding.invalidateAll();
        serviceBinding.invalidateAll();
        peopleDownBinding.invalidateAll();
        warnBinding.invalidateAll();
        moneyBinding.invalidateAll();
        promptBinding.invalidateAll();
        orderPaymentBinding.invalidateAll();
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
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (serviceBinding.hasPendingBindings()) {
            return true;
        }
        if (peopleDownBinding.hasPendingBindings()) {
            return true;
        }
        if (warnBinding.hasPendingBindings()) {
            return true;
        }
        if (moneyBinding.hasPendingBindings()) {
            return true;
        }
        if (promptBinding.hasPendingBindings()) {
            return true;
        }
        if (orderPaymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 29 is accepted. Any other id returns false, so the caller can tell it was not
        // handled.
        if (29 == variableId) {
            setRoomReserve((RoomReserveVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomReserve(RoomReserveVo RoomReserve) {
        // The field is written before the flag, so the scheduled pass reads the new value. Bit 1
        // marks it as changed.
        this.roomReserve = RoomReserve;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAreaTime((HeaderInfoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 from the area/time include sets bit 0 and returns true to report the change as
     * handled.
     */
    private boolean onChangeAreaTime(HeaderInfoBinding AreaTime, int fieldId) {
        switch (fieldId) {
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

        // The reserve is read once, so the whole pass uses a single value even if setRoomReserve
        // runs meanwhile.
        RoomReserveVo reserveVo = roomReserve;

        // the area/time include follows the room reserve variable
        if ((dirtyFlags & 0x6L) != 0) {
            // After only setRoomReserve the flags are 2, and 2 & 6 = 2, so the value is pushed.
            // After only an area/time change they are 1, and 1 & 6 = 0, so it is not.
            headerBinding.setRoomReserve(reserveVo);
        }

        executeBindingsOn(this.headAllLayout);
        // Because the reserve was pushed above, the area/time include shows the new value in this
        // same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.serviceBinding);
        executeBindingsOn(this.peopleDownBinding);
        executeBindingsOn(this.warnBinding);
        executeBindingsOn(this.moneyBinding);
        executeBindingsOn(this.promptBinding);
        executeBindingsOn(this.orderPaymentBinding);
    }


}

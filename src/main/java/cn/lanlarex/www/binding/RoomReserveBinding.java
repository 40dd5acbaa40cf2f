/*
 * Fills the reservation confirmation screen from one reservation object and drives four included
 * layouts. setRoomReserve sets bit 0x8 and invalidateAll sets bit 0x10. When either is present,
 * executeBindings reads every value from the object, turns four amenity flags into visibility and
 * writes six texts. Changes reported by three of the includes arrive through onFieldChange and set
 * bits 0x1, 0x2 or 0x4. The includes are invalidated and checked for pending work along with this
 * binding, and they are executed at the end of each pass.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

public class RoomReserveBinding extends RoomReserveBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 0 contains the head_all_layout and order_payment includes, whose
        // bindings land in slots 12 and 15. The view in slot 1 contains the other two includes,
        // which land in slots 13 and 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"head_all_layout", "order_payment"}, new int[]{12, 15}, new int[]{R.layout.head_all_layout, R.layout.order_payment});
        sIncludes.setIncludes(1, new String[]{"rent_hour_meet_order_money", "rent_hout_order_prompt"}, new int[]{13, 14}, new int[]{R.layout.rent_hour_meet_order_money,
                R.layout.rent_hout_order_prompt});
        // Views found by id fill slots 16 to 25; slots 2 to 11 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meet_room_confirm_service, 16);
        sViewsWithIds.put(R.id.meeting_divider, 17);
        sViewsWithIds.put(R.id.meet_theme_title, 18);
        sViewsWithIds.put(R.id.et_meeting_order_confirm_theme_name, 19);
        sViewsWithIds.put(R.id.rent_hour_order_people_layout, 20);
        sViewsWithIds.put(R.id.participle, 21);
        sViewsWithIds.put(R.id.rent_hour_meet_order_people_list, 22);
        sViewsWithIds.put(R.id.rent_hour_meet_order_warn, 23);
        sViewsWithIds.put(R.id.remind, 24);
        sViewsWithIds.put(R.id.rent_hour_meet_order_warn_min, 25);
    }

    // views
    private final LinearLayout footerLayout;
    private final LinearLayout headerLayout;
    private final AbstractTitleBarBinding headAllBinding;
    // runtime
    private long dirtyFlags = -1;

    public RoomReserveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RoomReserveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves ids 0 to 2 for the three includes handled in
        // onFieldChange; the head binding is not one of them.
        super(bindingComponent, root, 3, (TextView) bindings[19], (OrderPaymentBinding) bindings[15], (RentHourMeetOrderMoneyBinding) bindings[13], (OrderConfirmPromptBindingBase) bindings[14], (LinearLayout) bindings[16], (TextView) bindings[18], (View) bindings[17], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[21], (TextView) bindings[24], (TextView) bindings[22], (RelativeLayout) bindings[23], (TextView) bindings[25], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[10], (RelativeLayout) bindings[20], (TextView) bindings[8], (TextView) bindings[9]);
        // Registers each include as a child of this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.orderPaymentBinding);
        this.headAllBinding = (AbstractTitleBarBinding) bindings[12];
        setContainedBinding(this.headAllBinding);
        this.footerLayout = (LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        setContainedBinding(this.rentMoneyBinding);
        setContainedBinding(this.rentPromptBinding);
        this.projectorView.setTag(null);
        this.soundView.setTag(null);
        this.telView.setTag(null);
        this.videoView.setTag(null);
        this.stageNameView.setTag(null);
        this.areaView.setTag(null);
        this.hoursView.setTag(null);
        this.hourRangeView.setTag(null);
        this.dateView.setTag(null);
        this.weekView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-rebind bit. The includes are invalidated as well, so their
            // whole content is redrawn in the same pass.
            dirtyFlags = 0x10L;
        }
        headAllBinding.invalidateAll();
        rentMoneyBinding.invalidateAll();
        rentPromptBinding.invalidateAll();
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
        // Pending work in any include counts as pending here; the includes are checked only after
        // this binding's own flags.
        if (headAllBinding.hasPendingBindings()) {
            return true;
        }
        if (rentMoneyBinding.hasPendingBindings()) {
            return true;
        }
        if (rentPromptBinding.hasPendingBindings()) {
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
        // Only variable id 29 is accepted; any other id returns false.
        if (29 == variableId) {
            setRoomReserve((RoomReserveVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomReserve(RoomReserveVo RoomReserve) {
        this.roomReserve = RoomReserve;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 correspond to rentMoneyBinding, rentPromptBinding and
        // orderPaymentBinding; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeRentMoneyBinding((RentHourMeetOrderMoneyBinding) object, fieldId);
            case 1:
                return onChangeRentPromptBinding((OrderConfirmPromptBindingBase) object, fieldId);
            case 2:
                return onChangeOrderPaymentBinding((OrderPaymentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRentMoneyBinding(RentHourMeetOrderMoneyBinding RentMoneyBinding, int fieldId) {
        // Only field id 0 records a change; any other field id returns false and sets no bit. The
        // two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRentPromptBinding(OrderConfirmPromptBindingBase RentPromptBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderPaymentBinding(OrderPaymentBinding OrderPaymentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        RoomReserveVo roomReserve = this.roomReserve;
        int roomReserveMeetingRoomVideo = 0;
        int roomReserveMeetingRoomTel = 0;
        String roomReserveStageName = null;
        String roomReserveGetAreaString = null;
        String roomReserveGetSelectWeek = null;
        String roomReserveGetHours = null;
        int roomReserveMeetingRoomProjector = 0;
        String roomReserveGetSelectDate = null;
        int roomReserveMeetingRoomSound = 0;
        String roomReserveGetHourRange = null;
        String osRoomHoursViewAndroidStringRent_hour_meet_order_hourRoomReserveGetHours = null;

        // Mask 0x18 recomputes everything when the reservation was set (0x8) or a full rebind was
        // requested (0x10). The child-change bits 0x1 to 0x4 on their own skip this block.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null reservation keeps the defaults: all four flags stay 0, so the amenity views
            // are hidden, the texts are null, and the hours string is formatted with a null
            // argument.
            if (roomReserve != null) {
                // read roomReserve.meetingRoomVideo
                roomReserveMeetingRoomVideo = roomReserve.getMeetingRoomVideo();
                // read roomReserve.meetingRoomTel
                roomReserveMeetingRoomTel = roomReserve.getMeetingRoomTel();
                // read roomReserve.stageName
                roomReserveStageName = roomReserve.getStageName();
                // read roomReserve.getAreaString(areaView.Android.content.Context(areaView.getContext())
                roomReserveGetAreaString = roomReserve.getAreaString(areaView.getContext());
                // read roomReserve.getSelectWeek(weekView.Android.content.Context(weekView.getContext())
                roomReserveGetSelectWeek = roomReserve.getSelectWeek(weekView.getContext());
                // read roomReserve.hours
                roomReserveGetHours = roomReserve.getHours();
                // read roomReserve.meetingRoomProjector
                roomReserveMeetingRoomProjector = roomReserve.getMeetingRoomProjector();
                // read roomReserve.meetingRoomSound
                roomReserveMeetingRoomSound = roomReserve.getMeetingRoomSound();
                // read roomReserve.getSelectDate()
                roomReserveGetSelectDate = roomReserve.getSelectDate();
                // read roomReserve.getHourRange(hourRangeView.Android.content.Context(hourRangeView.getContext())
                roomReserveGetHourRange = roomReserve.getHourRange(hourRangeView.getContext());
            }


            // read (roomReserveMeetingRoomVideo) == (1)
            boolean boolean1 = (roomReserveMeetingRoomVideo) == (1);
            // read (roomReserveMeetingRoomTel) == (1)
            boolean boolean2 = (roomReserveMeetingRoomTel) == (1);
            // read (roomReserveMeetingRoomProjector) == (1)
            boolean boolean3 = (roomReserveMeetingRoomProjector) == (1);

            // The hours text is the rent_hour_meet_order_hour string resource formatted with the
            // hours value, using the hours view's resources.
            osRoomHoursViewAndroidStringRent_hour_meet_order_hourRoomReserveGetHours = this.hoursView.getResources().getString(R.string.rent_hour_meet_order_hour, roomReserveGetHours);
            // read (roomReserveMeetingRoomSound) == (1)
            boolean boolean4 = (roomReserveMeetingRoomSound) == (1);
            if ((dirtyFlags & 0x18L) != 0) {
                if (boolean1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (boolean2) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (boolean3) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (boolean4) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // The int locals are reused to hold visibility. Only a flag of exactly 1 shows the
            // view, so values such as 0, 2 or -1 all give GONE.
            roomReserveMeetingRoomVideo = boolean1 ? View.VISIBLE : View.GONE;
            roomReserveMeetingRoomTel = boolean2 ? View.VISIBLE : View.GONE;
            roomReserveMeetingRoomProjector = boolean3 ? View.VISIBLE : View.GONE;
            roomReserveMeetingRoomSound = boolean4 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.projectorView.setVisibility(roomReserveMeetingRoomProjector);
            this.soundView.setVisibility(roomReserveMeetingRoomSound);
            this.telView.setVisibility(roomReserveMeetingRoomTel);
            this.videoView.setVisibility(roomReserveMeetingRoomVideo);
            TextViewBindingAdapter.setText(this.stageNameView, roomReserveStageName);
            TextViewBindingAdapter.setText(this.areaView, roomReserveGetAreaString);
            TextViewBindingAdapter.setText(this.hoursView, osRoomHoursViewAndroidStringRent_hour_meet_order_hourRoomReserveGetHours);
            TextViewBindingAdapter.setText(this.hourRangeView, roomReserveGetHourRange);
            TextViewBindingAdapter.setText(this.dateView, roomReserveGetSelectDate);
            TextViewBindingAdapter.setText(this.weekView, roomReserveGetSelectWeek);
        }
        // The includes run after this binding's own views on every pass, whichever bits were set.
        executeBindingsOn(this.headAllBinding);
        executeBindingsOn(this.rentMoneyBinding);
        executeBindingsOn(this.rentPromptBinding);
        executeBindingsOn(this.orderPaymentBinding);
    }
}

/*
 * Binds the meeting-room order confirmation screen to a RoomReserveVo and hosts four included
 * layouts, each with its own binding: a header, a money section, a prompt section and a payment
 * section. setRoomReserve sets bit 0x8, and executeBindings, on that bit or the full-pass bit
 * 0x10, reads the reservation once and writes the stage name, area, date, week, hour range and
 * formatted hour count, then shows or hides four facility views. Every pass then runs the included
 * bindings, and invalidateAll and hasPendingBindings also reach into all four so the screen
 * rebinds and reports as one. onFieldChange maps local field ids 0 to 2 to bits 0x1, 0x2 and 0x4.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

public class ActivityMeetingroomOrderConfirmBinding extends ViewDataBinding {
    /**
     * Assigned in the static block at the end of the class; class initialization runs that block
     * before any constructor reads these fields.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final TextView etThemeName;

    private RoomReserveVo roomReserve;
    public final OrderPaymentBinding orderPayment;
    private final HeadAllLayoutBinding headAllLayout;
    private final LinearLayout layoutFirst;
    private final LinearLayout layoutSecond;
    public final RentHourMeetOrderMoneyBinding rentHourMeetOrderMoney;
    public final RentHourOrderPromptBinding rentHourOrderPrompt;
    public final LinearLayout meetRoomConfirmService;
    public final TextView meetThemeTitle;
    public final View meetingDivider;
    public final TextView projectorView;
    public final TextView soundView;
    public final TextView telView;
    public final TextView videoView;
    public final TextView participle;
    public final TextView remind;
    public final TextView peopleList;
    public final RelativeLayout warnLayout;
    public final TextView warnMin;
    public final TextView tvStageName;
    public final TextView tvArea;
    public final TextView tvHours;
    public final TextView tvHourRange;
    public final RelativeLayout peopleLayout;
    public final TextView tvSelectDate;
    public final TextView tvSelectWeek;
    /**
     * Bits: 0x1 payment section, 0x2 money section, 0x4 prompt section, 0x8 roomReserve, 0x10 full
     * pass; the start value -1 holds until invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1;

    public ActivityMeetingroomOrderConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of local fields whose changes onFieldChange handles, one per case in its
        // switch.
        super(bindingComponent, root, 3);
        // 26 slots: 0 to 11 hold the root, the inner layout and the tagged bound views, 12 to 15
        // the included layouts, and 16 to 25 the views listed in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds);
        this.etThemeName = (TextView) bindings[19];
        this.orderPayment = (OrderPaymentBinding) bindings[15];
        // setContainedBinding makes this binding the parent of the included one, so it belongs to
        // this screen's binding tree.
        setContainedBinding(this.orderPayment);
        this.headAllLayout = (HeadAllLayoutBinding) bindings[12];
        setContainedBinding(this.headAllLayout);
        // Slots 0 and 1 are the layouts that the static block gives included layouts to, so both
        // must be mapped here.
        this.layoutFirst = (LinearLayout) bindings[0];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[1];
        this.layoutSecond.setTag(null);
        this.rentHourMeetOrderMoney = (RentHourMeetOrderMoneyBinding) bindings[13];
        setContainedBinding(this.rentHourMeetOrderMoney);
        this.rentHourOrderPrompt = (RentHourOrderPromptBinding) bindings[14];
        setContainedBinding(this.rentHourOrderPrompt);
        this.meetRoomConfirmService = (LinearLayout) bindings[16];
        this.meetThemeTitle = (TextView) bindings[18];
        this.meetingDivider = (View) bindings[17];
        this.projectorView = (TextView) bindings[5];
        this.projectorView.setTag(null);
        this.soundView = (TextView) bindings[6];
        this.soundView.setTag(null);
        this.telView = (TextView) bindings[4];
        this.telView.setTag(null);
        this.videoView = (TextView) bindings[7];
        this.videoView.setTag(null);
        this.participle = (TextView) bindings[21];
        this.remind = (TextView) bindings[24];
        this.peopleList = (TextView) bindings[22];
        this.warnLayout = (RelativeLayout) bindings[23];
        this.warnMin = (TextView) bindings[25];
        // Only views whose tag is cleared here receive values in executeBindings; the views found
        // by id are exposed but never written.
        this.tvStageName = (TextView) bindings[3];
        this.tvStageName.setTag(null);
        this.tvArea = (TextView) bindings[2];
        this.tvArea.setTag(null);
        this.tvHours = (TextView) bindings[11];
        this.tvHours.setTag(null);
        this.tvHourRange = (TextView) bindings[10];
        this.tvHourRange.setTag(null);
        this.peopleLayout = (RelativeLayout) bindings[20];
        this.tvSelectDate = (TextView) bindings[8];
        this.tvSelectDate.setTag(null);
        this.tvSelectWeek = (TextView) bindings[9];
        this.tvSelectWeek.setTag(null);
        setRootTag(root);
        // invalidateAll also invalidates the four included bindings, so the first pass fills the
        // whole screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for executeBindings to refresh every view it writes.
                dirtyFlags = 0x10L;
        }
        // Each included binding keeps its own dirty flags, so it has to be invalidated here too or
        // its views would keep stale values after a full rebind.
        headAllLayout.invalidateAll();
        rentHourMeetOrderMoney.invalidateAll();
        rentHourOrderPrompt.invalidateAll();
        orderPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order header, money, prompt, payment; the first binding with work ends the
        // check with true.
        if (headAllLayout.hasPendingBindings()) {
            return true;
        }
        if (rentHourMeetOrderMoney.hasPendingBindings()) {
            return true;
        }
        if (rentHourOrderPrompt.hasPendingBindings()) {
            return true;
        }
        if (orderPayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false and leaves roomReserve unchanged.
        if (30 == variableId) {
            setRoomReserve((RoomReserveVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRoomReserve(RoomReserveVo RoomReserve) {
        this.roomReserve = RoomReserve;
        synchronized(this) {
            // Bit 0x8 makes the next pass read every reservation field again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are orderPayment, rentHourMeetOrderMoney and
        // rentHourOrderPrompt; headAllLayout has no case, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPayment((OrderPaymentBinding) object, fieldId);
            case 1 :
                return onChangeRentHourMeetOrderMoney((RentHourMeetOrderMoneyBinding) object, fieldId);
            case 2 :
                return onChangeRentHourOrderPrompt((RentHourOrderPromptBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPayment(OrderPaymentBinding OrderPayment, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1 and returns true, which tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRentHourMeetOrderMoney(RentHourMeetOrderMoneyBinding RentHourMeetOrderMoney, int fieldId) {
        // Same rule as for the payment section, recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRentHourOrderPrompt(RentHourOrderPromptBinding RentHourOrderPrompt, int fieldId) {
        // Same rule again, recorded in bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals start at 0 or null, which is what reaches the views when roomReserve is
        // null; since 0 is not 1, all four facility views then become GONE.
        int roomReserveVideoViewGONEViewVISIBLE = 0;
        java.lang.String roomReserveStageName = null;
        int roomReserveMeetingRoomProjectorViewGONEViewVISIBLE = 0;
        java.lang.String roomReserveAreaStringTvAreaAndroidContextContext = null;
        java.lang.String roomReserveSelectWeekTvSelectWeekAndroidContextContext = null;
        int roomReserveMeetingRoomSoundViewGONEViewVISIBLE = 0;
        int roomReserveMeetingRoomTelViewGONEViewVISIBLE = 0;
        java.lang.String roomReserveHours = null;
        java.lang.String roomReserveSelectDate = null;
        java.lang.String roomReserveHourRangeTvHourRangeAndroidContextContext = null;
        java.lang.String hoursString = null;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so that every value in this pass comes from the same reservation
        // even if setRoomReserve runs meanwhile.
        final RoomReserveVo roomReserve = this.roomReserve;

        // Mask 0x18 is the roomReserve bit 0x8 plus the full-pass bit 0x10, so changes reported
        // only by included bindings (0x1 to 0x4) skip this block. Each of the four int locals
        // first receives the raw facility value and is then overwritten with a visibility: 1 gives
        // VISIBLE, and any other value, for example 0 or 2, gives GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null reservation every string stays null, yet the hour line below is
                // still formatted, with a null argument.
                if (roomReserve != null) {
                    // read roomReserve.meetingRoomVideo
                    roomReserveVideoViewGONEViewVISIBLE = roomReserve.getMeetingRoomVideo();
                    // read roomReserve.meetingRoomProjector
                    roomReserveMeetingRoomProjectorViewGONEViewVISIBLE = roomReserve.getMeetingRoomProjector();
                    // read roomReserve.getAreaString(tvArea.getContext())
                    roomReserveAreaStringTvAreaAndroidContextContext = roomReserve.getAreaString(tvArea.getContext());
                    // read roomReserve.getSelectWeek(tvSelectWeek.getContext())
                    roomReserveSelectWeekTvSelectWeekAndroidContextContext = roomReserve.getSelectWeek(tvSelectWeek.getContext());
                    // read roomReserve.meetingRoomSound
                    roomReserveMeetingRoomSoundViewGONEViewVISIBLE = roomReserve.getMeetingRoomSound();
                    // read roomReserve.meetingRoomTel
                    roomReserveMeetingRoomTelViewGONEViewVISIBLE = roomReserve.getMeetingRoomTel();
                    // read roomReserve.hours
                    roomReserveHours = roomReserve.getHours();
                    // read roomReserve.selectDate
                    roomReserveSelectDate = roomReserve.getSelectDate();
                    // read roomReserve.getHourRange(tvHourRange.getContext())
                    roomReserveHourRangeTvHourRangeAndroidContextContext = roomReserve.getHourRange(tvHourRange.getContext());
                    // read roomReserve.stageName
                    roomReserveStageName = roomReserve.getStageName();
                }


            // read roomReserveVideoView==1
            boolean roomReserveVideoViewEquals1 = (roomReserveVideoViewGONEViewVISIBLE) == (1);
            // read roomReserveMeetingRoomProjector==1
            boolean roomReserveMeetingRoomProjectorEquals1 = (roomReserveMeetingRoomProjectorViewGONEViewVISIBLE) == (1);
            // read roomReserveMeetingRoomSound==1
            boolean roomReserveMeetingRoomSoundEquals1 = (roomReserveMeetingRoomSoundViewGONEViewVISIBLE) == (1);
            // read roomReserveMeetingRoomTel==1
            boolean roomReserveMeetingRoomTelEquals1 = (roomReserveMeetingRoomTelViewGONEViewVISIBLE) == (1);
            // read @string/rent_hour_meet_order_hour formatted with roomReserve.hours
            hoursString = tvHours.getResources().getString(R.string.rent_hour_meet_order_hour, roomReserveHours);

                // Records in the local flags which branch each facility took: video 0x1000 or
                // 0x800, projector 0x400 or 0x200, sound 0x40 or 0x20, tel 0x100 or 0x80.
                if((dirtyFlags & 0x18L) != 0) {
                    if(roomReserveVideoViewEquals1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(roomReserveMeetingRoomProjectorEquals1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(roomReserveMeetingRoomSoundEquals1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(roomReserveMeetingRoomTelEquals1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

            // val roomReserveVideoViewGONEViewVISIBLE
            roomReserveVideoViewGONEViewVISIBLE = roomReserveVideoViewEquals1?android.view.View.VISIBLE:android.view.View.GONE;
            // val roomReserveMeetingRoomProjectorViewGONEViewVISIBLE
            roomReserveMeetingRoomProjectorViewGONEViewVISIBLE = roomReserveMeetingRoomProjectorEquals1?android.view.View.VISIBLE:android.view.View.GONE;
            // val roomReserveMeetingRoomSoundViewGONEViewVISIBLE
            roomReserveMeetingRoomSoundViewGONEViewVISIBLE = roomReserveMeetingRoomSoundEquals1?android.view.View.VISIBLE:android.view.View.GONE;
            // val roomReserveMeetingRoomTelViewGONEViewVISIBLE
            roomReserveMeetingRoomTelViewGONEViewVISIBLE = roomReserveMeetingRoomTelEquals1?android.view.View.VISIBLE:android.view.View.GONE;
        }
        // Views are written in the same pass that reads the values, so a null reservation clears
        // the texts and hides the facility views instead of leaving earlier content.
        if ((dirtyFlags & 0x18L) != 0) {
                    this.projectorView.setVisibility((roomReserveMeetingRoomProjectorViewGONEViewVISIBLE));
                    this.soundView.setVisibility((roomReserveMeetingRoomSoundViewGONEViewVISIBLE));
                    this.telView.setVisibility((roomReserveMeetingRoomTelViewGONEViewVISIBLE));
                    this.videoView.setVisibility((roomReserveVideoViewGONEViewVISIBLE));
                    TextViewBindingAdapter.setText(this.tvStageName, roomReserveStageName);
                    TextViewBindingAdapter.setText(this.tvArea, roomReserveAreaStringTvAreaAndroidContextContext);
                    // tvHours shows the hour count placed into the rent_hour_meet_order_hour
                    // string resource, not the raw value.
                    TextViewBindingAdapter.setText(this.tvHours, hoursString);
                    TextViewBindingAdapter.setText(this.tvHourRange, roomReserveHourRangeTvHourRangeAndroidContextContext);
                    TextViewBindingAdapter.setText(this.tvSelectDate, roomReserveSelectDate);
                    TextViewBindingAdapter.setText(this.tvSelectWeek, roomReserveSelectWeekTvSelectWeekAndroidContextContext);
        }
        // The included bindings run after this binding's own views, in the order header, money,
        // prompt, payment.
        executeBindingsOn(headAllLayout);
        executeBindingsOn(rentHourMeetOrderMoney);
        executeBindingsOn(rentHourOrderPrompt);
        executeBindingsOn(orderPayment);
    }
    public static ActivityMeetingroomOrderConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_meetingroom_order_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMeetingroomOrderConfirmBinding(bindingComponent, view);
    }
    static {
        // 26 matches the slot count passed to mapBindings in the constructor.
        includedLayouts = new IncludedLayouts(26);
        // Inside slot 1, the inner LinearLayout, the money and prompt layouts are included into
        // slots 13 and 14.
        includedLayouts.setIncludes(1,
            new String[] {"rent_hour_meet_order_money", "rent_hout_order_prompt"},
            new int[] {13, 14},
            new int[] {R.layout.rent_hour_meet_order_money, R.layout.rent_hout_order_prompt});
        // Inside slot 0, the root, the header and payment layouts are included into slots 12 and
        // 15.
        includedLayouts.setIncludes(0,
            new String[] {"head_all_layout", "order_payment"},
            new int[] {12, 15},
            new int[] {R.layout.head_all_layout, R.layout.order_payment});
        // Views found by id take slots 16 to 25, after every tagged and included view;
        // et_meeting_order_confirm_theme_name fills etThemeName in slot 19.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.meet_room_confirm_service, 16);
        viewsWithIds.put(R.id.meeting_divider, 17);
        viewsWithIds.put(R.id.meet_theme_title, 18);
        viewsWithIds.put(R.id.et_meeting_order_confirm_theme_name, 19);
        viewsWithIds.put(R.id.rent_hour_order_people_layout, 20);
        viewsWithIds.put(R.id.participle, 21);
        viewsWithIds.put(R.id.rent_hour_meet_order_people_list, 22);
        viewsWithIds.put(R.id.rent_hour_meet_order_warn, 23);
        viewsWithIds.put(R.id.remind, 24);
        viewsWithIds.put(R.id.rent_hour_meet_order_warn_min, 25);
    }
}

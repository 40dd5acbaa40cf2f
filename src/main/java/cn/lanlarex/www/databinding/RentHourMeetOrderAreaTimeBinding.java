/*
 * Binds the area and time section of an hourly meeting-room order: area and edit text, time and
 * day, hour range and count, and four amenity labels for tel, projector, sound and video.
 * setRoomReserve stores a RoomReserveVo, sets dirty bit 0x1, sends property 30 and calls g(). c()
 * takes and clears the flags and, when bit 0x1 or 0x2 is set, shows each amenity label only when
 * its matching getter returns 1. The other views are found by ID and filled by callers through the
 * public fields.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

public class RentHourMeetOrderAreaTimeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 5 to 12 are found by ID; the four amenity labels use slots 1 to 4 and the root
        // slot 0, which together make the 13 entries mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rent_hour_order_area_ed, 5);
        sViewsWithIds.put(R.id.rent_hour_order_area, 6);
        sViewsWithIds.put(R.id.meet_room_confirm_service, 7);
        sViewsWithIds.put(R.id.meeting_divider, 8);
        sViewsWithIds.put(R.id.rent_hour_order_time, 9);
        sViewsWithIds.put(R.id.rent_hour_order_time_day, 10);
        sViewsWithIds.put(R.id.rent_hour_order_hour_range, 11);
        sViewsWithIds.put(R.id.rent_hour_order_hour_count, 12);
    }

    public final TextView area;
    public final TextView areaEdit;
    public final TextView hourCount;
    public final TextView hourRange;
    public final LinearLayout meetRoomConfirmService;
    public final View meetingDivider;
    public final TextView roomProjector;
    public final TextView roomSound;
    public final TextView roomTel;
    public final TextView roomVideo;
    public final RelativeLayout rootLayout;
    public final TextView time;
    public final TextView timeDay;
    private RoomReserveVo roomReserve;

    public RentHourMeetOrderAreaTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 13 must stay one above the highest slot, 12, or the casts below would read
        // past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.area = (TextView) bindings[6];
        this.areaEdit = (TextView) bindings[5];
        this.hourCount = (TextView) bindings[12];
        this.hourRange = (TextView) bindings[11];
        this.meetRoomConfirmService = (LinearLayout) bindings[7];
        this.meetingDivider = (View) bindings[8];
        this.roomProjector = (TextView) bindings[2];
        // Tags are cleared on the four amenity labels that c() changes and on the root.
        this.roomProjector.setTag(null);
        this.roomSound = (TextView) bindings[3];
        this.roomSound.setTag(null);
        this.roomTel = (TextView) bindings[1];
        this.roomTel.setTag(null);
        this.roomVideo = (TextView) bindings[4];
        this.roomVideo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.time = (TextView) bindings[9];
        this.timeDay = (TextView) bindings[10];
        a(root);
        d();
    }

    /**
     * All bits are set at creation, so e() reports pending work until the first c().
     */
    private long mDirtyFlags = -1L;

    @Override
    public void d() {
        synchronized (this) {
            // Bit 0x2 requests a full refresh; c() tests 0x3, so this bit or 0x1 from
            // setRoomReserve makes it set the four visibilities.
            mDirtyFlags = 2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        return false;
    }

    /**
     * A null value is accepted; c() then leaves all four counters at 0 and hides every amenity
     * label.
     */
    public void setRoomReserve(RoomReserveVo roomReserve) {
        this.roomReserve = roomReserve;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 30 is the same id that setVariable sends to this setter.
        notifyPropertyChanged(30);
        super.g();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller knows this binding did not take the variable.
        if (30 == variableId) {
            setRoomReserve((RoomReserveVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock that the setter uses keeps a change made
        // during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each counter defaults to 0, which maps to GONE below.
        int roomReserveMeetingRoomSound = 0;
        int roomReserveMeetingRoomVideo = 0;
        boolean roomReserveMeetingRoomProjectorJavaLangInteger1 = false;
        int roomReserveMeetingRoomProjector = 0;
        // Copied once so that all four reads in this pass come from the same object even if the
        // setter runs meanwhile.
        RoomReserveVo roomReserve = this.roomReserve;
        int roomReserveMeetingRoomSoundJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 = 0;
        boolean roomReserveMeetingRoomSoundJavaLangInteger1 = false;
        boolean roomReserveMeetingRoomVideoJavaLangInteger1 = false;
        int roomReserveMeetingRoomTel = 0;
        boolean roomReserveMeetingRoomTelJavaLangInteger1 = false;
        int roomReserveMeetingRoomVideoJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 = 0;
        int roomReserveMeetingRoomProjectorJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 = 0;
        int roomReserveMeetingRoomTelJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 = 0;

        // Example: sound 1, video 0, projector 1 and tel 2 give sound and projector VISIBLE and
        // video and tel GONE; only the exact value 1 shows a label.
        if ((dirtyFlags & 0x3L) != 0) {
            if (roomReserve != null) {
                // read roomReserve.meetingRoomSound
                roomReserveMeetingRoomSound = roomReserve.getMeetingRoomSound();
                // read roomReserve.meetingRoomVideo
                roomReserveMeetingRoomVideo = roomReserve.getMeetingRoomVideo();
                // read roomReserve.meetingRoomProjector
                roomReserveMeetingRoomProjector = roomReserve.getMeetingRoomProjector();
                // read roomReserve.meetingRoomTel
                roomReserveMeetingRoomTel = roomReserve.getMeetingRoomTel();
            }


            // read (roomReserve.meetingRoomSound) == (1)
            roomReserveMeetingRoomSoundJavaLangInteger1 = roomReserveMeetingRoomSound == 1;
            // read (roomReserve.meetingRoomVideo) == (1)
            roomReserveMeetingRoomVideoJavaLangInteger1 = roomReserveMeetingRoomVideo == 1;
            // read (roomReserve.meetingRoomProjector) == (1)
            roomReserveMeetingRoomProjectorJavaLangInteger1 = roomReserveMeetingRoomProjector == 1;
            // read (roomReserve.meetingRoomTel) == (1)
            roomReserveMeetingRoomTelJavaLangInteger1 = roomReserveMeetingRoomTel == 1;
            // The bit pairs for each amenity (sound 0x8/0x4, video 0x200/0x100, projector
            // 0x80/0x40, tel 0x20/0x10) go into the local copy only, so they never reach
            // mDirtyFlags and no later test in c() reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (roomReserveMeetingRoomSoundJavaLangInteger1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (roomReserveMeetingRoomVideoJavaLangInteger1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (roomReserveMeetingRoomProjectorJavaLangInteger1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (roomReserveMeetingRoomTelJavaLangInteger1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read ((roomReserve.meetingRoomSound) == (1)) ? View.VISIBLE : View.GONE
            roomReserveMeetingRoomSoundJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 =
                    roomReserveMeetingRoomSoundJavaLangInteger1 ? View.VISIBLE : View.GONE;
            // read ((roomReserve.meetingRoomVideo) == (1)) ? View.VISIBLE : View.GONE
            roomReserveMeetingRoomVideoJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 =
                    roomReserveMeetingRoomVideoJavaLangInteger1 ? View.VISIBLE : View.GONE;
            // read ((roomReserve.meetingRoomProjector) == (1)) ? View.VISIBLE : View.GONE
            roomReserveMeetingRoomProjectorJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 =
                    roomReserveMeetingRoomProjectorJavaLangInteger1 ? View.VISIBLE : View.GONE;
            // read ((roomReserve.meetingRoomTel) == (1)) ? View.VISIBLE : View.GONE
            roomReserveMeetingRoomTelJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0 =
                    roomReserveMeetingRoomTelJavaLangInteger1 ? View.VISIBLE : View.GONE;
        }
        // Each label takes the result of its own getter: roomProjector from the projector value,
        // roomSound from sound, roomTel from tel and roomVideo from video.
        if ((dirtyFlags & 0x3L) != 0) {
            this.roomProjector.setVisibility(
                    roomReserveMeetingRoomProjectorJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0);
            this.roomSound.setVisibility(
                    roomReserveMeetingRoomSoundJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0);
            this.roomTel.setVisibility(
                    roomReserveMeetingRoomTelJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0);
            this.roomVideo.setVisibility(
                    roomReserveMeetingRoomVideoJavaLangInteger1ViewVisibilityVisibleViewVisibilityGone0);
        }
    }

    public static RentHourMeetOrderAreaTimeBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, makes bind() throw.
        if (!"layout/rent_hour_meet_order_area_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RentHourMeetOrderAreaTimeBinding(bindingComponent, view);
    }
}

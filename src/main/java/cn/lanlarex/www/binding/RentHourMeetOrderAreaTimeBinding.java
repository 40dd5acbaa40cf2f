/*
 * Drives the visibility of the room's four equipment labels from a RoomReserveVo and leaves the
 * views found by id for callers to fill. setRoomReserve, reached directly or through setVariable
 * with id 30, stores the object in the inherited roomReserve field, sets dirty bit 0x1 and
 * requests a rebind; the constructor and invalidateAll set 0x2. executeBindings then takes and
 * clears the flags under the lock and recomputes all four visibilities at once. Since no field is
 * observed, a changed equipment value shows only after another setRoomReserve or invalidateAll
 * call.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

/**
 * Binds rent_hour_meet_order_area_time. The four equipment labels (telephone, projector, sound,
 * video; slots 1 to 4, found by their binding tags) are shown when the reserved room has that
 * equipment (value 1) and hidden otherwise, also when roomReserve is null. Slots 5 to 12 are found by
 * id. Dirty bits: 0x1 roomReserve (variable id 30), 0x2 full rebind.
 */
public class RentHourMeetOrderAreaTimeBinding extends HeaderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 12 come from ids; slots 1 to 4 have no entry because those labels are found
        // by binding tag.
        sViewsWithIds.put(R.id.rent_hour_order_area_ed, 5);
        sViewsWithIds.put(R.id.rent_hour_order_area, 6);
        sViewsWithIds.put(R.id.meet_room_confirm_service, 7);
        sViewsWithIds.put(R.id.meeting_divider, 8);
        sViewsWithIds.put(R.id.rent_hour_order_time, 9);
        sViewsWithIds.put(R.id.rent_hour_order_time_day, 10);
        sViewsWithIds.put(R.id.rent_hour_order_hour_range, 11);
        sViewsWithIds.put(R.id.rent_hour_order_hour_count, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RentHourMeetOrderAreaTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve views passed to HeaderInfoBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RentHourMeetOrderAreaTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the slots
        // appear as 6, 5, 12, 11 and so on. Swapping two TextView slots would still compile but
        // would bind the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.projectorView.setTag(null);
        this.soundView.setTag(null);
        this.telView.setTag(null);
        // Clears the binding tags from the root and the four equipment labels once they are
        // mapped.
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 must equal the id sent by notifyPropertyChanged in setRoomReserve; other ids return
        // false.
        if (30 == variableId) {
            setRoomReserve((RoomReserveVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomReserve(@Nullable RoomReserveVo roomReserve) {
        // The field is inherited. It is written before the dirty bit is set, so the next pass
        // reads the new value.
        this.roomReserve = roomReserve;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomReserveVo roomReserve = this.roomReserve;
        // Defaulting to GONE means a null roomReserve hides all four labels.
        int telVisibility = View.GONE;
        int projectorVisibility = View.GONE;
        int soundVisibility = View.GONE;
        int videoVisibility = View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            if (roomReserve != null) {
                // Only the value 1 shows a label. For example, tel 1 and projector 0 give a
                // visible telephone label and a gone projector label, and GONE also frees the
                // hidden label's space.
                telVisibility = roomReserve.getMeetingRoomTel() == 1 ? View.VISIBLE : View.GONE;
                projectorVisibility = roomReserve.getMeetingRoomProjector() == 1 ? View.VISIBLE : View.GONE;
                soundVisibility = roomReserve.getMeetingRoomSound() == 1 ? View.VISIBLE : View.GONE;
                videoVisibility = roomReserve.getMeetingRoomVideo() == 1 ? View.VISIBLE : View.GONE;
            }
            // Applied only when bit 0x1 or 0x2 is pending, so a pass with no flags leaves the
            // visibilities as they were.
            this.telView.setVisibility(telVisibility);
            this.projectorView.setVisibility(projectorVisibility);
            this.soundView.setVisibility(soundVisibility);
            this.videoView.setVisibility(videoVisibility);
        }
    }
}

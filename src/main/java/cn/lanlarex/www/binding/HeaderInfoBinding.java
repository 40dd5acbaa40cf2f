/*
 * Exposes the twelve views of the meeting room area and time block as final fields, set once by
 * the constructor. It stores one layout variable, the room reservation, which only a concrete
 * subclass can set through setRoomReserve.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

/**
 * Base for the meeting room area and time block (rent_hour_meet_order_area_time): area, date,
 * hours and the equipment labels (telephone, projector, sound, video) shown for the reserved room.
 */
public abstract class HeaderInfoBinding extends ViewDataBinding {

    public final TextView areaText;
    public final TextView areaEditText;
    public final TextView hourCountText;
    public final TextView hourRangeText;
    public final LinearLayout confirmServiceLayout;
    /**
     * The divider is typed as a plain View, so only view-level calls such as visibility apply to
     * it without a cast.
     */
    public final View meetingDivider;
    public final TextView projectorView;
    public final TextView soundView;
    public final TextView telView;
    public final TextView videoView;
    public final TextView timeText;
    public final TextView timeDayText;
    /**
     * roomReserve stays null until setRoomReserve is called. It is protected so that the
     * implementing subclass can store the value it is given.
     */
    @Nullable
    protected RoomReserveVo roomReserve;

    /**
     * The views follow the three ViewDataBinding arguments in the same order as the fields they
     * fill.
     */
    protected HeaderInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView areaText
        , TextView areaEditText
        , TextView hourCountText
        , TextView hourRangeText
        , LinearLayout confirmServiceLayout
        , View meetingDivider
        , TextView projectorView
        , TextView soundView
        , TextView telView
        , TextView videoView
        , TextView timeText
        , TextView timeDayText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.areaText = areaText;
        this.areaEditText = areaEditText;
        this.hourCountText = hourCountText;
        this.hourRangeText = hourRangeText;
        this.confirmServiceLayout = confirmServiceLayout;
        this.meetingDivider = meetingDivider;
        this.projectorView = projectorView;
        this.soundView = soundView;
        this.telView = telView;
        this.videoView = videoView;
        this.timeText = timeText;
        this.timeDayText = timeDayText;
    }

    /**
     * This method has no body here, so the concrete binding decides how the value reaches
     * roomReserve and the views.
     */
    public abstract void setRoomReserve(@Nullable RoomReserveVo roomReserve);
}

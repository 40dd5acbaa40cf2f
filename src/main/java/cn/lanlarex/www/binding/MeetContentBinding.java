/*
 * Holds the views of the meeting-room block of the rent order detail as final fields, set once by
 * the constructor. The rent order detail binding reaches this block under the names meetContent,
 * meetInfo and rentHourInfo. With no variables, the screens fill these texts and the participant
 * list directly.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the meeting-room block of the rent order detail (view_rent_order_detail_meet_content):
 * theme, room, time and booker texts, the AR button and the participant list. It declares no
 * variables.
 */
public abstract class MeetContentBinding extends ViewDataBinding {

    /**
     * container and content are one LinearLayout. Setting visibility on either one, for example
     * content.setVisibility(View.GONE), hides both.
     */
    public final LinearLayout container;
    /** The meeting-room screen's name for the block's root; same view as container. */
    public final LinearLayout content;
    public final RelativeLayout reserveLayout;
    public final TextView arButton;
    public final TextView roomLabel;
    public final TextView roomText;
    public final TextView timeLabel;
    public final TextView timeText;
    public final TextView themeLabel;
    public final TextView themeText;
    public final TextView bookerLabel;
    public final TextView bookerText;
    public final RelativeLayout peopleLayout;
    public final TextView peopleLabel;
    public final LinearLayout peopleContainer;

    protected MeetContentBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , RelativeLayout reserveLayout
        , TextView arButton
        , TextView roomLabel
        , TextView roomText
        , TextView timeLabel
        , TextView timeText
        , TextView themeLabel
        , TextView themeText
        , TextView bookerLabel
        , TextView bookerText
        , RelativeLayout peopleLayout
        , TextView peopleLabel
        , LinearLayout peopleContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        // Aliasing content to container keeps one view per slot. The constructor takes no separate
        // content argument, so the two fields can never differ.
        this.content = container;
        this.reserveLayout = reserveLayout;
        this.arButton = arButton;
        this.roomLabel = roomLabel;
        this.roomText = roomText;
        this.timeLabel = timeLabel;
        this.timeText = timeText;
        this.themeLabel = themeLabel;
        this.themeText = themeText;
        this.bookerLabel = bookerLabel;
        this.bookerText = bookerText;
        this.peopleLayout = peopleLayout;
        this.peopleLabel = peopleLabel;
        this.peopleContainer = peopleContainer;
    }
}

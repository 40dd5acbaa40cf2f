/*
 * Gives data binding one typed field per view of a rent order's workstation block. A subclass
 * hands the views to the constructor, which stores each in a final field, so they are set once and
 * never change afterwards.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the workstation block of the rent order detail
 * (view_rent_order_detail_station_content): workstage, address, date, count, service area, opening
 * time and facilities texts. It declares no variables.
 */
public abstract class StationContentBinding extends ViewDataBinding {

    public final LinearLayout container;
    /** The meeting-room screen's name for the block's root; same view as container. */
    public final LinearLayout content;
    public final RelativeLayout reserveLayout;
    public final TextView workstageName;
    public final TextView addressText;
    public final TextView dateLabel;
    public final TextView dateText;
    public final TextView countLabel;
    public final TextView countText;
    public final TextView serviceAreaText;
    /**
     * A separate view from serviceAreaText, with its own constructor argument just after it.
     */
    public final TextView serviceArea;
    public final TextView openTimeLabel;
    public final TextView openTimeText;
    public final TextView facilitiesLabel;
    public final TextView facilitiesText;

    /**
     * Takes no content argument; each remaining field gets the parameter of the same name, and
     * only content is derived rather than passed in.
     */
    protected StationContentBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , RelativeLayout reserveLayout
        , TextView workstageName
        , TextView addressText
        , TextView dateLabel
        , TextView dateText
        , TextView countLabel
        , TextView countText
        , TextView serviceAreaText
        , TextView serviceArea
        , TextView openTimeLabel
        , TextView openTimeText
        , TextView facilitiesLabel
        , TextView facilitiesText
    ) {
        // ViewDataBinding must be constructed first, before any field is assigned; localFieldCount
        // goes to it unchanged.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        // A second reference to the container argument, so a null container leaves both fields
        // null and callers may use either name.
        this.content = container;
        this.reserveLayout = reserveLayout;
        this.workstageName = workstageName;
        this.addressText = addressText;
        this.dateLabel = dateLabel;
        this.dateText = dateText;
        this.countLabel = countLabel;
        this.countText = countText;
        this.serviceAreaText = serviceAreaText;
        this.serviceArea = serviceArea;
        this.openTimeLabel = openTimeLabel;
        this.openTimeText = openTimeText;
        this.facilitiesLabel = facilitiesLabel;
        this.facilitiesText = facilitiesText;
    }
}

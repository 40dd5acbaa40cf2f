package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Base for the free activity order detail layout (activity_activities_free_order_details): the
 * activity image, name, order state and the time, place, sponsor and applicants texts. The layout
 * declares no variables.
 */
public abstract class ActivitesFreeOrderDetailsBinding extends ViewDataBinding {

    public final UWImageView activityImage;
    public final TextView activityName;
    public final TextView orderState;
    public final TextView applicantsText;
    public final TextView placeText;
    public final TextView sponsorText;
    public final TextView timeText;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected ActivitesFreeOrderDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , UWImageView activityImage
        , TextView activityName
        , TextView orderState
        , TextView applicantsText
        , TextView placeText
        , TextView sponsorText
        , TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityImage = activityImage;
        this.activityName = activityName;
        this.orderState = orderState;
        this.applicantsText = applicantsText;
        this.placeText = placeText;
        this.sponsorText = sponsorText;
        this.timeText = timeText;
    }
}

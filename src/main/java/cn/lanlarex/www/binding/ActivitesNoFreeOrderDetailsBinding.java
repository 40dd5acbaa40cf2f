/*
 * Holds the views of the paid activity order detail screen as final fields, filled once by the
 * constructor. There are no variables and no setters, so a screen writes every text itself and
 * handles the pay and QR code rows on its own. ViewDataBinding keeps the root and the
 * bindingComponent.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Base for the paid activity order detail layout (activity_activities_nofree_order_details): the
 * activity texts, the ticket name and price, the order state and the pay and QR code entries. The
 * layout declares no variables.
 */
public abstract class ActivitesNoFreeOrderDetailsBinding extends ViewDataBinding {

    public final UWImageView activityImage;
    public final TextView activityName;
    /**
     * The pay and QR code entries are LinearLayout rows rather than buttons, so a click or
     * visibility change set on one applies to the whole row.
     */
    public final LinearLayout activityPay;
    public final LinearLayout activityQrcode;
    public final TextView orderState;
    public final TextView applicantsText;
    public final TextView ticketName;
    public final TextView ticketPrice;
    public final TextView placeText;
    public final TextView sponsorText;
    public final TextView timeText;

    /**
     * The views arrive in the same order as the fields, after the three ViewDataBinding arguments.
     * If a caller swaps two TextView arguments, the code still compiles but the wrong field is
     * filled, for example ticketName with the price view.
     */
    protected ActivitesNoFreeOrderDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , UWImageView activityImage
        , TextView activityName
        , LinearLayout activityPay
        , LinearLayout activityQrcode
        , TextView orderState
        , TextView applicantsText
        , TextView ticketName
        , TextView ticketPrice
        , TextView placeText
        , TextView sponsorText
        , TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityImage = activityImage;
        this.activityName = activityName;
        this.activityPay = activityPay;
        this.activityQrcode = activityQrcode;
        this.orderState = orderState;
        this.applicantsText = applicantsText;
        this.ticketName = ticketName;
        this.ticketPrice = ticketPrice;
        this.placeText = placeText;
        this.sponsorText = sponsorText;
        this.timeText = timeText;
    }
}

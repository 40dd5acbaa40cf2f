package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the rent order detail layout (activity_rent_order_detail). It exposes the order number,
 * status, payment and refund rows, the pay bar and the included meeting-room and workstation
 * content blocks. The layout declares no variables; the screens fill the views directly.
 */
public abstract class ActivityRentOrderDetailBinding extends ViewDataBinding {

    public final LinearLayout payLayout;
    public final MeetContentBinding meetContent;
    public final StationContentBinding stationContent;
    public final RelativeLayout couponLayout;
    public final TextView payAmount;
    public final TextView actualLabel;
    public final TextView companyName;
    public final TextView companyLayout;
    public final TextView totalAmount;
    public final TextView totalAmountLabel;
    public final TextView couponAmount;
    public final TextView couponAmountLabel;
    public final RelativeLayout reserveLayout;
    public final TextView payMethod;
    public final TextView payMethodLabel;
    public final TextView tipText1;
    public final TextView tipText3;
    public final TextView tipText2;
    public final TextView orderCreateTime;
    public final TextView orderCreateTimeLabel;
    public final LinearLayout refundLayout;
    public final TextView refundReasonText;
    public final TextView refundReasonLabel;
    public final RelativeLayout refundInfoLayout;
    public final TextView refundStatusText;
    public final TextView refundStatusLabel;
    public final TextView refundTimeText;
    public final TextView refundTimeLabel;
    public final RelativeLayout refundTimeLayout;
    public final ScrollView scrollView;
    public final TextView orderStatus;
    public final TextView orderNumberLabel;
    public final TextView orderNumber;
    public final TextView cancelOrderButton;
    public final TextView cancelButton;
    public final TextView payButton;

    // The meeting-room screen (MeetingroomOrderDetailActivity) and the workstation screen
    // (StationOrderDetailActivity) read the same views of this layout under their own names. The
    // fields below are those names; each holds the same view or included binding as the field
    // named in its comment, so there is still one view per slot.
    /** The meeting-room block (view_rent_order_detail_meet_content); same as meetContent. */
    public final MeetContentBinding meetInfo;
    /** The hourly-rent (meeting-room) block; same as meetContent. */
    public final MeetContentBinding rentHourInfo;
    /** The workstation block (view_rent_order_detail_station_content); same as stationContent. */
    public final StationContentBinding stationInfo;
    /** Same as tipText1, tipText2 and tipText3. */
    public final TextView tipFirst;
    public final TextView tipSecond;
    public final TextView tipThird;
    /** Same as payLayout: the bar with the cancel and pay buttons. */
    public final LinearLayout payBar;
    /** Same as cancelButton: the cancel/refund button outside the pay bar. */
    public final TextView refundButton;
    /** Same as actualLabel. */
    public final TextView actualPriceLabel;
    /** Same as refundInfoLayout: the refund reason row, shown when a refund is rejected. */
    public final RelativeLayout rejectLayout;
    /** Same as refundTimeLayout: the refund time row, shown once the refund is done. */
    public final RelativeLayout refundedLayout;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected ActivityRentOrderDetailBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout payLayout
        , MeetContentBinding meetContent
        , StationContentBinding stationContent
        , RelativeLayout couponLayout
        , TextView payAmount
        , TextView actualLabel
        , TextView companyName
        , TextView companyLayout
        , TextView totalAmount
        , TextView totalAmountLabel
        , TextView couponAmount
        , TextView couponAmountLabel
        , RelativeLayout reserveLayout
        , TextView payMethod
        , TextView payMethodLabel
        , TextView tipText1
        , TextView tipText3
        , TextView tipText2
        , TextView orderCreateTime
        , TextView orderCreateTimeLabel
        , LinearLayout refundLayout
        , TextView refundReasonText
        , TextView refundReasonLabel
        , RelativeLayout refundInfoLayout
        , TextView refundStatusText
        , TextView refundStatusLabel
        , TextView refundTimeText
        , TextView refundTimeLabel
        , RelativeLayout refundTimeLayout
        , ScrollView scrollView
        , TextView orderStatus
        , TextView orderNumberLabel
        , TextView orderNumber
        , TextView cancelOrderButton
        , TextView cancelButton
        , TextView payButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.payLayout = payLayout;
        this.meetContent = meetContent;
        this.stationContent = stationContent;
        this.couponLayout = couponLayout;
        this.payAmount = payAmount;
        this.actualLabel = actualLabel;
        this.companyName = companyName;
        this.companyLayout = companyLayout;
        this.totalAmount = totalAmount;
        this.totalAmountLabel = totalAmountLabel;
        this.couponAmount = couponAmount;
        this.couponAmountLabel = couponAmountLabel;
        this.reserveLayout = reserveLayout;
        this.payMethod = payMethod;
        this.payMethodLabel = payMethodLabel;
        this.tipText1 = tipText1;
        this.tipText3 = tipText3;
        this.tipText2 = tipText2;
        this.orderCreateTime = orderCreateTime;
        this.orderCreateTimeLabel = orderCreateTimeLabel;
        this.refundLayout = refundLayout;
        this.refundReasonText = refundReasonText;
        this.refundReasonLabel = refundReasonLabel;
        this.refundInfoLayout = refundInfoLayout;
        this.refundStatusText = refundStatusText;
        this.refundStatusLabel = refundStatusLabel;
        this.refundTimeText = refundTimeText;
        this.refundTimeLabel = refundTimeLabel;
        this.refundTimeLayout = refundTimeLayout;
        this.scrollView = scrollView;
        this.orderStatus = orderStatus;
        this.orderNumberLabel = orderNumberLabel;
        this.orderNumber = orderNumber;
        this.cancelOrderButton = cancelOrderButton;
        this.cancelButton = cancelButton;
        this.payButton = payButton;
        this.meetInfo = meetContent;
        this.rentHourInfo = meetContent;
        this.stationInfo = stationContent;
        this.tipFirst = tipText1;
        this.tipSecond = tipText2;
        this.tipThird = tipText3;
        this.payBar = payLayout;
        this.refundButton = cancelButton;
        this.actualPriceLabel = actualLabel;
        this.rejectLayout = refundInfoLayout;
        this.refundedLayout = refundTimeLayout;
    }
}

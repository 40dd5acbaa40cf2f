/*
 * Holds typed references to the views of the workstation order confirmation screen and to three
 * nested bindings, plus the nullable station data variable. The constructor stores each reference
 * once in a final field. A concrete subclass maps the inflated layout, passes the views to the
 * constructor in declaration order and implements setStationInfo. Screens then reach every view
 * and nested binding directly through these fields, without lookups by id.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.widget.NumAddAndSubRent;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Base for the workstation order confirmation layout (activity_station_order_confirm). It exposes
 * the station texts, the count picker and the included pay bar, amount and prompt blocks, and
 * holds the stationInfo variable.
 */
public abstract class ActivityStationOrderConfirmBinding extends ViewDataBinding {

    /**
     * Nested binding of the payment bar; its own views are reached through this object, not
     * through fields of this class.
     */
    public final OrderPaymentBinding orderPaymentBinding;
    public final LinearLayout containerLayout;
    public final TextView typeText;
    public final View areaDivider;
    public final RelativeLayout areaTimeLayout;
    public final UWImageView stationImage;
    public final TextView locationText;
    public final TextView orderNumberText;
    public final LinearLayout serviceLayout;
    public final TextView facilityText;
    public final TextView openCloseTimeText;
    public final TextView dateText;
    public final TextView dateWeekText;
    public final TextView timeEdText;
    public final TextView countText;
    public final NumAddAndSubRent countPicker;
    public final TextView serviceTitleText;
    /**
     * Nested binding for the amount block; like the other nested bindings it is final and is never
     * replaced after construction.
     */
    public final RentHourMeetOrderMoneyBinding moneyBinding;
    public final OrderConfirmPromptBindingBase promptBinding;
    /**
     * Station data last passed to setStationInfo; it is null until one is set, so a subclass must
     * handle null when it binds.
     */
    @Nullable
    protected StationInfoVo stationInfo;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected ActivityStationOrderConfirmBinding(Object bindingComponent, View root, int localFieldCount
        , OrderPaymentBinding orderPaymentBinding
        , LinearLayout containerLayout
        , TextView typeText
        , View areaDivider
        , RelativeLayout areaTimeLayout
        , UWImageView stationImage
        , TextView locationText
        , TextView orderNumberText
        , LinearLayout serviceLayout
        , TextView facilityText
        , TextView openCloseTimeText
        , TextView dateText
        , TextView dateWeekText
        , TextView timeEdText
        , TextView countText
        , NumAddAndSubRent countPicker
        , TextView serviceTitleText
        , RentHourMeetOrderMoneyBinding moneyBinding
        , OrderConfirmPromptBindingBase promptBinding
    ) {
        // The base records the component, the root and the count of observable local fields the
        // subclass watches, before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.orderPaymentBinding = orderPaymentBinding;
        this.containerLayout = containerLayout;
        this.typeText = typeText;
        this.areaDivider = areaDivider;
        this.areaTimeLayout = areaTimeLayout;
        this.stationImage = stationImage;
        this.locationText = locationText;
        this.orderNumberText = orderNumberText;
        this.serviceLayout = serviceLayout;
        this.facilityText = facilityText;
        this.openCloseTimeText = openCloseTimeText;
        this.dateText = dateText;
        this.dateWeekText = dateWeekText;
        this.timeEdText = timeEdText;
        this.countText = countText;
        this.countPicker = countPicker;
        this.serviceTitleText = serviceTitleText;
        this.moneyBinding = moneyBinding;
        this.promptBinding = promptBinding;
    }

    /**
     * Null is an accepted value; the concrete subclass decides how the value is stored and when
     * the views are refreshed.
     */
    public abstract void setStationInfo(@Nullable StationInfoVo stationInfo);
}

/*
 * Abstract base for the room reservation confirmation binding: it exposes the text views, layouts
 * and three included child bindings handed in by a subclass, plus the roomReserve field that the
 * subclass's setRoomReserve writes.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

public abstract class RoomReserveBaseBinding extends ViewDataBinding {

    public final TextView areaView;
    public final TextView dateView;
    public final LinearLayout confirmServiceLayout;
    // views
    public final TextView themeNameView;
    public final TextView themeTitleView;
    public final View meetingDivider;
    public final TextView participleView;
    public final TextView peopleListView;
    public final TextView remindView;
    public final RelativeLayout warnLayout;
    public final TextView warnMinView;
    public final TextView stageNameView;
    public final TextView projectorView;
    /**
     * These included child bindings are registered as contained bindings by the subclass, which
     * also forwards invalidation, pending checks and execution to them.
     */
    public final RentHourMeetOrderMoneyBinding rentMoneyBinding;
    public final OrderConfirmPromptBindingBase rentPromptBinding;
    public final TextView soundView;
    public final TextView hoursView;
    public final OrderPaymentBinding orderPaymentBinding;
    public final RelativeLayout peopleLayout;
    public final TextView telView;
    public final TextView videoView;
    public final TextView hourRangeView;
    public final TextView weekView;
    /**
     * Written by the subclass setter and read during its executeBindings.
     */
    protected RoomReserveVo roomReserve;

    /**
     * The parameter order differs from the field order, so a subclass must pass each array slot in
     * parameter order; passing a view in the wrong position either fails at the cast or silently
     * assigns it to the wrong field.
     */
    protected RoomReserveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView themeNameView, OrderPaymentBinding orderPaymentBinding, RentHourMeetOrderMoneyBinding rentMoneyBinding, OrderConfirmPromptBindingBase rentPromptBinding, LinearLayout confirmServiceLayout, TextView themeTitleView, View meetingDivider, TextView projectorView, TextView soundView, TextView telView, TextView videoView, TextView participleView, TextView remindView, TextView peopleListView, RelativeLayout warnLayout, TextView warnMinView, TextView stageNameView, TextView areaView, TextView hoursView, TextView hourRangeView, RelativeLayout peopleLayout, TextView dateView, TextView weekView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaView = areaView;
        this.dateView = dateView;
        this.confirmServiceLayout = confirmServiceLayout;
        this.themeNameView = themeNameView;
        this.themeTitleView = themeTitleView;
        this.meetingDivider = meetingDivider;
        this.participleView = participleView;
        this.peopleListView = peopleListView;
        this.remindView = remindView;
        this.warnLayout = warnLayout;
        this.warnMinView = warnMinView;
        this.stageNameView = stageNameView;
        this.projectorView = projectorView;
        this.rentMoneyBinding = rentMoneyBinding;
        this.rentPromptBinding = rentPromptBinding;
        this.soundView = soundView;
        this.hoursView = hoursView;
        this.orderPaymentBinding = orderPaymentBinding;
        this.peopleLayout = peopleLayout;
        this.telView = telView;
        this.videoView = videoView;
        this.hourRangeView = hourRangeView;
        this.weekView = weekView;
    }

    public abstract void setRoomReserve(RoomReserveVo RoomReserve);

}

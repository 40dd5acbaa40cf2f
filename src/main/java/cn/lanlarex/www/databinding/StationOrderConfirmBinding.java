/*
 * Binds the station order confirmation screen: it fills station texts and an image from a
 * StationInfoVo and hosts four included layout bindings (head, hourly money, prompt, payment).
 * Dirty bits are 0x1–0x4 for the payment, money and prompt includes and for stationInfo, plus 0x10
 * for a full rebind. Setters and onFieldChange OR bits in. e() reports pending work in this
 * binding or any include. c() takes and clears the bits, recomputes and writes the station views
 * only when 0x8 or 0x10 is set, and then passes all four includes to a(...) on every pass.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.station.StationOrderConfirmActivity;
import cn.lanlarex.www.ui.widget.NumAddAndSubRent;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class StationOrderConfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots: 0–9 are views this layout binds, 10–13 are included bindings, 14–21 are views
        // found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The money and prompt layouts sit inside slot 1 (timeLayout) at slots 11 and 12; the
        // constructor reads those same indexes.
        sIncludes.setIncludes(1, new String[]{"rent_hour_meet_order_money", "rent_hout_order_prompt"}, new int[]{11, 12},
                new int[]{R.layout.rent_hour_meet_order_money, R.layout.rent_hout_order_prompt});
        // The head and payment layouts sit in the root (slot 0) at slots 10 and 13.
        sIncludes.setIncludes(0, new String[]{"head_all_layout", "order_payment"}, new int[]{10, 13},
                new int[]{R.layout.head_all_layout, R.layout.order_payment});
        // Each id maps to a slot from 14 to 21 that the constructor reads back, so id and slot
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rent_hour_order_area_time, 14);
        sViewsWithIds.put(R.id.rent_hour_order_time_ed, 15);
        sViewsWithIds.put(R.id.ll, 16);
        sViewsWithIds.put(R.id.rent_hour_order_number, 17);
        sViewsWithIds.put(R.id.rent_number, 18);
        sViewsWithIds.put(R.id.rent_hour_order_area_divider, 19);
        sViewsWithIds.put(R.id.rent_hour_order_service, 20);
        sViewsWithIds.put(R.id.rent_order_service_title, 21);
    }

    // views
    public final OrderPaymentBinding orderPayment;
    public final LinearLayout container;
    private final LinearLayout areaLayout;
    private final LinearLayout timeLayout;
    public final TextView orderTypeText;
    public final View areaDivider;
    public final RelativeLayout areaTimeLayout;
    public final UWImageView stationImage;
    public final TextView locationText;
    public final TextView orderNumberText;
    public final LinearLayout serviceLayout;
    public final TextView facilityText;
    public final TextView openTimeText;
    public final TextView dateText;
    public final TextView dateWeekText;
    public final TextView timeEdText;
    public final TextView limitText;
    public final NumAddAndSubRent numAddSub;
    public final TextView serviceTitleText;
    // variables
    private StationInfoVo mStationInfo;
    // binding
    public final RentHourMeetOrderMoneyBinding rentHourMeetOrderMoney;
    public final RentHourOrderPromptBinding rentHourOrderPrompt;
    private final HeadAllLayoutBinding headAllLayout;
    // runtime
    private long mDirtyFlags = -1;

    public StationOrderConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Three local fields, matching ids 0–2 handled in onFieldChange for the payment, money and
        // prompt includes.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.orderPayment = (OrderPaymentBinding) bindings[13];
        // Each included binding goes to b(...) right after it is read; the same four go to a(...)
        // at the end of c().
        b(this.orderPayment);
        this.container = (LinearLayout) bindings[16];
        this.headAllLayout = (HeadAllLayoutBinding) bindings[10];
        b(this.headAllLayout);
        this.areaLayout = (LinearLayout) bindings[0];
        this.areaLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[1];
        this.timeLayout.setTag(null);
        this.orderTypeText = (TextView) bindings[4];
        this.orderTypeText.setTag(null);
        this.areaDivider = (View) bindings[19];
        this.areaTimeLayout = (RelativeLayout) bindings[14];
        this.stationImage = (UWImageView) bindings[2];
        this.stationImage.setTag(null);
        this.locationText = (TextView) bindings[7];
        this.locationText.setTag(null);
        this.orderNumberText = (TextView) bindings[17];
        this.serviceLayout = (LinearLayout) bindings[20];
        this.facilityText = (TextView) bindings[9];
        this.facilityText.setTag(null);
        this.openTimeText = (TextView) bindings[8];
        this.openTimeText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.dateWeekText = (TextView) bindings[6];
        this.dateWeekText.setTag(null);
        this.timeEdText = (TextView) bindings[15];
        this.limitText = (TextView) bindings[3];
        this.limitText.setTag(null);
        this.numAddSub = (NumAddAndSubRent) bindings[18];
        this.serviceTitleText = (TextView) bindings[21];
        this.rentHourMeetOrderMoney = (RentHourMeetOrderMoneyBinding) bindings[11];
        b(this.rentHourMeetOrderMoney);
        this.rentHourOrderPrompt = (RentHourOrderPromptBinding) bindings[12];
        b(this.rentHourOrderPrompt);
        a(root);
        // Called last, after every final field is assigned, because d() and the later c() read
        // them.
        d();
    }

    @Override
    public void d() {
        synchronized (this) {
            // Replaces the initial -1 with only the full-rebind bit.
            mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so a full rebind also reaches the nested layouts.
        headAllLayout.d();
        rentHourMeetOrderMoney.d();
        rentHourOrderPrompt.d();
        orderPayment.d();
        g();
    }

    @Override
    public boolean e() {
        // Pending work here or in any include counts; the checks stop at the first dirty one.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAllLayout.e()) {
            return true;
        }
        if (rentHourMeetOrderMoney.e()) {
            return true;
        }
        if (rentHourOrderPrompt.e()) {
            return true;
        }
        if (orderPayment.e()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 33 is stationInfo; other ids return false to show they were not used.
            case 33:
                setStationInfo((StationInfoVo) variable);
                return true;
        }
        return false;
    }

    public void setStationInfo(StationInfoVo StationInfo) {
        this.mStationInfo = StationInfo;
        synchronized (this) {
            // Bit 0x8 makes c() recompute every station text and the image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.g();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the payment, money and prompt includes, marking bits 0x1, 0x2
        // and 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeOrderPayment((OrderPaymentBinding) object, fieldId);
            case 1:
                return onChangeRentHourMeetOrderMoney((RentHourMeetOrderMoneyBinding) object, fieldId);
            case 2:
                return onChangeRentHourOrderPrompt((RentHourOrderPromptBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderPayment(OrderPaymentBinding OrderPayment, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty; any other field id returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRentHourMeetOrderMoney(RentHourMeetOrderMoneyBinding RentHourMeetOrderMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRentHourOrderPrompt(RentHourOrderPromptBinding RentHourOrderPrompt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when stationInfo is null: null texts, count 0, and visibility 0,
        // which is View.VISIBLE.
        String facility = null;
        String dateWeek = null;
        int facilityVisibility = 0;
        String img = null;
        String date = null;
        String workstageName = null;
        String closeTime = null;
        String location = null;
        String openTime = null;
        int count = 0;
        String limitNumber = null;
        String openCloseTime = null;
        String orderType = null;
        StationInfoVo stationInfo = mStationInfo;
        // 0x18 is stationInfo (0x8) plus full rebind (0x10). For example, setStationInfo alone
        // gives 0x8 & 0x18 = 0x8, so this runs, while a payment change (0x1) gives 0 and skips it.
        if ((dirtyFlags & 0x18L) != 0) {
            if (stationInfo != null) {
                // read stationInfo.facility
                facility = stationInfo.getFacility(this.facilityText.getContext());
                // read stationInfo.dateWeek
                dateWeek = stationInfo.getDateWeek(this.dateWeekText.getContext());
                // read stationInfo.facilityVisiable
                facilityVisibility = stationInfo.getFacilityVisiable(this.facilityText.getContext());
                // read stationInfo.img
                img = stationInfo.getImg();
                // read stationInfo.date
                date = stationInfo.getDate();
                // read stationInfo.workstageName
                workstageName = stationInfo.getWorkstageName();
                // read stationInfo.closeTime
                closeTime = stationInfo.getCloseTime();
                // read stationInfo.location
                location = stationInfo.getLocation();
                // read stationInfo.openTime
                openTime = stationInfo.getOpenTime();
                // read stationInfo.count
                count = stationInfo.getCount();
            }

            // Formatted even when stationInfo is null, then with count 0 and null times and name.
            limitNumber = this.limitText.getResources().getString(R.string.rent_limit_number, count);
            openCloseTime = this.openTimeText.getResources().getString(R.string.rent_hour_order_opentime_closetime, openTime, closeTime);
            orderType = this.orderTypeText.getResources().getString(R.string.rent_hour_order_type, workstageName);
        }
        // Same mask as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.a(this.orderTypeText, orderType);
            // The image goes through StationOrderConfirmActivity.loadImage with img, which may be
            // null.
            StationOrderConfirmActivity.loadImage(this.stationImage, img);
            TextViewBindingAdapter.a(this.locationText, location);
            TextViewBindingAdapter.a(this.facilityText, facility);
            this.facilityText.setVisibility(facilityVisibility);
            TextViewBindingAdapter.a(this.openTimeText, openCloseTime);
            TextViewBindingAdapter.a(this.dateText, date);
            TextViewBindingAdapter.a(this.dateWeekText, dateWeek);
            TextViewBindingAdapter.a(this.limitText, limitNumber);
        }
        // All four includes are passed to a(...) on every pass, whatever bits were set.
        a(this.headAllLayout);
        a(this.rentHourMeetOrderMoney);
        a(this.rentHourOrderPrompt);
        a(this.orderPayment);
    }

    public static StationOrderConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the activity_station_order_confirm tag.
        if (!"layout/activity_station_order_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StationOrderConfirmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderPayment
        flag 1 (0x2L): rentHourMeetOrderMoney
        flag 2 (0x4L): rentHourOrderPrompt
        flag 3 (0x8L): stationInfo
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

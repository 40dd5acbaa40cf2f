/*
 * Binds an order confirmation screen for a station. A StationInfoVo variable supplies the image,
 * text and visibility of eight views, while four included layouts (title bar, money, prompt and
 * payment) rebind themselves. Dirty bits 0 to 2 record field changes reported by the money,
 * payment and prompt includes, bit 3 a new station info and bit 4 full invalidation, all updated
 * under this object's lock. executeBindings copies and clears the flags, reads each getter once,
 * formats three resource strings and writes all eight views together. It then runs the four
 * includes' pending bindings.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.station.StationOrderConfirmActivity;
import cn.lanlarex.www.ui.widget.NumAddAndSubRent;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class StationOrderConfirmBinding extends ActivityStationOrderConfirmBinding {

    /**
     * 22 slots: 0 and 1 are the two outer LinearLayouts, 2 to 9 the bound views, 10 to 13 the
     * included layouts, and 14 to 21 views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(22);

    private static final SparseIntArray SPARSE_INDEXES;

    static {

        // Slot 0, the outer root, holds the title bar and payment layouts at slots 10 and 13. Slot
        // 1 holds the money and prompt layouts at slots 11 and 12.
        INCLUDES.setIncludes(0
                , new String[]{"head_all_layout", "order_payment",}
                , new int[]{10, 13}
                , new int[]{R.layout.head_all_layout, R.layout.order_payment});

        INCLUDES.setIncludes(1
                , new String[]{"rent_hour_meet_order_money",
                "rent_hout_order_prompt"}
                , new int[]{11, 12}
                , new int[]{R.layout.rent_hour_meet_order_money,
                R.layout.rent_hout_order_prompt});

        SPARSE_INDEXES = new SparseIntArray();
        SPARSE_INDEXES.put(R.id.rent_hour_order_area_time, 14);
        SPARSE_INDEXES.put(R.id.rent_hour_order_time_ed, 15);
        SPARSE_INDEXES.put(R.id.ll, 16);
        SPARSE_INDEXES.put(R.id.rent_hour_order_number, 17);
        SPARSE_INDEXES.put(R.id.rent_number, 18);
        SPARSE_INDEXES.put(R.id.rent_hour_order_area_divider, 19);
        SPARSE_INDEXES.put(R.id.rent_hour_order_service, 20);
        SPARSE_INDEXES.put(R.id.rent_order_service_title, 21);
    }

    private final LinearLayout bottomLayout;
    private final LinearLayout headRootLayout;
    private long dirtyFlags = -1L;
    private final AbstractTitleBarBinding headAllLayout;

    public StationOrderConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, SPARSE_INDEXES));
    }

    private StationOrderConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes 19 values in its own parameter order. The count of 3 reserves local
        // fields 0 to 2, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (OrderPaymentBinding) bindings[13]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[4]
                , (View) bindings[19]
                , (RelativeLayout) bindings[14]
                , (UWImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (NumAddAndSubRent) bindings[18]
                , (TextView) bindings[21]
                , (RentHourMeetOrderMoneyBinding) bindings[11]
                , (OrderConfirmPromptBindingBase) bindings[12]
        );
        // The payment include is assigned by the superclass, so it can only be registered after
        // super returns. The money and prompt includes are registered further down for the same
        // reason.
        setContainedBinding(this.orderPaymentBinding);

        this.headAllLayout = (AbstractTitleBarBinding) bindings[10];
        setContainedBinding(this.headAllLayout);

        this.headRootLayout = (LinearLayout) bindings[0];
        this.headRootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // These eight views are the ones executeBindings writes to. Each tag is cleared now that
        // mapBindings has read it.
        this.typeText.setTag(null);
        this.stationImage.setTag(null);
        this.locationText.setTag(null);
        this.facilityText.setTag(null);

        this.openCloseTimeText.setTag(null);
        this.dateText.setTag(null);

        this.dateWeekText.setTag(null);

        this.countText.setTag(null);
        setContainedBinding(this.moneyBinding);

        setContainedBinding(this.promptBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 16 sets only bit 4, which the 0x18 mask in executeBindings matches, so the
            // first pass fills every station view.
            dirtyFlags = 16;
        }
        headAllLayout.invalidateAll();
        // Because the includes are invalidated too, a full invalidation redraws them as well, not
        // only the station views.
        moneyBinding.invalidateAll();
        promptBinding.invalidateAll();
        orderPaymentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of its four includes still has a pending pass. The
        // checks stop at the first one found.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headAllLayout.hasPendingBindings()) {
            return true;
        }
        if (moneyBinding.hasPendingBindings()) {
            return true;
        }
        if (promptBinding.hasPendingBindings()) {
            return true;
        }
        if (orderPaymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 32 is accepted. Other ids return false.
        if (32 == variableId) {
            setStationInfo((StationInfoVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStationInfo(StationInfoVo StationInfo) {
        // The value is written before bit 3 is set, so the pass scheduled below sees the new
        // value.
        this.stationInfo = StationInfo;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one include and one dirty bit: 0 is money (bit 0), 1 is
        // payment (bit 1), and 2 is prompt (bit 2).
        switch (localFieldId) {
            case 0:
                return onChangeMoney((RentHourMeetOrderMoneyBinding) object, fieldId);
            case 1:
                return onChangeOrderPayment((OrderPaymentBinding) object, fieldId);
            case 2:
                return onChangePrompt((OrderConfirmPromptBindingBase) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 from the money include sets bit 0. Any other field id is ignored and returns
     * false.
     */
    private boolean onChangeMoney(RentHourMeetOrderMoneyBinding Money, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderPayment(OrderPaymentBinding OrderPayment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePrompt(OrderConfirmPromptBindingBase Prompt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change during this pass sets new bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The station info is read once, so every view in this pass is filled from the same object
        // even if setStationInfo runs meanwhile.
        StationInfoVo stationInfo = this.stationInfo;
        String stationInfoGetWorkstageNameJavaLangStringTypeText = null;
        String stationInfoGetImg = null;
        String stationInfoGetLocationJavaLangStringLocationText = null;
        String stationInfoGetFacilityJavaLangStringFacilityText = null;
        String stationInfoGetOpenTimeJavaLangStringRentHourOrderOpenTimeClosetimeOpenTimeStationInfoGetCloseTime = null;
        String stationInfoGetDateJavaLangStringDateText = null;
        int stationInfoGetCount = 0;
        String stationInfoGetDateWeekDateWeekTextContextJavaLangStringDateWeekTextText = null;
        String stationInfoGetCloseTime = null;
        int stationInfoGetFacilityVisiableFacilityTextContext = 0;

        // Mask 0x18 matches a new station info (8) or full invalidation (16). A change reported
        // only by an include, for example flags of 1, gives 1 & 0x18 = 0, so the station views are
        // left as they are.
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null station info, every string stays null, the count stays 0, and the
            // facility visibility stays 0, which is View.VISIBLE.
            if (stationInfo != null) {
                // read stationInfo.getWorkstageName()
                stationInfoGetWorkstageNameJavaLangStringTypeText = stationInfo.getWorkstageName();
                // read stationInfo.getImg()
                stationInfoGetImg = stationInfo.getImg();
                // read stationInfo.getLocation()
                stationInfoGetLocationJavaLangStringLocationText = stationInfo.getLocation();
                // read stationInfo.getFacility(facilityText.getContext())
                stationInfoGetFacilityJavaLangStringFacilityText = stationInfo.getFacility(this.facilityText.getContext());
                // read stationInfo.getOpenTime()
                stationInfoGetOpenTimeJavaLangStringRentHourOrderOpenTimeClosetimeOpenTimeStationInfoGetCloseTime = stationInfo.getOpenTime();
                // read stationInfo.getCloseTime()
                stationInfoGetCloseTime = stationInfo.getCloseTime();
                // read stationInfo.getDate()
                stationInfoGetDateJavaLangStringDateText = stationInfo.getDate();
                // read stationInfo.getCount()
                stationInfoGetCount = stationInfo.getCount();
                // read stationInfo.getFacilityVisiable(facilityText.getContext())
                stationInfoGetFacilityVisiableFacilityTextContext = stationInfo.getFacilityVisiable(this.facilityText.getContext());
                // read stationInfo.getDateWeek(dateWeekText.getContext())
                stationInfoGetDateWeekDateWeekTextContextJavaLangStringDateWeekTextText = stationInfo.getDateWeek(this.dateWeekText.getContext());
            }
        }

        // The three resource strings are formatted even when the station info is null, using the
        // null and zero defaults above.
        if ((dirtyFlags & 0x18L) != 0) {

            // read @string/rent_hour_order_type
            String contextGetStringRentStationOrderTypeTypeTextResourcesJavaLangStringRentHourOrderType = typeText.getResources().getString(R.string.rent_hour_order_type, stationInfoGetWorkstageNameJavaLangStringTypeText);
            // read @string/rent_limit_number
            String contextGetStringRentLimitNumberCountTextResourcesJavaLangStringRentLimitNumber = countText.getResources().getString(R.string.rent_limit_number, stationInfoGetCount);
            // read @string/rent_hour_order_opentime_closetime
            String contextGetStringRentHourOrderOpentimeClosetimeOpenTimeStationInfoCloseTimeOpenCloseTimeTextResourcesJavaLangStringRentHourOrderOpenTimeClosetime = openCloseTimeText.getResources().getString(R.string.rent_hour_order_opentime_closetime, stationInfoGetOpenTimeJavaLangStringRentHourOrderOpenTimeClosetimeOpenTimeStationInfoGetCloseTime, stationInfoGetCloseTime);

            if ((dirtyFlags & 0x18L) != 0) {

                TextViewBindingAdapter.setText(this.typeText, contextGetStringRentStationOrderTypeTypeTextResourcesJavaLangStringRentHourOrderType);
                // Image loading is delegated to a static helper, which receives a null image
                // string when there is no station info.
                StationOrderConfirmActivity.loadStationImage(this.stationImage, stationInfoGetImg);
                TextViewBindingAdapter.setText(this.locationText, stationInfoGetLocationJavaLangStringLocationText);
                TextViewBindingAdapter.setText(this.facilityText, stationInfoGetFacilityJavaLangStringFacilityText);
                // The visibility value comes from the station info itself, computed with the
                // facility view's context.
                this.facilityText.setVisibility(stationInfoGetFacilityVisiableFacilityTextContext);
                TextViewBindingAdapter.setText(this.openCloseTimeText, contextGetStringRentHourOrderOpentimeClosetimeOpenTimeStationInfoCloseTimeOpenCloseTimeTextResourcesJavaLangStringRentHourOrderOpenTimeClosetime);
                TextViewBindingAdapter.setText(this.dateText, stationInfoGetDateJavaLangStringDateText);
                TextViewBindingAdapter.setText(this.dateWeekText, stationInfoGetDateWeekDateWeekTextContextJavaLangStringDateWeekTextText);
                TextViewBindingAdapter.setText(this.countText, contextGetStringRentLimitNumberCountTextResourcesJavaLangStringRentLimitNumber);
            }
        }
        // The four includes are executed after the station views on every pass, whichever bits
        // were set.
        executeBindingsOn(this.headAllLayout);
        executeBindingsOn(this.moneyBinding);

        executeBindingsOn(this.promptBinding);
        executeBindingsOn(this.orderPaymentBinding);
    }

}

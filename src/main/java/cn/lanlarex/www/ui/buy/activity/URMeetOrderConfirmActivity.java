/*
 * Confirms a meeting-room booking and takes it through order creation and payment. The reservation
 * is read as JSON from shared preferences, bound into the screen, and then refined by the
 * attendee, reminder and theme picker activities and by the payment-method fragment. On submit,
 * the chain runs from an optional company limit check to order creation to the payment-info
 * request to PayHelper, which reports back through paySuccess or payFailure. The fields orderId
 * and payResult record how far that chain has got, so a second tap, the back key or a repay skips
 * the steps already done. onResume polls the order details while an order exists, so a payment
 * finished outside the app still leads to the result screen.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.RoomReserveBindingBase;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.models.OrderMeetDetailsVO;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;
import cn.lanlarex.www.ui.buy.widget.ZhimaListener;
import cn.lanlarex.www.ui.meet.activity.MeetRoomThemeActivity;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.URTimeUtil;

import com.brarevio.community.feed.model.CompanyVo;
import com.google.gson.Gson;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayCallback so PayHelper can report payment results here, and ZhimaListener so the
 * payment fragment can ask for the price rows to be rebound.
 */
@Deprecated
public class URMeetOrderConfirmActivity extends BaseActivity implements PayCallback, ZhimaListener {


    @BindView(R.id.head_title)
    TextView mHeadTitle;

    /**
     * Data-binding root whose roomReserve variable is set in initContent; ButterKnife binds the
     * individual views of the same layout.
     */
    RoomReserveBindingBase binding;

    @BindView(R.id.rent_hour_order_area)
    TextView mRentHourOrderArea;
    @BindView(R.id.rent_hour_order_area_ed)
    TextView mRentHourOrderAreaEd;
    @BindView(R.id.rent_hour_order_time)
    TextView mRentHourOrderTime;
    @BindView(R.id.rent_hour_order_time_day)
    TextView mRentHourOrderTimeDay;
    @BindView(R.id.rent_hour_order_hour_range)
    TextView mRentHourOrderHourRange;
    @BindView(R.id.rent_hour_order_hour_count)
    TextView mRentHourOrderHourCount;
    @BindView(R.id.rent_hour_order_location)
    TextView mRentHourOrderLocation;
    @BindView(R.id.rent_hour_order_service_time)
    TextView mRentHourOrderServiceTime;
    @BindView(R.id.rent_hour_order_service_sel)
    TextView mRentHourOrderServiceSel;
    @BindView(R.id.rent_hour_order_people_layout)
    RelativeLayout mRentHourOrderPeopleLayout;
    @BindView(R.id.rent_order_people)
    TextView mRentOrderPeople;
    @BindView(R.id.participle)
    TextView mParticiple;
    @BindView(R.id.rent_hour_meet_order_people_list)
    TextView mRentHourMeetOrderPeopleList;
    @BindView(R.id.rent_hour_order_prompt_one)
    TextView mRentHourOrderPromptOne;
    @BindView(R.id.rent_hour_order_prompt_two)
    TextView mRentHourOrderPromptTwo;
    @BindView(R.id.rent_hour_order_prompt_three)
    TextView mRentHourOrderPromptThree;
    @BindView(R.id.meeting_divider)
    View mMeetingDivider;
    @BindView(R.id.et_meeting_order_confirm_theme_name)
    TextView mEtMeetingOrderConfirmThemeName;
    @BindView(R.id.rent_hour_meet_order_warn_min)
    TextView mRentHourMeetOrderWarnMin;
    @BindView(R.id.rent_hour_meet_order_warn)
    RelativeLayout mRentHourMeetOrderWarn;
    @BindView(R.id.remind)
    TextView mRemind;
    @BindView(R.id.rent_hour_order_service)
    LinearLayout mRentHourOrderService;
    @BindView(R.id.rent_order_service_title)
    TextView mRentOrderServiceTitle;
    @BindView(R.id.rent_hour_order_service_people_number)
    TextView mRentHourOrderServicePeopleNumber;
    @BindView(R.id.rent_hour_meet_order_money)
    TextView mRentHourMeetOrderMoney;
    @BindView(R.id.rent_hour_meet_order_freehour)
    TextView mRentHourMeetOrderFreehour;
    @BindView(R.id.rent_hour_meet_order_freehour_lay)
    RelativeLayout mRentHourMeetOrderFreehourLay;
    @BindView(R.id.rent_hour_meet_order_coupon)
    TextView mRentHourMeetOrderCoupon;
    @BindView(R.id.rent_hour_meet_order_coupon_lay)
    RelativeLayout mRentHourMeetOrderCouponLay;
    @BindView(R.id.order_payment)
    TextView mOrderPayment;
    @BindView(R.id.order_payment_quota)
    TextView mOrderPaymentQuota;
    @BindView(R.id.order_payment_submit)
    Button mOrderPaymentSubmit;


    /**
     * Indexed 0 to 3 by buildServiceText, in the order telephone, projector, sound and video.
     */
    private String[] serviceNames;
    /**
     * Indexed by the reservation's room type after it is clamped into range in bindServiceInfo.
     */
    private String[] roomTypes;

    private RoomReserveVo roomReserveVo;
    /**
     * Set by bindPrice to the room total minus the coupon price, floored at zero; openPayState
     * reads it for the amount and the pay way.
     */
    private BigDecimal totalPrice;
    /**
     * Taken from the create-order response, where 0 sends the flow on to payOrder.
     */
    private int orderStatus;
    //最终提交的参数集合。
    private Map<String, String> params;
    private HashMap<String, String> extraMap;
    /**
     * Payment payload from getMeetingPayment. Once it is non-empty, submit, back and repay all go
     * straight to startPayment.
     */
    private String payResult;
    /**
     * Set from the create-order response. Once it is non-empty, onSubmitClick skips creation and
     * onResume polls the order details.
     */
    private String orderId;
    //会议主题
    private String meetingTheme;
    /**
     * Coupon-adjusted payable text built by bindPrice.
     */
    private String payQuotaText;
    private String[] themeArray;
    /**
     * Index into themeArray chosen on the theme screen; meetingTheme is always looked up through
     * it.
     */
    private int themeIndex;

    /**
     * A value of -1 means no reminder was chosen, so the text stays empty and remindTime is not
     * sent.
     */
    private int remindIndex = -1;
    private String[] remindOptions;
    //参会人
    private ArrayList<UserVo> userList = new ArrayList<>();
    //支付方式
    private PayHelper paymentHelper;
    /**
     * Found in initContent. It supplies the payment method, paying identity, company, coupons and
     * coupon price that the rest of this class reads.
     */
    MeetPaymentMethodFragment paymentFragment;
    /**
     * Held only while the request-18 result is handled, and cleared to null afterwards.
     */
    private CompanyVo company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_short_rent_meet_order_confirm);

        ButterKnife.bind(this);
        paymentHelper = new PayHelper(this).setPayCallback(this);

        // getSerializableExtra returns null when the intent has no "map" extra.
        extraMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");

        themeArray = getResources().getStringArray(R.array.meeting_room_theme_array);

        // initContent must run first because bindOrderInfo reads roomReserveVo and
        // paymentFragment, which it sets.
        initContent();
        bindOrderInfo();
    }

    @Override
    public void initContent() {

        mHeadTitle.setText(R.string.order_affirm);
        remindOptions = getResources().getStringArray(R.array.rent_hour_order_remind);
        serviceNames = getResources().getStringArray(R.array.meet_room_hour_service);
        roomTypes = getResources().getStringArray(R.array.room_type);
        // Stored in the "INTENT_DATA" preferences under "roomReserveVo" with an empty default;
        // Gson returns null for empty input, which bindOrderInfo checks for.
        String stringForKey = (String) SPUtils.get(this, "INTENT_DATA", "roomReserveVo", "");
        this.roomReserveVo = new Gson().fromJson(stringForKey, RoomReserveVo.class);
        binding.setRoomReserve(roomReserveVo);
        // onActivityResult also calls initContent, so the reservation and the fragment reference
        // can be reloaded after a company change.
        paymentFragment = (MeetPaymentMethodFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_payment_method);
    }

    private void bindOrderInfo() {
        // Without reservation data the screen closes before any bind step touches the null object.
        if (roomReserveVo == null) {
            finish();
            return;
        }
        bindBaseInfo();
        bindServiceInfo();
        bindPeople();
        bindRemind();
        // Runs before bindPrompts, bindPriceInfo and bindPrice because they read the payment
        // method and the coupon price from the fragment.
        initPaymentFragment();
        reserved();
        bindPrompts();
        bindPriceInfo();
        bindPrice();
    }

    private void bindBaseInfo() {
        mRentHourOrderArea.setText(roomReserveVo.getStageName());
        mRentHourOrderAreaEd.setText(buildRoomName());
        mRentHourOrderTime.setText(roomReserveVo.getSelectDate());
        mRentHourOrderTimeDay.setText(getString(R.string.rent_hour_order_day_text_week, URTimeUtil.getWeekOfDateYMD(roomReserveVo.getSelectDate(), this)));
        String startTime = URTimeUtil.getRentHourSplit(roomReserveVo.getStartTime());
        String endTime = URTimeUtil.getRentHourSplit(roomReserveVo.getEndTime());
        mRentHourOrderHourRange.setText(getString(R.string.rent_hour_meet_order_hour2, startTime, endTime));
        mRentHourOrderHourCount.setText(getString(R.string.rent_hour_meet_order_hour, roomReserveVo.getHours()));
    }

    private String buildRoomName() {
        String string = getString(R.string.rent_hour_room_order_type);
        String name = roomReserveVo.getMeetingRoomName();
        // An empty name, or one that lacks the room-type word, is wrapped in the type2 format.
        // isEmpty short-circuits, so contains is never called on a null name.
        if (TextUtils.isEmpty(roomReserveVo.getMeetingRoomName()) || !name.contains(string)) {
            name = getString(R.string.rent_hour_room_order_type2, roomReserveVo.getMeetingRoomName());
        }
        return name;
    }

    private void bindServiceInfo() {
        mRentHourOrderLocation.setText(buildAddress());
        mRentHourOrderServiceTime.setText(getString(R.string.rent_hour_order_opentime_closetime, roomReserveVo.getOpenStartTime(), roomReserveVo.getOpenEndTime()));
        String serviceText = buildServiceText();
        // The service row is hidden when no service flag is set, because buildServiceText then
        // returns null.
        mRentHourOrderServiceSel.setVisibility(TextUtils.isEmpty(serviceText) ? View.GONE : View.VISIBLE);
        mRentHourOrderServiceSel.setText(serviceText);
        // Clamps the type into the array. With three room types, type 7 gives index 2 and type -1
        // gives index 0.
        int index = Math.max(Math.min(roomReserveVo.getRoomType(), roomTypes.length - 1), 0);
        mRentHourOrderServicePeopleNumber.setText(getString(R.string.rent_hour_meet_order_service_people_number, roomTypes[index]));
    }

    private String buildServiceText() {
        StringBuilder sb = new StringBuilder();
        // Each flag equal to 1 appends its name plus the separator "、".
        if (roomReserveVo.getMeetingRoomTel() == 1) {
            sb.append(serviceNames[0]).append("、");
        }
        if (roomReserveVo.getMeetingRoomProjector() == 1) {
            sb.append(serviceNames[1]).append("、");
        }
        if (roomReserveVo.getMeetingRoomSound() == 1) {
            sb.append(serviceNames[2]).append("、");
        }
        if (roomReserveVo.getMeetingRoomVideo() == 1) {
            sb.append(serviceNames[3]).append("、");
        }
        if (sb.length() == 0) {
            return null;
        } else {
            // Cuts the final separator. With only telephone and sound set, the result is
            // serviceNames[0] + "、" + serviceNames[2].
            return sb.toString().substring(0, sb.lastIndexOf("、"));
        }
    }

    private String buildAddress() {
        // Joins city, workstage address, stage name and the floor label with single spaces, with
        // the floor formatted by TextUtil.getFloor.
        return roomReserveVo.getCity() + " " +
                roomReserveVo.getWorkstageAddress() + " " +
                roomReserveVo.getStageName()
                + " " + getString(R.string.rent_hour_meet_floor,
                TextUtil.getFloor(roomReserveVo.getFloor()));
    }

    private void bindPeople() {
        UserVo userInfo = UserVo.get(this);
        // The organiser label is set only when a user object is stored; the attendee list is
        // rebuilt either way.
        if (userInfo != null) {
            mRentOrderPeople.setText(getString(R.string.rent_order_people, TextUtil.getUserNameVisible(userInfo)));
        }

        mRentHourMeetOrderPeopleList.setText(buildPeopleNames());
    }

    private String buildPeopleNames() {
        // Returns an empty string when there are no attendees. Otherwise the names are joined by
        // commas with no trailing comma, so three users give "a,b,c".
        if (userList == null || userList.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        int size = userList.size();
        for (int i = 0; i < size; i++) {
            sb.append(userList.get(i).getRealname()).append(i == size - 1 ? "" : ",");
        }
        return sb.toString();
    }

    private void bindTheme() {
        mEtMeetingOrderConfirmThemeName.setText(meetingTheme);
    }

    private void bindRemind() {
        // -1 clears the text; any other value indexes remindOptions directly.
        mRentHourMeetOrderWarnMin.setText(remindIndex == -1 ? "" : remindOptions[remindIndex]);
    }

    private void initPaymentFragment() {
        isMeetingOrder();
        // Passes order type 2, then the reservation, then this activity as summary listener so
        // that onZhimaAuthorized can rebind prices.
        paymentFragment.setOrderType(2);
        paymentFragment.bindRoomReserve(roomReserveVo);
        paymentFragment.setSummaryListener(this);
    }

    private void bindPrompts() {
        boolean isMeetingOrder = isMeetingOrder();
        // Prompts one and two appear only for meeting type 1 when the payment method is not 6;
        // prompt three is set in every case.
        boolean canShowPrompt = isMeetingOrder && paymentFragment.getPaymentMethod() != 6;
        mRentHourOrderPromptOne.setVisibility(canShowPrompt ? View.VISIBLE : View.GONE);
        mRentHourOrderPromptTwo.setVisibility(canShowPrompt ? View.VISIBLE : View.GONE);
        if (canShowPrompt) {
            mRentHourOrderPromptOne.setText(getText(R.string.rent_meet_hour_order_prompt_one));
            mRentHourOrderPromptTwo.setText(getText(R.string.rent_hour_order_details_report));
        }
        mRentHourOrderPromptThree.setText(getString(R.string.rent_hour_room_order_prompt_three));
    }

    private boolean isMeetingOrder() {
        return roomReserveVo.getMeetingType() == 1;
    }

    private void bindPriceInfo() {
        if (roomReserveVo == null) return;
        mRentHourMeetOrderCoupon.setText(getString(R.string.rent_hour_order_pay_money_text_fu, paymentFragment.getCouponPrice()));
        // The coupon row shows only when the reservation is not in limit and its coupon flag is 1.
        mRentHourMeetOrderCouponLay.setVisibility(!roomReserveVo.isInLimit() && roomReserveVo.getIsCoupons() == 1 ? View.VISIBLE : View.GONE);
        // The free-hour row shows only for payment method 4.
        mRentHourMeetOrderFreehourLay.setVisibility(paymentFragment.getPaymentMethod() == 4 ? View.VISIBLE : View.GONE);
        mRentHourMeetOrderFreehour.setText(getString(R.string.order_pay_msg_min3, roomReserveVo.getPayHours()));
    }

    private void bindPrice() {
        totalPrice = roomReserveVo.getTotalPrice();
        if (totalPrice != null) {
            mRentHourMeetOrderMoney.setText(getString(R.string.order_rental, String.valueOf(totalPrice.doubleValue())));
        }

        if (totalPrice != null) {
            // Subtracts the coupon price and floors the result at zero through doubles. A total of
            // 100 with a coupon of 30 gives 70; a coupon of 120 gives 0.
            totalPrice = BigDecimal.valueOf(Math.max(totalPrice.subtract(paymentFragment.getCouponPrice()).doubleValue(), 0));
            payQuotaText = getString(R.string.order_rental, totalPrice.doubleValue() == 0 ? 0 : totalPrice);
        }
        mOrderPaymentQuota.setText(payQuotaText);
        // With payment method 4 the payable shows "0" whatever the computed total, while
        // totalPrice keeps the computed value.
        mOrderPaymentQuota.setText(paymentFragment.getPaymentMethod() == 4 ? getString(R.string.order_rental, "0") : payQuotaText);
    }

    @OnClick(R.id.order_payment_submit)
    @SingleClick
    public void onSubmitClick() {
        // The button stays disabled until startPayment, a failed check in submitOrder or
        // onRequestError enables it again.
        mOrderPaymentSubmit.setEnabled(false);
        // Chooses a step from the saved state. A payload means pay again; an orderId alone means
        // fetch the payment info; otherwise a new order is created, after a company limit check
        // when a company is chosen.
        if (!TextUtils.isEmpty(payResult)) {
            startPayment();
        } else if (!TextUtils.isEmpty(orderId)) {
            // The order already exists but its payment info is missing, so only that is requested.
            payOrder();
        } else {
            if (paymentFragment.getCompanyInfo() != null) {
                checkRoomAvailable();
            } else {
                submitOrder();
            }

        }
    }

    @OnClick(R.id.rent_hour_order_people_layout)
    public void onPeopleClick() {
        Intent intent = new Intent(URMeetOrderConfirmActivity.this, MeetOrderPeopleListActivity.class);
        // Passes the current attendees so the picker starts from them; the new list returns under
        // request code 2.
        intent.putExtra("userVos", userList);
        intent.putExtra("source", 0);
        startActivityForResult(intent, 2);
    }

    @OnClick(2131296927)
    public void onThemeClick() {
        Intent intent = new Intent(URMeetOrderConfirmActivity.this, MeetRoomThemeActivity.class);
        intent.putExtra("meet_theme", themeIndex);
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.rent_hour_meet_order_warn)
    public void onRemindClick() {
        // Opens the reminder list with the current index, where -1 means none; the choice returns
        // under request code 3.
        Intent intent = new Intent(URMeetOrderConfirmActivity.this, MeetRoomRemindActivity.class);
        intent.putExtra("remind", remindIndex);
        startActivityForResult(intent, 3);
    }

    private void checkRoomAvailable() {
        int roomId = roomReserveVo.getMeetingRoomId();
        String date = roomReserveVo.getSelectDate();
        // Float.valueOf throws NumberFormatException if the hours string is not numeric.
        float hours = Float.valueOf(roomReserveVo.getHours());
        int companyId = paymentFragment.getCompanyInfo().getId();
        // submitOrder runs only from onResponse, so a failed limit check never creates an order.
        requestData(RentManager.getInstance().getMeetingRoomCompanyLimit(roomId, date, hours, companyId), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
               submitOrder();
            }



        });
    }

    private void submitOrder() {
        // Identity 2 requires a chosen company; the button is enabled again so the user can fix
        // the choice and resubmit.
        if (paymentFragment.getCurrentIdentity() == 2 && paymentFragment.getCompanyInfo() == null) {
            ToastUtil.show(this, R.string.long_rent_desk_order_company_empty);
            mOrderPaymentSubmit.setEnabled(true);
            return;
        }

        // A meeting theme is required before anything is sent.
        if (TextUtils.isEmpty(meetingTheme)) {
            ToastUtil.show(this, getString(R.string.meeting_order_confirm_theme_hint2));
            mOrderPaymentSubmit.setEnabled(true);
            return;
        }

        // Builds a fresh parameter map on each submission, with order channel 3 and the fragment's
        // pay way and identity.
        params = CommonParams.createCommonParams();
        params.put("orderChanel", String.valueOf(3));
        params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
        if (remindIndex != -1) {
            params.put("remindTime", String.valueOf(remindIndex));
        }
        String startTime = roomReserveVo.getStartTime();
        String endTime = roomReserveVo.getEndTime();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("meetingRoomId", String.valueOf(roomReserveVo.getMeetingRoomId()));
        params.put("plantId", String.valueOf(roomReserveVo.getPlantId()));
        params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
        params.put("meetingTheme", meetingTheme);
        if (paymentFragment.getCompanyInfo() != null) {
            params.put("companyId", String.valueOf(paymentFragment.getCompanyInfo().getId()));
        }
        StringBuilder sb = new StringBuilder();
        // Coupon codes are joined with commas, so codes A and B give "A,B"; the key is left out
        // when there are none.
        if (!paymentFragment.getCoupons().isEmpty()) {
            int size2 = paymentFragment.getCoupons().size();
            for (int i = 0; i < size2; i++) {
                sb.append(paymentFragment.getCoupons().get(i).getCouponCode());
                if (i != size2 - 1)
                    sb.append(",");
            }
        }
        String codes = sb.toString();
        if (!TextUtils.isEmpty(codes)) {
            params.put("couponCodes", codes);
        }
        StringBuilder unionPhoneList = new StringBuilder();
        StringBuilder unionNameList = new StringBuilder();
        // Mobiles and names are appended in the same pass, so position i in both lists refers to
        // the same attendee.
        if (userList != null && !userList.isEmpty()) {
            int size = userList.size();
            for (int i = 0; i < size; i++) {
                unionPhoneList.append(userList.get(i).getMobile());
                unionNameList.append(userList.get(i).getRealname());
                if (i != size - 1) {
                    unionPhoneList.append(",");
                    unionNameList.append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(unionPhoneList.toString())) {
            params.put("meetingUserMobile", unionPhoneList.toString());
        }
        if (!TextUtils.isEmpty(unionNameList.toString())) {
            params.put("meetingUserName", unionNameList.toString());
        }
        requestData(RentManager.getInstance().createOrderAndPay(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                parseOrderResponse((String) response);
            }

            public void parseOrderResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    orderId = jsonObject.optString("orderId");
                    orderStatus = jsonObject.optInt("orderStatus");
                    // Status 0 moves on to fetching payment info; any other status goes straight
                    // to the result screen.
                    if (orderStatus == 0) {
                        payOrder();
                    } else {
                        openPayState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // A 400 response shows the server message, and confirming the dialog closes this
                // screen. Returning true marks the error as handled, and other codes fall through
                // to the default handling.
                if (error.getCode() == 400) {
                    new AlertDialog.Builder(URMeetOrderConfirmActivity.this)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(error.getMessage())
                            .setPositiveButton(getString(R.string.I_got_it), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                    return true;
                }
                return super.onErrorr(error);
            }
        });
    }

    private void payOrder() {
        // Reuses a payload already fetched. Otherwise it sends the orderId with the current
        // payWay, so a method changed before a retry is the one sent.
        if (!TextUtils.isEmpty(payResult)) {
            startPayment();
        } else {
            params.put("orderId", orderId);
            params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));

            requestData(RentManager.getInstance().getMeetingPayment(params), String.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    handlePayInfo((String) response);
                }

                public void handlePayInfo(String s) {
                    // payResult is stored before paying so that later retries can reuse it. The
                    // submit button, the back-press dialog and the "repay" button all reach
                    // startPayment without a new request.
                    payResult = s;
                    mOrderPaymentSubmit.setText(getString(R.string.order_pay_now));
                    startPayment();
                }

                @Override
                public boolean onErrorr(ErrorBean error) {
                    // onRequestError enables the submit button again before the failure dialog
                    // offers the order list or a repay.
                    onRequestError(error);
                    payFailure();
                    return true;
                }
            });
        }
    }

    /**
     * Opens the result screen, then notifies the server with the order number; the response and
     * errors are both ignored.
     */
    private void fetchOrderAfterPay() {
        openPayState();
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("orderNo", orderId);
        requestData(RentManager.getInstance().notifyPaying(map), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleRefundResponse((String) response);
            }

            public void handleRefundResponse(String s) {

            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });
    }

    private void openPayState() {
        // Reports RESULT_OK to the activity that started this screen.
        setResult(RESULT_OK);
        OrderInfo orderInfo = new OrderInfo();
        int payWay = paymentFragment.getPaymentMethod();
        // Pay way 0 marks a zero or negative total unless the method is 6. A total of 0 with
        // method 3 stores 0; with method 6 it stores 6.
        orderInfo.setPayWay(totalPrice != null && totalPrice.doubleValue() <= 0 && payWay != 6 ? 0 : payWay);
        orderInfo.setOrderAmt(totalPrice);
        orderInfo.setOrderId(orderId);
        // If the hours string does not parse, the time length is left unset and the screen still
        // opens.
        try {
            orderInfo.setTimeLength(Double.valueOf(roomReserveVo.getHours()));
        } catch (Exception e) {
        }
        Intent intent = new Intent(URMeetOrderConfirmActivity.this, OrderPayStateActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        // Passes this class name so the result screen knows which flow it came from.
        intent.putExtra("from", getComponentName().getClassName());
        intent.putExtra("order_cate", 0);
        startActivity(intent);
        finish();
    }

    private void startPayment() {
        // Enabled again before handing off, so the user can retry if the payment app returns
        // without a result.
        mOrderPaymentSubmit.setEnabled(true);
        // PayHelper reports back through paySuccess or payFailure.
        paymentHelper.pay(paymentFragment.getPaymentMethod(), payResult);
    }

    @Override
    public void onRequestError(ErrorBean error) {
        super.onRequestError(error);
        // Every request error through this path makes the submit button usable again.
        mOrderPaymentSubmit.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 2 for attendees, 3 for the reminder and 5 for the theme, each accepted
        // only with RESULT_OK.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            userList = data.getParcelableArrayListExtra("userVos");
            bindPeople();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            remindIndex = data.getIntExtra("remind", -1);
            bindRemind();
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            themeIndex = data.getIntExtra("meet_theme", 0);
            meetingTheme = themeArray[themeIndex];
            bindTheme();
        } else if ((requestCode & 0xffff) == 18
                && resultCode == RESULT_OK) {
            // The company is read before initContent reloads the reservation from preferences and
            // looks the fragment up again.
            company = paymentFragment.getCompanyInfo();
            initContent();
            if (company != null) {
                List<CompanyVo> companyVos = roomReserveVo.getList();

                // Searches the reservation's company list for the chosen company's id; with no
                // match, the method returns without rebinding.
                Iterator<CompanyVo> iterator = companyVos.iterator();
                CompanyVo companyVo = null;
                while (iterator.hasNext()) {
                    CompanyVo next = iterator.next();
                    if (company.getId() == next.getId()) {
                        companyVo = next;
                        break;
                    }
                }
                if (companyVo == null) {
                    return;
                }
                // Rebinds everything, applies the matched company, then rebinds the price rows so
                // the coupon and totals reflect that company.
                bindOrderInfo();
                paymentFragment.setCompanyInfo(companyVo);
                bindPriceInfo();
                bindPrice();
                company = null;
            }
        }


    }

    /**
     * The negative button only dismisses the dialog; the positive one closes the screen without
     * creating anything further.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.rent_hour_order_message));
        builder.setNegativeButton(getString(R.string.rent_hour_order_message1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.rent_hour_order_message2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Offers the order list, which replaces this screen, or a repay through payOrder, which reuses
     * payResult when it is set.
     */
    private void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.rent_hour_order_message3));
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(URMeetOrderConfirmActivity.this, OrderListActivity.class);
                intent.putExtra("from", URMeetOrderConfirmActivity.class.getName());
                intent.putExtra("order_cate", 0);
                startActivity(intent);
                finish();
                dialog.dismiss();

            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                payOrder();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void handleBackPress() {
        // Before payment info exists, back asks whether to abandon the booking; after that, it
        // offers the order list or a repay.
        if (TextUtils.isEmpty(payResult)) {
            showExitDialog();
        } else {
            showPayFailureDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            // The back key is always consumed here, so the screen closes only through a dialog
            // choice.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void paySuccess() {
        // A successful payment goes to the result screen and notifies the server.
        fetchOrderAfterPay();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    @Override
    public void onZhimaAuthorized() {
        // After Zhima authorization the coupon, free-hour and payable rows are rebound.
        bindPriceInfo();
        bindPrice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When this screen returns to the foreground with an order, for example back from a
        // payment app, the order's status is checked.
        if (!TextUtils.isEmpty(orderId)) {
            loadOrderDetails();
        }
    }

    public void loadOrderDetails() {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", String.valueOf(orderId));
        requestData(RentManager.getInstance().getMeetingRoomOrderDetail(params), OrderMeetDetailsVO.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleOrderDetails((OrderMeetDetailsVO) response);
            }

            public void handleOrderDetails(OrderMeetDetailsVO orderMeetDetailsVO) {
                // A status above 1 counts as paid and runs the success path; lower statuses do
                // nothing.
                if (orderMeetDetailsVO.getOrderStatus() > 1) {
                    paySuccess();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // On error the loading dialog is dismissed and the failure dialog offers the order
                // list or a repay.
                DialogManager.dismissDialog(URMeetOrderConfirmActivity.this);
                payFailure();
                return true;
            }
        });
    }

    @Deprecated
    private void reserved() {
    }


}

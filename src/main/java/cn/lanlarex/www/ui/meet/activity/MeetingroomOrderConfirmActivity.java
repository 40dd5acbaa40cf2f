/*
 * Runs the meeting-room order confirmation screen, working from the reservation and request map in
 * the launching intent. It asks the server to price the order on start, when the coupon choice
 * changes, and after authorization, then shows the returned amounts. Submitting may first run a
 * company-limit check, then creates the order. A zero order status fetches a prepay id and hands
 * it to PayHelper; any other status opens the pay-state screen directly. Static deduction, coupon
 * and listener fields are shared with other classes and partly reset in onDestroy, and onResume
 * re-checks the order once an order id exists.
 */
package cn.lanlarex.www.ui.meet.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.RoomReserveBaseBinding;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.activity.MeetOrderPeopleListActivity;
import cn.lanlarex.www.ui.buy.activity.MeetPaymentMethodFragment;
import cn.lanlarex.www.ui.buy.activity.MeetRoomRemindActivity;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.models.OrderMeetDetailsVO;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;
import cn.lanlarex.www.ui.buy.widget.PaymentIdentityView;
import cn.lanlarex.www.ui.buy.widget.ZhimaListener;
import cn.lanlarex.www.ui.meet.model.OrderAmountVo;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.community.feed.model.DeductionDetail;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener for the four tappable views, PayCallback for PayHelper results, and
 * ZhimaListener so authorization refreshes the fee views and the price.
 */
public class MeetingroomOrderConfirmActivity extends BaseActivity implements View.OnClickListener, PayCallback, ZhimaListener {

    /**
     * Filled with optInt from the create-order response, so it is 0 when the key is absent; it
     * stays null until an order is created, and is passed boxed to the pay-state screen.
     */
    private Integer deductedPoints;
    /**
     * Static; set in initContent from the first reservation item's deduction rule. applyDeduction
     * turns useDeduction back on only when this is true.
     */
    public static boolean deductionEnabled;
    /**
     * Static; supplies the rule id sent to the server and the points shown in the price text;
     * cleared in onDestroy.
     */
    public static DeductionDetail deductionDetail;
    private RoomReserveBaseBinding binding;
    private OrderAmountVo orderAmount;
    /**
     * Each pricing response first sets this to the origin total amount, then showAmounts
     * overwrites it with the origin order amount, so after a response it holds the order amount
     * that openPayState reports.
     */
    private BigDecimal orderTotal;
    /**
     * Formatted payable text from showAmounts, forwarded unchanged to the pay-state screen.
     */
    String totalPayText;
    /**
     * Static list that this class only clears, in onDestroy.
     */
    public static ArrayList<CouponVo> selectedCoupons = new ArrayList<>();

    /**
     * Static; when true, pricing and order creation both send deductionRuleId and the price text
     * gains a points suffix.
     */
    public static boolean useDeduction;
    /**
     * The same map instance is handed to the payment fragment through setCouponParams; "type" and,
     * after each pricing, "orderAmount" are written into it.
     */
    private HashMap<String, String> requestParams;
    private MeetPaymentMethodFragment paymentFragment;
    private RoomReserveVo reserveVo;
    private AlertDialog payFailureDialog;
    private PayHelper payPresenter;
    /**
     * Empty until getMeetingPayment answers. Once set, the order already exists, so submit and
     * back pay again instead of creating or leaving.
     */
    private String prepayId;
    /**
     * Set on create-order success and cleared by openPayState, so the pay-state screen opens at
     * most once per created order.
     */
    private boolean orderCreated = false;
    /**
     * Once set, every onResume queries the order state.
     */
    private String orderId;
    private int orderStatus;
    private String[] _remind_time_list;
    private String[] _meeting_room_option;
    private String[] _room_type;
    /**
     * Index into _remind_time_list; -1 means no reminder, and then remindTime is left out of the
     * order parameters.
     */
    private int _remind_time = -1;

    private ArrayList<UserVo> userList = new ArrayList<>();

    private String meetingTheme;
    private String extraText = "";
    /**
     * Sent to the theme picker with the current theme text so it can start from the current
     * choice.
     */
    private int meetingThemeId = 0;

    /**
     * Static and set from outside through setAmountListener; applyDeduction calls it directly, so
     * it must be registered before a coupon change arrives with a known origin price.
     */
    private static AmountListener amountListener;
    private String[] _theme_array;
    /**
     * The first startPay reuses the PayHelper built in onCreate; each later attempt builds a new
     * one.
     */
    private boolean isFirstPay = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meetingroom_order_confirm);

        payPresenter = new PayHelper(this).setPayCallback(this);
        _theme_array = getResources().getStringArray(R.array.meeting_room_theme_array);
        _remind_time_list = getResources().getStringArray(R.array.rent_hour_order_remind);
        _meeting_room_option = getResources().getStringArray(R.array.meet_room_hour_service);
        _room_type = getResources().getStringArray(R.array.room_type);
        // The intent must carry a "map" extra; if it is absent the cast gives null and the put on
        // the next line throws.
        requestParams = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        // Added before initContent passes the map to the payment fragment.
        requestParams.put("type", "1");

        reserveVo = getIntent().getParcelableExtra("RoomReserveVo");
        meetingTheme = getString(R.string.text_regular_meeting);

        // Must run before the listener below is set, because initContent is where paymentFragment
        // is looked up.
        initContent();

        PaymentIdentityView.integralResetEnabled = true;

        // Every coupon change re-evaluates whether deduction can be offered and then reprices.
        paymentFragment.setCouponChangeListener(new MeetPaymentMethodFragment.CouponChangeListener() {
            @Override
            public void onCouponChanged(boolean enabled) {
                applyDeduction(enabled);
            }
        });
    }

    /**
     * When the caller disables deduction, only useDeduction is cleared. Otherwise, coupons
     * covering the whole origin price (for example coupon 100 against price 100) disable deduction
     * and tell the listener. A coupon of 30 against 100 enables the listener and restores
     * useDeduction only if deductionEnabled is set. A null origin price leaves both flags
     * unchanged.
     */
    private void applyDeduction(boolean enabled) {
        if (!enabled) {
            useDeduction = false;
        } else {
            BigDecimal originTotalPrice = reserveVo.getOriginTotalPrice();
            if (originTotalPrice != null) {

                // Compared as doubles, so a coupon equal to the price counts as covering it.
                if (paymentFragment.getCouponPrice().doubleValue() >= originTotalPrice.doubleValue()) {
                    useDeduction = false;
                    amountListener.setDeductionEnabled(false);
                } else {
                    amountListener.setDeductionEnabled(true);
                    // When the listener enables deduction but the user has not opted in,
                    // useDeduction keeps its current value.
                    if (deductionEnabled) {
                        useDeduction = true;
                    }
                }
            }
        }
        // Reprices on every path, including the disabled one.
        refreshAmount();
    }

    /**
     * Sends the same room, time, company, payment and coupon fields as placeOrder, but without
     * attendees, theme or reminder, to computeRentAmount. Coupon codes are joined with commas:
     * codes A and B give "A,B". With no coupons the key is omitted.
     */
    private void requestOrderAmount() {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("meetingRoomId", String.valueOf(reserveVo.getMeetingRoomId()));
        params.put("startTime", reserveVo.getStartTime());
        params.put("endTime", reserveVo.getEndTime());
        params.put("plantId", String.valueOf(reserveVo.getPlantId()));
        if (paymentFragment.getCompanyInfo() != null) {
            params.put("companyId", String.valueOf(paymentFragment.getCompanyInfo().getId()));
        }
        params.put("orderChanel", String.valueOf(3));
        params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
        params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
        StringBuilder orcodes = new StringBuilder();
        if (!paymentFragment.getCoupons().isEmpty()) {
            int size = paymentFragment.getCoupons().size();
            for (int i = 0; i < size; i++) {
                orcodes.append(paymentFragment.getCoupons().get(i).getCouponCode());
                if (i != size - 1) {
                    orcodes.append(",");
                }
            }
        }
        String couponCodes = orcodes.toString();
        if (!TextUtils.isEmpty(couponCodes)) {
            params.put("couponCodes", couponCodes);
        }
        // The rule id is sent only when deduction is on and a rule exists.
        if (useDeduction && deductionDetail != null) {
            params.put("deductionRuleId", String.valueOf(deductionDetail.getId()));
        }
        requestData(RentManager.getInstance().computeRentAmount(params), OrderAmountVo.class, new ResponseCallback<OrderAmountVo>() {
            @Override
            public void onResponse(OrderAmountVo amountVo) {
                orderAmount = amountVo;
                // Origin total minus origin points amount, e.g. 120 minus 20 gives "100", stored
                // in the shared map.
                requestParams.put("orderAmount", orderAmount.getOriginTotalAmount().subtract(orderAmount.getOriginPointsAmt()).toString());
                orderTotal = orderAmount.getOriginTotalAmount();

                showAmounts(amountVo);
            }
        });
    }

    /**
     * Formats the three amounts with the currency sign. For currencies other than SGD and CNY,
     * each string is combined through text_append_price_str3 with the non-origin amount in
     * text_unit_rmb. With deduction on, a points suffix is appended to the order amount, using
     * resource 62 or 63 by the same currency test.
     */
    private void showAmounts(OrderAmountVo amountVo) {

        String totalAmountStr = getString(R.string.text_append_price_str2, amountVo.getCurrencyType().getSign(), amountVo.getOriginTotalAmount().toString());
        String totalPayAmountStr = getString(R.string.text_append_price_str2, amountVo.getCurrencyType().getSign(), amountVo.getOriginCouponAmount().toString());
        String totalOrderAmountStr = getString(R.string.text_append_price_str2, amountVo.getCurrencyType().getSign(), amountVo.getOriginOrderAmt().toString());

        if (!amountVo.getCurrencyType().getEnUnit().equals("SGD") && !amountVo.getCurrencyType().getEnUnit().equals("CNY")) {
            totalAmountStr = getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb, amountVo.getTotalAmount().toString()), totalAmountStr);
            totalPayAmountStr = getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb, amountVo.getCouponAmount().toString()), totalPayAmountStr);
            totalOrderAmountStr = getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb, amountVo.getOrderAmt().toString()), totalOrderAmountStr);
        }
        if (useDeduction) {
            int res = R.string.order_integral_62;
            if (!amountVo.getCurrencyType().getEnUnit().equals("SGD") && !amountVo.getCurrencyType().getEnUnit().equals("CNY"))
                res = R.string.order_integral_63;
            // Relies on deductionDetail being non-null whenever useDeduction is true; initContent
            // sets both from the same item.
            totalOrderAmountStr += getString(res, deductionDetail.getDeductionPoints());
        }
        totalPayText = totalOrderAmountStr;
        orderTotal = amountVo.getOriginOrderAmt();
        binding.rentMoneyBinding.totalAmountView.setText(totalAmountStr);
        binding.rentMoneyBinding.couponAmountView.setText(totalPayAmountStr);
        binding.orderPaymentBinding.orderAmountView.setText(totalOrderAmountStr);
    }

    @Override
    public void initContent() {
        if (reserveVo == null) {
            finish();
            return;
        }
        setHeadTitleRes(R.string.order_affirm);
        binding.setRoomReserve(reserveVo);
        paymentFragment = (MeetPaymentMethodFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_payment_method);
        paymentFragment.setOrderType(2);

        paymentFragment.bindRoomReserve(reserveVo);
        paymentFragment.setSummaryListener(this);
        // Shares requestParams with the fragment, so later writes to the map reach it as well.
        paymentFragment.setCouponParams(requestParams);

        initPromptViews();
        updateFeeVisibility();

        // Deduction state is taken only from the first item of the reservation list; without it,
        // the static defaults stay as they are.
        if (reserveVo.getList() != null && !reserveVo.getList().isEmpty() && reserveVo.getList().get(0).getDeductionDetail() != null) {
            useDeduction = reserveVo.getList().get(0).getDeductionDetail().isEnable();
            deductionDetail = reserveVo.getList().get(0).getDeductionDetail();
            // The integral checkbox mirrors the rule's enable flag.
            findViewById(R.id.cb_payment_method_integral).setSelected(useDeduction);
            deductionEnabled = useDeduction;
        }
        // The first pricing runs after the deduction state is known, so it already includes the
        // rule id when enabled.
        refreshAmount();
        findViewById(R.id.order_payment_submit).setOnClickListener(this);
        findViewById(R.id.rent_hour_order_people_layout).setOnClickListener(this);
        findViewById(R.id.et_meeting_order_confirm_theme_name).setOnClickListener(this);
        findViewById(R.id.rent_hour_meet_order_warn).setOnClickListener(this);

    }

    /**
     * 显示参会人
     */
    private void showMeetingUsers() {
        binding.peopleListView.setText(buildUserNames());
    }

    /**
     * Joins real names with commas: users A and B give "A,B"; a null or empty list gives "".
     */
    private String buildUserNames() {
        if (userList == null || userList.isEmpty()) return "";
        StringBuilder nameBuilder = new StringBuilder();
        int size = userList.size();
        for (int i = 0; i < size; i++) {
            nameBuilder.append(userList.get(i).getRealname()).append(i == size - 1 ? "" : ",");
        }
        return nameBuilder.toString();
    }

    private void initPromptViews() {
        binding.rentPromptBinding.promptOneView.setVisibility(View.GONE);
        binding.rentPromptBinding.promptTwoView.setVisibility(View.GONE);
        binding.rentPromptBinding.promptThreeView.setText(getString(R.string.rent_hour_room_order_prompt_three));
    }

    /**
     * The coupon row is shown only when the reservation is not in limit and isCoupons equals 1.
     * The pay hint is shown only for payment method 4. The minimum-hours text always uses
     * reserveVo.getPayHours().
     */
    private void updateFeeVisibility() {
        if (reserveVo == null) return;
        boolean needFee = !reserveVo.isInLimit() && reserveVo.getIsCoupons() == 1;
        binding.rentMoneyBinding.couponLayout.setVisibility(needFee ? View.VISIBLE : View.GONE);
        binding.rentMoneyBinding.payHintLayout.setVisibility(paymentFragment.getPaymentMethod() == 4 ? View.VISIBLE : View.GONE);
        binding.rentMoneyBinding.minPayHoursView.setText(getString(R.string.order_pay_msg_min3, reserveVo.getPayHours()));
    }


    private void refreshAmount() {
        requestOrderAmount();
    }

    /**
     * Static, so the registered listener is kept across activity instances until replaced.
     */
    public static void setAmountListener(AmountListener listener) {
        amountListener = listener;
    }

    /**
     * 提交订单，先判断是否直接支付
     */
    private void submitOrder() {
        // Returns silently when the agreement is unchecked, leaving the button enabled.
        if (!binding.rentPromptBinding.agreementView.isProtocolChecked()) {
            return;
        }
        // Disabled to block a double submit; the early exits, the dialogs and onRequestError
        // enable it again.
        binding.orderPaymentBinding.submitView.setEnabled(false);
        // Outside SGD, an existing prepay id means the order is already created, so only payment
        // is retried. In SGD, submission continues only when the origin order amount compares
        // equal to zero (0.00 counts as zero); otherwise a toast is shown.
        if (!reserveVo.getCurrencyType().getEnUnit().equals("SGD") ) {
            if (!TextUtils.isEmpty(prepayId)) {
                startPay();
                return;
            }
        }else {
            if (orderAmount.getOriginOrderAmt().compareTo(BigDecimal.ZERO) != 0){
                ToastUtil.show(this,R.string.string_coupon_insufficient);
                findViewById(R.id.order_payment_submit).setEnabled(true);
                return;
            }
        }

        // With a company chosen, the company limit is checked before the order is created.
        if (paymentFragment.getCompanyInfo() != null) {
            checkRoomAvailable();
        } else {
            placeOrder();
        }
    }

    /**
     * Request codes 2, 5 and 3 match the attendee, theme and reminder branches in
     * onActivityResult.
     */
    private void openUserPicker() {
        Intent intent = new Intent(this, MeetOrderPeopleListActivity.class);
        intent.putExtra("userVos", userList);
        intent.putExtra("source",0);
        startActivityForResult(intent, 2);
    }

    private void openThemePicker() {
        Intent intent = new Intent(this, MeetRoomThemeActivity.class);
        intent.putExtra("meet_theme_id", meetingThemeId);
        intent.putExtra("meet_theme", meetingTheme);
        startActivityForResult(intent, 5);
    }

    private void openRemindPicker() {
        Intent intent = new Intent(this, MeetRoomRemindActivity.class);
        intent.putExtra("remind", _remind_time);
        startActivityForResult(intent, 3);
    }

    /**
     * Hours are parsed with Float.valueOf, which throws on non-numeric text. placeOrder runs only
     * on success; failures go through onRequestError, which enables the button again.
     */
    private void checkRoomAvailable() {
        int roomId = reserveVo.getMeetingRoomId();
        String selectDate = reserveVo.getSelectDate();
        float hours = Float.valueOf(reserveVo.getHours());
        int comanyId = paymentFragment.getCompanyInfo().getId();
        requestData(RentManager.getInstance().getMeetingRoomCompanyLimit(roomId, selectDate, hours, comanyId), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                placeOrder();
            }

        });
    }

    private void placeOrder() {
        // Identity 2 requires a company; without one, a toast is shown and the button is enabled
        // again.
        if (paymentFragment.getCurrentIdentity() == 2 && paymentFragment.getCompanyInfo() == null) {
            ToastUtil.show(this, R.string.long_rent_desk_order_company_empty);
            binding.orderPaymentBinding.submitView.setEnabled(true);
            return;
        }
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderChanel", String.valueOf(3));
        params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
        if (_remind_time != -1) {
            params.put("remindTime", String.valueOf(_remind_time));
        }
        params.put("startTime", reserveVo.getStartTime());
        params.put("endTime", reserveVo.getEndTime());
        params.put("meetingRoomId", String.valueOf(reserveVo.getMeetingRoomId()));
        params.put("plantId", String.valueOf(reserveVo.getPlantId()));
        params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
        //保存会议主题
        params.put("meetingTheme", meetingTheme);

        if (paymentFragment.getCompanyInfo() != null) {
            params.put("companyId", String.valueOf(paymentFragment.getCompanyInfo().getId()));
        }
        StringBuilder orcodes = new StringBuilder();
        if (!paymentFragment.getCoupons().isEmpty()) {
            int size = paymentFragment.getCoupons().size();
            for (int i = 0; i < size; i++) {
                orcodes.append(paymentFragment.getCoupons().get(i).getCouponCode());
                if (i != size - 1) {
                    orcodes.append(",");
                }
            }
        }
        String couponCodes = orcodes.toString();
        if (!TextUtils.isEmpty(couponCodes)) {
            params.put("couponCodes", couponCodes);
        }

        // The three builders stay aligned by index: users (m1,n1,c1) and (m2,n2,c2) give "m1,m2",
        // "n1,n2" and "c1,c2". Each is sent only when non-empty.
        StringBuilder usersMobileBuilder = new StringBuilder();
        StringBuilder usersNameBuilder = new StringBuilder();
        StringBuilder nationalCodeList = new StringBuilder();
        if (userList != null && !userList.isEmpty()) {
            int size = userList.size();
            for (int i = 0; i < size; i++) {
                usersMobileBuilder.append(userList.get(i).getMobile());
                usersNameBuilder.append(userList.get(i).getRealname());
                nationalCodeList.append(userList.get(i).getNationalCode());
                if (i != size - 1) {
                    usersMobileBuilder.append(",");
                    usersNameBuilder.append(",");
                    nationalCodeList.append(",");
                }
            }
        }

        if (!TextUtils.isEmpty(usersNameBuilder.toString())) {
            params.put("meetingUserName", usersNameBuilder.toString());
        }
        if (!TextUtils.isEmpty(usersMobileBuilder.toString())) {
            params.put("meetingUserMobile", usersMobileBuilder.toString());
        }
        if (!TextUtils.isEmpty(nationalCodeList.toString())) {
            params.put("meetingUserNationalCode", nationalCodeList.toString());
        }
        // Sends the same rule id that was used for pricing.
        if (useDeduction) {
            params.put("deductionRuleId", String.valueOf(deductionDetail.getId()));
        }
        requestData(RentManager.getInstance().createOrderAndPay(params), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                // Set before parsing so that openPayState, reached from here or later from
                // paySuccess, proceeds.
                orderCreated = true;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    orderId = jsonObject.optString("orderId");
                    orderStatus = jsonObject.optInt("orderStatus");
                    deductedPoints = jsonObject.optInt("deductedPoints");
                    // With status 0, non-SGD orders go on to fetch a prepay id, while SGD only
                    // shows the insufficient-coupon toast. Any other status opens the pay-state
                    // screen at once.
                    if (orderStatus == 0) {
                        if (!reserveVo.getCurrencyType().getEnUnit().equals("SGD")) {
                            requestPrepayId();
                        } else {
                            ToastUtil.show(MeetingroomOrderConfirmActivity.this, R.string.string_coupon_insufficient);
                        }


                    } else {
                        openPayState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Code 1 shows the coupon-used dialog, and 400 shows the server message with a
                // button that finishes the screen. Other codes show nothing here.
                if (error.getCode() == 1) {
                    showCouponUsedDialog();
                } else if (error.getCode() == 400) {
                    new AlertDialog.Builder(MeetingroomOrderConfirmActivity.this)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(error.getMessage())
                            .setPositiveButton(getString(R.string.I_got_it), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }
                return true;
            }
        });
    }

    /**
     * Reuses a cached prepay id. Otherwise it sends the order id with the same order fields,
     * stores the reply as prepayId, relabels the button as pay now and starts payment.
     */
    private void requestPrepayId() {
        if (!TextUtils.isEmpty(prepayId)) {
            startPay();
            return;
        }
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", orderId);
        params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
        params.put("orderChanel", String.valueOf(3));
        if (_remind_time != -1) {
            params.put("remindTime", String.valueOf(_remind_time));
        }
        params.put("startTime", reserveVo.getStartTime());
        params.put("endTime", reserveVo.getEndTime());
        params.put("meetingRoomId", String.valueOf(reserveVo.getMeetingRoomId()));
        params.put("plantId", String.valueOf(reserveVo.getPlantId()));
        params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
        //保存会议主题
        params.put("meetingTheme", meetingTheme);

        if (paymentFragment.getCompanyInfo() != null) {
            params.put("companyId", String.valueOf(paymentFragment.getCompanyInfo().getId()));
        }
        requestData(RentManager.getInstance().getMeetingPayment(params), String.class, new ResponseCallback<String>() {

            @Override
            public void onResponse(String s) {
                prepayId = s;
                binding.orderPaymentBinding.submitView.setText(getString(R.string.order_pay_now));
                startPay();
            }

        });
    }

    /**
     * Opens the pay-state screen first, which finishes this activity, then reports the order to
     * notifyPaying; the reply and any error are ignored.
     */
    private void confirmPaidOrder() {
        openPayState();
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderNo", orderId);
        requestData(RentManager.getInstance().notifyPaying(params), String.class, new ResponseCallback<String>() {

            @Override
            public void onResponse(String s) {

            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });
    }

    /**
     * The orderCreated guard lets onResume and paySuccess both reach this while only one pay-state
     * screen opens. Pay way becomes 0 for a non-positive total unless the method is 6: a total of
     * 0 with method 3 gives 0, and a total of 50 gives 3. A negative amount is reported as 0, and
     * unparseable hours leave the time length unset.
     */
    private void openPayState() {
        if (orderCreated) {
            orderCreated = false;
            setResult(RESULT_OK);
            OrderInfo orderInfo = new OrderInfo();
            int paymentMethod = paymentFragment.getPaymentMethod();
            orderInfo.setPayWay(orderTotal != null && orderTotal.doubleValue() <= 0 && paymentMethod != 6 ? 0 : paymentMethod);
            orderInfo.setOrderAmt(orderTotal.doubleValue() < 0 ? new BigDecimal(0) : orderTotal);
            orderInfo.setOrderId(orderId);
            try {
                Double hours = Double.valueOf(reserveVo.getHours());
                orderInfo.setTimeLength(hours);
            } catch (Exception e) {
            }
            Intent intent = new Intent(this, OrderPayStateActivity.class);
            intent.putExtra("OrderInfo", orderInfo);
            intent.putExtra("totalPay",totalPayText);
            intent.putExtra("deductedPoints", deductedPoints);
            intent.putExtra("from", getComponentName().getClassName());
            intent.putExtra("order_cate", 0);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Enables the button again, then hands the payment method and prepayId to PayHelper; the
     * result comes back through paySuccess or payFailure.
     */
    private void startPay() {
        if (isFirstPay) {
            isFirstPay = false;
        } else payPresenter = new PayHelper(this).setPayCallback(this);
        binding.orderPaymentBinding.submitView.setEnabled(true);
        payPresenter.pay(paymentFragment.getPaymentMethod(), prepayId);
    }

    @Override
    public void onRequestError(ErrorBean error) {
        super.onRequestError(error);
        binding.orderPaymentBinding.submitView.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            userList = data.getParcelableArrayListExtra("userVos");
            showMeetingUsers();

        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            _remind_time = data.getIntExtra("remind", -1);
            binding.warnMinView.setText(_remind_time == -1 ? "" : _remind_time_list[_remind_time]);
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            meetingThemeId = data.getIntExtra("meet_theme_id", 0);
            meetingTheme = data.getStringExtra("meet_theme");
            binding.themeNameView.setText(meetingTheme);
        }
    }


    //显示优惠券已使用消息
    private void showCouponUsedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.rmeet_order_coupon_used));
        builder.setNegativeButton(getString(R.string.rmeet_order_coupon_reselect), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                findViewById(R.id.order_payment_submit).setEnabled(true);
                dialog.dismiss();
            }

        });
        builder.setCancelable(false);

        builder.create().show();
    }

    //退出确认对话框
    private void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.rent_hour_order_message));
        builder.setNegativeButton(getString(R.string.rent_hour_order_message1), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.rent_hour_order_message2), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                finish();
            }
        });

        builder.create().show();
    }

    //支付失败对话框
    private void showPayFailureDialog() {
        if (payFailureDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.prompt));
            builder.setMessage(getString(R.string.rent_hour_order_message3));
            builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    Intent mIntent = new Intent(MeetingroomOrderConfirmActivity.this, OrderListActivity.class);
                    mIntent.putExtra("from", MeetingroomOrderConfirmActivity.class.getName());
                    mIntent.putExtra("order_cate", 0);
                    startActivity(mIntent);
                    finish();
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    startPay();
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);

            payFailureDialog = builder.create();
        }
        if (!isFinishing() && !payFailureDialog.isShowing())
            payFailureDialog.show();
    }

    /**
     * Before an order has a prepay id, back asks to confirm leaving. After that, it offers a
     * payment retry or the order list.
     */
    private void handleBack() {

        if (TextUtils.isEmpty(prepayId)) {
            showExitConfirmDialog();
        } else {
            showPayFailureDialog();
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void paySuccess() {
        confirmPaidOrder();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    /**
     * Authorization can change which fees apply, so the fee rows and the price are refreshed.
     */
    @Override
    public void onZhimaAuthorized() {
        updateFeeVisibility();
        refreshAmount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(orderId)) {
            checkOrderState();
        }
    }

    /**
     * Statuses of 1 or more, except 4, count as paid and lead to paySuccess; status 0 does
     * nothing. An error dismisses the DialogManager dialog and shows the pay-failure dialog.
     */
    public void checkOrderState() {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", String.valueOf(orderId));
        requestData(RentManager.getInstance().getMeetingRoomOrderDetail(params), OrderMeetDetailsVO.class, new ResponseCallback<OrderMeetDetailsVO>() {
            @Override
            public void onResponse(OrderMeetDetailsVO vo) {
                if (vo.getOrderStatus() >= 1 && vo.getOrderStatus() != 4)//已支付
                    paySuccess();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                DialogManager.dismissDialog(MeetingroomOrderConfirmActivity.this);
                payFailure();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_payment_submit) {
            submitOrder();
        } else if (v.getId() == R.id.rent_hour_order_people_layout) {
            openUserPicker();
        } else if (v.getId() == R.id.et_meeting_order_confirm_theme_name) {
            openThemePicker();
        } else if (v.getId() == R.id.rent_hour_meet_order_warn) {
            openRemindPicker();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //重置
        deductionDetail = null;
        useDeduction = false;
        selectedCoupons.clear();
    }

    /**
     * Told by applyDeduction whether deduction can be offered, given the coupons against the
     * origin price.
     */
    public interface AmountListener {
        void setDeductionEnabled(boolean enabled);
    }
}

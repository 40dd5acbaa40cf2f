/*
 * Confirms and pays for a short-term desk booking at one station on one selected date. onCreate
 * fetches the station info named by the intent extras and caches it as JSON. initContent wires up
 * the payment-method fragment, and refreshView renders the booking; the quantity stepper and the
 * fragment's coupons feed refreshPrice. Tapping submit runs submitOrder (rentPay), which creates
 * the order, then requestPay (rentPayOrder), which gets payStr, then startPayment through
 * PayHelper, whose result comes back to paySuccess or payFailure. The shared fields orderId,
 * payNumber and payStr decide whether submit and back create a new order or resume paying, and
 * onResume re-checks order status once orderId is set.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.buy.models.StationOrderVo;
import cn.lanlarex.www.ui.buy.widget.ZhimaListener;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.NumAddAndSubRent;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.feed.model.CompanyVo;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短租工位订单确认Activity
 */
@Deprecated
public class ShortRentDeskOrderConfirmActivity extends BaseActivity implements PayCallback, ZhimaListener {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.rent_hour_order_img)
    UWImageView mRentHourOrderImg;
    @BindView(R.id.rent_hour_order_area)
    TextView mRentHourOrderArea;
    @BindView(R.id.rent_hour_order_area_divider)
    View mRentHourOrderAreaDivider;
    @BindView(R.id.rent_hour_order_area_time)
    RelativeLayout mRentHourOrderAreaTime;
    @BindView(R.id.rent_limit_number)
    TextView mRentLimitNumber;
    @BindView(R.id.rent_hour_order_number)
    TextView mRentHourOrderNumber;
    /**
     * Quantity stepper; refreshView caps its maximum at the station's count, its current value
     * multiplies the unit price in refreshPrice, and it is sent as the order's count.
     */
    @BindView(R.id.rent_number)
    NumAddAndSubRent mRentNumber;
    @BindView(R.id.rent_hour_order_time)
    TextView mRentHourOrderTime;
    @BindView(R.id.rent_hour_order_time_day)
    TextView mRentHourOrderTimeDay;
    @BindView(R.id.rent_hour_order_time_ed)
    TextView mRentHourOrderTimeEd;
    @BindView(R.id.rent_hour_order_location)
    TextView mRentHourOrderLocation;
    @BindView(R.id.rent_hour_order_prompt_one)
    TextView mRentHourOrderPromptOne;
    @BindView(R.id.rent_hour_order_prompt_two)
    TextView mRentHourOrderPromptTwo;
    @BindView(R.id.rent_hour_order_prompt_three)
    TextView mRentHourOrderPromptThree;
    @BindView(R.id.rent_order_service_title)
    TextView mRentOrderServiceTitle;
    @BindView(R.id.rent_hour_order_service_time)
    TextView mRentHourOrderServiceTime;
    @BindView(R.id.rent_hour_order_service_sel)
    TextView mRentHourOrderServiceSel;
    @BindView(R.id.rent_hour_order_service)
    LinearLayout mRentHourOrderService;
    @BindView(R.id.rent_hour_meet_order_freehour)
    TextView mRentHourMeetOrderFreehour;
    @BindView(R.id.rent_hour_meet_order_freehour_lay)
    RelativeLayout mRentHourMeetOrderFreehourLay;
    @BindView(R.id.rent_hour_meet_order_coupon)
    TextView mRentHourMeetOrderCoupon;
    @BindView(R.id.rent_hour_meet_order_money)
    TextView mRentHourMeetOrderMoney;
    @BindView(R.id.order_payment_quota)
    TextView mOrderPaymentQuota;
    @BindView(R.id.order_payment)
    TextView mOrderPayment;
    @BindView(R.id.order_payment_submit)
    Button mOrderPaymentSubmit;

    /**
     * Null until getStationInfo answers, and refreshView and refreshCouponText return early while
     * it is null; onActivityResult replaces it with the copy cached in SPUtils.
     */
    private StationInfoVo stationInfo;
    /**
     * Built in onCreate with this activity as its PayCallback, so the results of pay and repay
     * arrive in paySuccess or payFailure.
     */
    private PayHelper paymentPresenter;
    /**
     * The payment order string returned by the server.
     */
    private String payStr;
    /**
     * Set by the rentPay response or by its code-4 error; while non-empty, onResume queries the
     * order status, and requestPay and queryOrderStatus send it to the server.
     */
    public String orderId;
    /**
     * First taken from the rentPay response, then overwritten by rentPayOrder's; paySuccess
     * reports it to checkRentPaying.
     */
    public String payNumber;

    /**
     * Formatted amount due after coupons, written by refreshPrice and shown in mOrderPaymentQuota.
     */
    private String quotaText;

    /**
     * After refreshPrice this holds the amount after coupons, floored at zero, and
     * navigateToPayState reports it as the order amount.
     */
    private BigDecimal totalPrice;

    /**
     * Found in initContent; it supplies the payment method, identity, company, coupons and coupon
     * price, so any method that reads it needs initContent to have run first.
     */
    private DeskPaymentMethodFragment paymentFragment;
    /**
     * 选择企业
     */
    private CompanyVo company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_hour_order_affirm_activity);
        ButterKnife.bind(this);
        // Registers this activity for payment results before any payment can start.
        paymentPresenter = new PayHelper(this).setPayCallback(this);

        loadStationInfo();
    }

    private void loadStationInfo() {
        // Both extras pick the station to load; a missing stationId falls back to 0.
        String date = getIntent().getStringExtra("selectDate");
        int id = getIntent().getIntExtra("stationId", 0);
        requestData(RentManager.getInstance().getStationInfo(date, id), StationInfoVo.class, new ResponseCallback<StationInfoVo>() {
            @Override
            public void onResponse(StationInfoVo data) {
                hideDelegateLoading();
                ShortRentDeskOrderConfirmActivity.this.stationInfo = data;
                // Caches the loaded station as JSON under "INTENT_DATA"/"stationInfoVO" so
                // onActivityResult can restore it later.
                SPUtils.put(ShortRentDeskOrderConfirmActivity.this, "INTENT_DATA", "stationInfoVO", GsonUtils.getGson().toJson(stationInfo));
                // initContent must come before refreshView, because refreshView reaches
                // paymentFragment through refreshCouponText and refreshPrice.
                initContent();
                refreshView();
                hideDelegateLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        setHeadTitleRes(R.string.order_affirm);
        // Does nothing until the station info has loaded, since refreshView returns early on a
        // null stationInfo.
        refreshView();

        // Once an order exists, each resume asks the server for its status, so a payment finished
        // outside this screen still leads to paySuccess.
        if (!TextUtils.isEmpty(orderId)) queryOrderStatus();
    }

    /**
     * An empty payStr means no payment string has been issued yet, so leaving only needs a
     * confirmation; otherwise the user is offered the order list or another payment attempt with
     * the held payStr.
     */
    private void handleBackPress() {
        if (TextUtils.isEmpty(payStr)) {
            showExitDialog();
        } else {
            showUnpaidDialog();
        }
    }


    @Override
    public void initContent() {
        super.initContent();
        mRentNumber.setVisibility(View.VISIBLE);
        // The fragment must be declared in this layout under fragment_payment_method; it gets
        // order type 4, the loaded station, and this activity as its listener, and
        // onZhimaAuthorized answers by re-rendering.
        paymentFragment = (DeskPaymentMethodFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_payment_method);
        paymentFragment.setOrderType(4);
        paymentFragment.setStationInfo(stationInfo);
        paymentFragment.setSummaryListener(this);
    }

    private void refreshView() {
        if (stationInfo == null) {
            return;
        }

        // Requests an image sized to the screen width and 161dp tall, using the same drawable both
        // while loading and on failure.
        ImageProcessor.loadPlaceholderImage(this, mRentHourOrderImg, ImageProcessor.getSizedUrl(stationInfo.getImg(), ScreenUtil.getScreenWidth(), DensityUtil.dip2px(this, 161)), R.drawable.meet_room_reser_item_image, R.drawable.meet_room_reser_item_image);
        mRentHourOrderArea.setText(getString(R.string.rent_hour_order_type, stationInfo.getWorkstageName()));
        mRentLimitNumber.setText(getString(R.string.rent_limit_number, stationInfo.getCount()));
        mRentNumber.setMaxValue(stationInfo.getCount());
        mRentHourOrderNumber.setText(getText(R.string.rent_hour_order_number));

        // Each increase or decrease recomputes the price; reaching the maximum needs no extra
        // handling.
        mRentNumber.setOnButtonClickListener(new NumAddAndSubRent.OnNumChangeListener() {
            @Override
            public void onMaxReached(View view, int number) {

            }

            @Override
            public void onDecrease(View view, int number) {
                refreshPrice();
            }

            @Override
            public void onIncrease(View view, int number) {
                refreshPrice();
            }
        });

        mRentHourOrderTime.setText(stationInfo.getDate());
        // Shows the weekday computed from the station's date string.
        mRentHourOrderTimeDay.setText(getString(R.string.rent_hour_order_people_last, URTimeUtil.getWeekOfDateYMD(stationInfo.getDate(), this)));

        mRentHourOrderLocation.setText(stationInfo.getWorkstageAddress() + " " + stationInfo.getFloor());

        mRentHourOrderServiceTime.setText(getString(R.string.rent_hour_order_opentime_closetime, stationInfo.getOpenTime(), stationInfo.getCloseTime()));
        String facilitiesText = OrderStatusHelper.getStationFacilitiesText(stationInfo, this);
        // Hides the facilities row when the helper returns empty text.
        mRentHourOrderServiceSel.setVisibility(TextUtils.isEmpty(facilitiesText) ? View.GONE : View.VISIBLE);
        mRentHourOrderServiceSel.setText(facilitiesText);
        refreshCouponText();
        refreshPrice();
    }

    private void refreshCouponText() {
        if (stationInfo == null) return;
        // Shows the fragment's current coupon discount; it is called again whenever coupons or the
        // company change.
        mRentHourMeetOrderCoupon.setText(getString(R.string.rent_hour_order_pay_money_text_fu, paymentFragment.getCouponPrice()));
    }

    /**
     * Example: unit price 25.5 and count 2 give a rental of 51.0; a coupon price of 10 leaves 41.0
     * due, while a coupon price of 60 gives -9, which is floored to 0.
     */
    private void refreshPrice() {
        // Display base price.
        BigDecimal basePrice = stationInfo.getPrice();
        // The count passes through Double.toString, so BigDecimal is built from a decimal string
        // such as "2.0" rather than from a binary double.
        totalPrice = basePrice.multiply(new BigDecimal(Double.toString(mRentNumber.getCurrentValue())));

        mRentHourMeetOrderMoney.setText(getString(R.string.order_rental, String.valueOf(totalPrice.doubleValue())));

        if (totalPrice != null) {
            double total = totalPrice.subtract(paymentFragment.getCouponPrice()).doubleValue();
            // Clamps to zero so coupons worth more than the rental never show a negative amount
            // due.
            totalPrice = BigDecimal.valueOf(Math.max(total, 0));
            // A zero total is passed as the integer 0 so it is not shown as "0.0".
            quotaText = getString(R.string.order_rental, totalPrice.doubleValue() == 0 ? 0 : totalPrice);
        }

        mOrderPaymentQuota.setText(quotaText);

    }


    /**
     * Builds the order-creation request from the station and fragment state, then passes the
     * returned orderId and payNumber on to requestPay.
     */
    private void submitOrder() {
        Map<String, String> params = CommonParams.createCommonParams();
        // Identity 2 needs a chosen company; without one the user gets a toast and the submit
        // button, disabled in onClick, is enabled again.
        if (paymentFragment.getCurrentIdentity() == 2
                && paymentFragment.getCompanyInfo() == null) {
            ToastUtil.show(this, R.string.long_rent_desk_order_company_empty);
            mOrderPaymentSubmit.setEnabled(true);
            return;
        }

        if (stationInfo != null) {
            // The channel value is always 3; payWay, date, stationId and count describe this
            // booking.
            params.put("channel", String.valueOf(3));
            params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
            params.put("date", stationInfo.getDate());
            params.put("stationId", String.valueOf(stationInfo.getId()));
            params.put("count",String.valueOf(mRentNumber.getCurrentValue()));

            // Joins the coupon codes with commas and no trailing comma, so codes A and B give
            // "A,B"; with no coupons the string stays empty and couponCodes is left out.
            StringBuilder builder = new StringBuilder();
            int count = paymentFragment.getCoupons().size();
            for (int i = 0; i < count; i++) {
                CouponVo coupon = paymentFragment.getCoupons().get(i);
                String code = coupon.getCouponCode();

                builder.append(code);
                if (i != count - 1) builder.append(",");
            }
            String codes = builder.toString();
            if (!TextUtils.isEmpty(codes)) {
                params.put("couponCodes", codes);
            }
            params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
            // companyId is sent only when a company is selected, whatever the identity.
            if (paymentFragment.getCompanyInfo() != null) {
                params.put("companyId", String.valueOf(paymentFragment.getCompanyInfo().getId()));
            }
        }

        requestData(RentManager.getInstance().rentPay(params), String.class, new ResponseCallback<String>() {
            @Override
            public boolean onErrorr(ErrorBean data) {
                DialogManager.dismissDialog(ShortRentDeskOrderConfirmActivity.this);
                mOrderPaymentSubmit.setEnabled(true);

                // Error code 4 carries JSON in its message with an orderId; it is handled by going
                // to the pay-state screen, and returning true marks the error as handled, while
                // other codes fall back to the default handling.
                if (data.getCode() == 4) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data.getMessage());
                        orderId = jsonObject.optString("orderId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    navigateToPayState();
                    return true;
                }

                return super.onErrorr(data);
            }

            @Override
            public void onResponse(String data) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The successful response is a raw JSON string with payNumber and orderId, which
                // requestPay needs next.
                payNumber = jsonObject.optString("payNumber");
                orderId = jsonObject.optString("orderId");

                requestPay();
            }

        });
    }

    /**
     * Asks the server for the payment string of the current order and starts payment with it.
     */
    private void requestPay() {
        // When a payment string is already held, this skips the request and pays with it again.
        if (!TextUtils.isEmpty(payStr)) {
            DialogManager.dismissDialog(this);
            mOrderPaymentSubmit.setEnabled(true);
            startPayment();
            return;
        }

        Map<String, String> params = CommonParams.createCommonParams();
        // Sends the single current order id as orderIds, together with the same payWay and payType
        // used to create it.
        params.put("orderIds", orderId);
        params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
        params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
        requestData(RentManager.getInstance().rentPayOrder(params), String.class, new ResponseCallback<String>() {
            @Override
            public boolean onErrorr(ErrorBean data) {
                DialogManager.dismissDialog(ShortRentDeskOrderConfirmActivity.this);
                mOrderPaymentSubmit.setEnabled(true);
                payFailure();
                return true;
            }

            @Override
            public void onResponse(String data) {
                DialogManager.dismissDialog(ShortRentDeskOrderConfirmActivity.this);
                // The button now reads "pay now", and because payStr is stored, later taps go
                // straight to startPayment instead of creating a new order.
                mOrderPaymentSubmit.setText(getString(R.string.order_pay_now));
                mOrderPaymentSubmit.setEnabled(true);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                payNumber = jsonObject.optString("payNumber");
                payStr = jsonObject.optString("payStr");

                startPayment();
                // Switches the fragment's payment controls off once a payment string has been
                // issued for the chosen method.
                paymentFragment.setPaymentEnabled(false);
            }
        });
    }

    /**
     * Marks the result OK, fills an OrderInfo with the method, amount and orderId, opens
     * OrderPayStateActivity with "from" and order_cate 1, then closes this screen.
     */
    private void navigateToPayState() {
        setResult(RESULT_OK);

        OrderInfo data = new OrderInfo();
        int payType = paymentFragment.getPaymentMethod();

        // When coupons cover the whole price, for example a total of 0, the reported payWay
        // becomes 0 whatever method was chosen.
        if (totalPrice != null && totalPrice.doubleValue() <= 0) payType = 0;


        data.setPayWay(payType);
        data.setOrderAmt(totalPrice);
        data.setOrderId(orderId);

        Intent intent = new Intent(this, OrderPayStateActivity.class);
        intent.putExtra("OrderInfo", data);
        intent.putExtra("from", getComponentName().getClassName());
        intent.putExtra("order_cate", 1);
        startActivity(intent);
        finish();
    }

    /**
     * The negative button only closes the dialog; the positive one finishes the activity and drops
     * the booking.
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
     * Offered when a payment string exists: either open the order list and close this screen, or
     * pay again with the held payStr.
     */
    private void showUnpaidDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.rent_hour_order_message3));
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ShortRentDeskOrderConfirmActivity.this, OrderListActivity.class);
                intent.putExtra("from", ShortRentDeskOrderConfirmActivity.class.getName());
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startPayment();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Takes over the hardware back key so it follows the same route as the header back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enables the submit button again and hands the method and the server's payStr to PayHelper,
     * which reports through paySuccess or payFailure.
     */
    private void startPayment() {
        mOrderPaymentSubmit.setEnabled(true);

        paymentPresenter.pay(paymentFragment.getPaymentMethod(), payStr);
    }

    /**
     * Navigates first, which finishes this screen, and then reports payNumber to checkRentPaying,
     * ignoring the response.
     */
    @Override
    public void paySuccess() {
        setResult(RESULT_OK);
        navigateToPayState();
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("payNumber", payNumber);
        requestData(RentManager.getInstance().checkRentPaying(params), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object data) {

            }
        });
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    /**
     * The dialog cannot be cancelled, so the user must pick the order list or a repay through
     * PayHelper.repay.
     */
    public void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ShortRentDeskOrderConfirmActivity.this, OrderListActivity.class);
                intent.putExtra("order_cate", 1);
                startActivity(intent);
                finish();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (paymentPresenter != null) paymentPresenter.repay();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Disabling submit at once blocks a double submit; the error handlers and startPayment enable
     * it again.
     */
    @OnClick({R.id.head_view_back, R.id.order_payment_submit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.head_view_back:
                handleBackPress();
                break;
            case R.id.order_payment_submit:
                mOrderPaymentSubmit.setEnabled(false);
                // With no payment string yet, a new order is created; otherwise the existing order
                // is paid with the held payStr.
                if (TextUtils.isEmpty(payStr)) {
                    submitOrder();
                } else {
                    startPayment();
                }

                break;
        }
    }

    @Override
    public void onZhimaAuthorized() {
        refreshView();
    }

    /**
     * Looks up the current order; any status above 1 counts as paid and runs paySuccess, and a
     * failed lookup shows the pay-failure dialog.
     */
    public void queryOrderStatus() {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", orderId);
        requestData(RentManager.getInstance().getRentOrderInfo(params), StationOrderVo.class, new ResponseCallback<StationOrderVo>() {
            @Override
            public boolean onErrorr(ErrorBean data) {
                DialogManager.dismissDialog(ShortRentDeskOrderConfirmActivity.this);
                payFailure();
                return true;
            }

            @Override
            public void onResponse(StationOrderVo data) {
                int status = data.getOrderStatus();
                //如果是支付完成状态就直接返回成功。
                if (status > 1) paySuccess();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, because requests started from a support fragment
        // carry the fragment index in the upper bits; only request code 18 with RESULT_OK is
        // handled.
        if ((requestCode & 0xffff) == 18 && resultCode == RESULT_OK) {
            // Keeps the fragment's company before initContent and refreshView run again with the
            // station reloaded from the JSON cached in loadStationInfo.
            company = paymentFragment.getCompanyInfo();
            String stationInfoVO = (String) SPUtils.get(this, "INTENT_DATA", "stationInfoVO", "");
            stationInfo = GsonUtils.getGson().fromJson(stationInfoVO, StationInfoVo.class);
            initContent();
            refreshView();
            if (company != null) {
                // Matches the kept company by id against the reloaded station's list and gives
                // that entry to the fragment before repricing; company is cleared only when a
                // match is found.
                for (CompanyVo companyVo : stationInfo.getListCompany()) {
                    if (company.getId() == companyVo.getId()) {
                        paymentFragment.setCompanyInfo(companyVo);
                        refreshCouponText();
                        refreshPrice();
                        company = null;
                        break;
                    }
                }
            }
        }
    }

}

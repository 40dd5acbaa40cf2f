/*
 * Runs checkout for booking workstation seats on one date. It reads a StationInfoVo from the
 * launching Intent and lets the user choose a seat count and payment options in an embedded
 * DeskPaymentMethodFragment. It re-prices the order on the server whenever the count changes or
 * authorization completes. Submitting creates the order, then fetches a payment string and hands
 * it to PayHelper, whose result comes back through paySuccess or payFailure. The fields orderId,
 * payNumber, payStr and payAmount are filled by these network callbacks in that order. A non-empty
 * payStr switches the submit button and the back key from creating an order to paying the existing
 * one.
 */
package cn.lanlarex.www.ui.station;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.ActivityStationOrderConfirmBinding;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.ui.buy.activity.DeskPaymentMethodFragment;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.buy.widget.PaymentIdentityView;
import cn.lanlarex.www.ui.buy.widget.ZhimaListener;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.NumAddAndSubRent;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayCallback so PayHelper can report the payment result here, and ZhimaListener so the
 * payment fragment can trigger a re-price.
 */
public class StationOrderConfirmActivity extends BaseActivity implements PayCallback, ZhimaListener {
    private ActivityStationOrderConfirmBinding binding;

    private StationInfoVo stationInfo;

    /**
     * Amount left to pay from the latest pricing response, or null until the first response
     * arrives. The SGD submit check and the pay-state screen both read it.
     */
    private BigDecimal payAmount;
    private String orderId;
    /**
     * Payment string returned by getPayInfo. While it is null or empty, no order has been created
     * from this screen, so submit and back take the "new order" branches.
     */
    private String payStr;
    private DeskPaymentMethodFragment paymentFragment;
    private PayHelper payPresenter;
    /**
     * Common request params plus the date, station id and type "2", handed to the payment fragment
     * in initContent.
     */
    private HashMap<String, String> statParams;
    /**
     * Set by the create-order response and again by the pay-info response, then sent to
     * notifyPaySuccess after a successful payment.
     */
    private String payNumber;
    /**
     * Formatted pay amount, kept so openPayStateScreen can pass it on as "totalPay".
     */
    private String totalPayText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_station_order_confirm);
        // PayHelper is given this activity as callback, so paySuccess or payFailure below runs
        // when a payment started by payOrder finishes.
        payPresenter = new PayHelper(this).setCallback(this);
        stationInfo = getIntent().getParcelableExtra("StationInfoVo");
        // The cast assumes createCommonParams returns a HashMap; any other Map type would throw
        // ClassCastException here.
        statParams = (HashMap<String, String>) CommonParams.createCommonParams();
        String selectDate = getIntent().getStringExtra("selectDate");
        statParams.put("date", selectDate);
        statParams.put("stationId", String.valueOf(stationInfo.getId()));
        statParams.put("type", "2");
        initContent();
        // This is a static field, so turning it off affects every PaymentIdentityView in the
        // process until something sets it again.
        PaymentIdentityView.integralResetEnabled = false;
    }

    @Override
    public void initContent() {
        if (stationInfo == null) {
            finish();
            return;
        }
        setHeadTitleRes(R.string.order_affirm);
        binding.setStationInfo(stationInfo);
        // The fragment comes from the layout. Its setters must run before any pricing request,
        // because requestOrderAmount reads the identity, payment method, coupons and company from
        // it.
        paymentFragment = (DeskPaymentMethodFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_payment_method);
        paymentFragment.setOrderType(4);
        paymentFragment.setStationInfo(stationInfo);
        paymentFragment.setSummaryListener(this);
        paymentFragment.setParams(statParams);
        setupNumberPicker();
        // Both this call and the next one reach requestOrderAmount when stationInfo is present, so
        // two pricing requests go out when the screen opens.
        refreshAmountIfLoaded();
        refreshAmount();
    }

    /**
     * Requests an image sized to the screen width by 160dp and uses the same local drawable for
     * both drawable arguments of the loader.
     */
    public static void loadStationImage(final UWImageView image, String igUrl) {
        Context context = image.getContext();
        String url = ImageProcessor.getSizedUrl(igUrl, ScreenUtil.getScreenWidth(), DensityUtil.dip2px(context, 160.0F));
        ImageProcessor.loadPlaceholderImage(context, image, url, R.drawable.meet_room_reser_item_image, R.drawable.meet_room_reser_item_image);
    }

    private void setupNumberPicker() {
        // Caps the picker at the seat count reported by stationInfo.
        binding.countPicker.setMaxValue(stationInfo.getCount());
        // Increase and decrease both re-price with the new count. Reaching the maximum triggers
        // nothing extra.
        binding.countPicker.setOnButtonClickListener(new NumAddAndSubRent.OnNumChangeListener() {
            @Override
            public void onIncrease(View view, int currentValue) {
                refreshAmount();
            }

            @Override
            public void onDecrease(View view, int currentValue) {
                refreshAmount();
            }

            @Override
            public void onMaxReached(View view, final int currentValue) {

            }
        });
    }

    private void refreshAmountIfLoaded() {
        if (stationInfo == null) return;
        requestOrderAmount();
    }


    private void refreshAmount() {
        requestOrderAmount();
    }

    /**
     * Builds the pricing request from the fragment's current choices and the picker count, and
     * sends the response to showAmounts. When identity 2 has no company chosen, it shows a toast,
     * re-enables submit and sends no request.
     */
    private void requestOrderAmount() {
        Map<String, String> params = CommonParams.createCommonParams();
        if (paymentFragment.getCurrentIdentity() == 2 && paymentFragment.getCompanyInfo() == null) {
            ToastUtil.show(this, R.string.long_rent_desk_order_company_empty);
            binding.orderPaymentBinding.submitView.setEnabled(true);
            return;
        }
        if (stationInfo != null) {
            params.put("channel", String.valueOf(3));
            params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
            params.put("date", stationInfo.getDate());
            params.put("stationId", String.valueOf(stationInfo.getId()));
            params.put("count", String.valueOf(getCurrentValue()));
            StringBuilder stringBuilder=new StringBuilder();
            // Joins coupon codes with commas. For example, codes A1 and B2 give "A1,B2". With no
            // coupons the string stays empty and "couponCodes" is left out.
            for (int i = 0,len=paymentFragment.getCoupons().size(); i < len; i++) {
                final CouponVo card = paymentFragment.getCoupons().get(i);
                stringBuilder.append(card.getCouponCode());
                if(i!=len-1){//拼接的时候最后一个不加','
                    stringBuilder.append(",");
                }
            }
            String couponCode=stringBuilder.toString();
            if (!TextUtils.isEmpty(couponCode)) {
                params.put("couponCodes", couponCode);
            }
            // payType carries the fragment's identity value, while payWay above carries the
            // payment method.
            params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
            if (paymentFragment.getCompanyInfo() != null) {
                params.put("companyId", String.valueOf(paymentFragment.getCompanyInfo().getId()));
            }
        }
        requestData(RentManager.getInstance().getStationOrderAmount(params), RentOrderAmountVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                final RentOrderAmountVo amount = (RentOrderAmountVo) o;
                showAmounts(amount);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return super.onErrorr(error);
            }
        });
    }

    /**
     * Formats the total, discount and pay amounts with the response currency's sign. Afterwards,
     * payAmount holds getPayAmount rather than the original-currency value.
     */
    private void showAmounts(RentOrderAmountVo amounts) {
        String totalText = getString(R.string.text_append_price_str2, amounts.getCurrencyType().getSign()
                , amounts.getOriginTotalAmount().toString());
        String discountText = getString(R.string.text_append_price_str2, amounts.getCurrencyType().getSign()
                , amounts.getOriginCouponAmount().toString());
        String payAmountText = getString(R.string.text_append_price_str2, amounts.getCurrencyType().getSign()
                , amounts.getOriginPayAmount().toString());

        // For any currency other than SGD or CNY, each text is rebuilt with
        // text_append_price_str3. It combines an RMB-unit string of the converted amount with the
        // original-currency text built above.
        if (!amounts.getCurrencyType().getEnUnit().equals("SGD")
                && !amounts.getCurrencyType().getEnUnit().equals("CNY")) {
            totalText = getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb
                    , amounts.getTotalAmount().toString()), totalText);
            discountText = getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb
                    , amounts.getCouponAmount().toString()), discountText);
            payAmountText = getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb
                    , amounts.getPayAmount().toString()), payAmountText);
        }

        totalPayText = payAmountText;
        payAmount = amounts.getPayAmount();

        binding.moneyBinding.totalAmountView.setText(totalText);
        binding.moneyBinding.couponAmountView.setText(discountText);
        binding.orderPaymentBinding.orderAmountView.setText(payAmountText);
    }

    /**
     * Sends the same parameters as requestOrderAmount to create the order. On success it records
     * payNumber and orderId and continues with requestPayment.
     */
    private void submitOrder() {
        Map<String, String> params = CommonParams.createCommonParams();
        if (paymentFragment.getCurrentIdentity() == 2 && paymentFragment.getCompanyInfo() == null) {
            ToastUtil.show(this, R.string.long_rent_desk_order_company_empty);
            binding.orderPaymentBinding.submitView.setEnabled(true);
            return;
        }
        if (stationInfo != null) {
            params.put("channel", String.valueOf(3));
            params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
            params.put("date", stationInfo.getDate());
            params.put("stationId", String.valueOf(stationInfo.getId()));
            params.put("count", String.valueOf(getCurrentValue()));
            StringBuilder stringBuilder=new StringBuilder();
            for (int i = 0,len=paymentFragment.getCoupons().size(); i < len; i++) {
                final CouponVo card = paymentFragment.getCoupons().get(i);
                stringBuilder.append(card.getCouponCode());
                if(i!=len-1){//拼接的时候最后一个不加','
                    stringBuilder.append(",");
                }
            }
            String couponCode=stringBuilder.toString();
            if (!TextUtils.isEmpty(couponCode)) {
                params.put("couponCodes", couponCode);
            }
            params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
            if (paymentFragment.getCompanyInfo() != null) {
                params.put("companyId", String.valueOf(paymentFragment.getCompanyInfo().getId()));
            }
        }
        requestData(RentManager.getInstance().createStationOrder(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject((String) o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                payNumber = jsonObject.optString("payNumber");
                orderId = jsonObject.optString("orderId");
                requestPayment();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Every error closes the progress dialog and re-enables submit before it is
                // classified.
                DialogManager.dismissDialog(StationOrderConfirmActivity.this);
                binding.orderPaymentBinding.submitView.setEnabled(true);
                // Error code 4 is handled here. The orderId is read from the error's data, the
                // user goes to the pay-state screen, and true keeps the base error handling from
                // running.
                if (error.getCode() == 4) {
                    try {
                        JSONObject jsonObject = new JSONObject(error.getData());
                        orderId = jsonObject.optString("orderId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    openPayStateScreen();
                    return true;
                }
                return super.onErrorr(error);
            }
        });
    }

    /**
     * When a payment string is already cached, this pays again without a network call. Otherwise
     * it asks for pay info for the current orderId using the fragment's payment method and
     * identity.
     */
    private void requestPayment() {
        if (!TextUtils.isEmpty(payStr)) {
            DialogManager.dismissDialog(this);
            binding.orderPaymentBinding.submitView.setEnabled(true);
            payOrder();
            return;
        }
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderIds", orderId);
        params.put("payWay", String.valueOf(paymentFragment.getPaymentMethod()));
        params.put("payType", String.valueOf(paymentFragment.getCurrentIdentity()));
        requestData(RentManager.getInstance().getPayInfo(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                DialogManager.dismissDialog(StationOrderConfirmActivity.this);
                binding.orderPaymentBinding.submitView.setText(getString(R.string.order_pay_now));
                binding.orderPaymentBinding.submitView.setEnabled(true);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject((String) o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                payNumber = jsonObject.optString("payNumber");
                // Once payStr is stored, submit and back take the "pay existing order" branches
                // from now on.
                payStr = jsonObject.optString("payStr");
                payOrder();
                // Locks the fragment's payment choices after a payment string exists, so later
                // retries use the method the string was issued for.
                paymentFragment.setPaymentEnabled(false);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                DialogManager.dismissDialog(StationOrderConfirmActivity.this);
                binding.orderPaymentBinding.submitView.setEnabled(true);
                // A pay-info failure shows the same failure dialog as a failed payment, and
                // returning true stops the base error handling.
                payFailure();
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handlers for the header back view and the submit view, wired by
     * StationOrderConfirmActivity_ViewBinding.
     */
    @OnClick({R.id.head_view_back, R.id.order_payment_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_view_back:
                handleBack();
                break;
            case R.id.order_payment_submit:
                // Submit does nothing until the agreement checkbox is ticked.
                if (!binding.promptBinding.agreementView.isProtocolChecked()) return;
                // Disabled until the request chain or a branch below re-enables it, which blocks
                // repeated taps while a request is running.
                binding.orderPaymentBinding.submitView.setEnabled(false);
                // SGD orders can only be submitted when nothing is left to pay
                if (stationInfo.getCurrencyType().getEnUnit().equals("SGD")
                        && (payAmount == null || BigDecimal.ZERO.compareTo(payAmount) != 0)) {
                    ToastUtil.show(this, R.string.string_coupon_insufficient);
                    findViewById(R.id.order_payment_submit).setEnabled(true);
                    return;
                }
                // With no payment string yet, an order is created first. With one, the existing
                // order is paid again.
                if (TextUtils.isEmpty(payStr)) {
                    submitOrder();
                } else {
                    payOrder();
                }
                break;
        }
    }

    /**
     * Before a payment string exists, back asks whether to leave. After that, it offers the order
     * list or another payment attempt.
     */
    private void handleBack() {
        if (TextUtils.isEmpty(payStr)) {
            showExitDialog();
        } else {
            showUnpaidDialog();
        }
    }

    public int getCurrentValue() {
        return binding.countPicker.getCurrentValue();
    }

    /**
     * Re-prices after authorization. Like initContent, this sends two pricing requests.
     */
    @Override
    public void onZhimaAuthorized() {
        refreshAmountIfLoaded();
        refreshAmount();
    }


    /**
     * Sets RESULT_OK for the caller, then opens OrderPayStateActivity and finishes. If orderId is
     * empty it returns without navigating and this screen stays open.
     */
    private void openPayStateScreen() {
        setResult(RESULT_OK);
        OrderInfo orderInfo = new OrderInfo();
        int payType = paymentFragment.getPaymentMethod();
        // payWay becomes 0 when the amount is zero or negative. For example, payAmount 0.00 gives
        // 0, while 12.50 gives the fragment's payment method.
        orderInfo.setPayWay(payAmount != null && payAmount.doubleValue() <= 0.0 ? 0 : payType);
        orderInfo.setOrderAmt(payAmount);
        orderInfo.setOrderId(orderId);
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(this, OrderPayStateActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("totalPay", totalPayText);
        intent.putExtra("from", getComponentName().getClassName());
        intent.putExtra("order_cate", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Confirms leaving before an order exists. The negative button keeps the screen open and the
     * positive button finishes it.
     */
    private void showExitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.prompt));
        dialog.setMessage(getString(R.string.rent_hour_order_message));
        dialog.setNegativeButton(getString(R.string.rent_hour_order_message1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.rent_hour_order_message2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.create().show();
    }

    /**
     * Shown when a payment string exists. The user can open the order list and close this screen,
     * or retry payment with the cached payStr.
     */
    private void showUnpaidDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.prompt));
        dialog.setMessage(getString(R.string.rent_hour_order_message3));
        dialog.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(StationOrderConfirmActivity.this, OrderListActivity.class);
                intent.putExtra("from", StationOrderConfirmActivity.class.getName());
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                payOrder();
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Routes the hardware back key through handleBack and consumes the event, so the activity
     * never finishes directly from it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Re-enables submit so the user can retry, then starts payment with the current method and the
     * cached payStr.
     */
    private void payOrder() {
        binding.orderPaymentBinding.submitView.setEnabled(true);
        payPresenter.pay(paymentFragment.getPaymentMethod(), payStr);
    }

    /**
     * Opens the pay-state screen, which also finishes this activity, and then reports the payment
     * to the server with payNumber. The response is ignored.
     */
    @Override
    public void paySuccess() {
        setResult(RESULT_OK);
        openPayStateScreen();
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("payNumber", payNumber);
        requestData(RentManager.getInstance().notifyPaySuccess(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
            }
        });
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. "Repay" cancels PayHelper and
     * closes the dialog, leaving submit enabled to pay again with the cached payStr. Nothing is
     * shown once the activity is finishing.
     */
    public void showPayFailureDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.order_pay_failure));
        dialog.setMessage(getString(R.string.order_pay_failure_message));
        dialog.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(StationOrderConfirmActivity.this, OrderListActivity.class);
                intent.putExtra("order_cate", 1);
                startActivity(intent);
                finish();
            }
        });
        dialog.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (payPresenter != null) {
                    payPresenter.cancel();
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        if (!isFinishing()) {
            dialog.create().show();
        }
    }
}

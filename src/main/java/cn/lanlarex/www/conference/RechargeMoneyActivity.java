/*
 * Lets the user choose a recharge amount and account type, submits a recharge order and hands it
 * to the payment screen. The balance and order callbacks write their results into fields here and
 * post codes to handler, which updates the views or calls openOrderPayment. The amount lives in
 * rechargeMoney, which the preset buttons' listener, the custom amount watcher and the next button
 * all write. The "is_person_account" extra picks the visible section, the balance request and the
 * preselected payment type.
 */
package cn.lanlarex.www.conference;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.OrderSubmitResult;
import cn.lanlarex.www.order.OrderPayActivity;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.utils.AppUtils;

/**
 * 充值金额
 */

public class RechargeMoneyActivity extends LanlaRexBaseActivity {

    /**
     * Defaults to false when the extra is missing, so the company section and the company balance
     * are used.
     */
    private boolean isPersonAccount;
    double moneyLeft = 0.0;
    private EditText customerMoneyET;
    @SuppressWarnings("unused")
    private double moneyMin = 100; //最小充值金额
    private double moneyMax = 5000;//最大充值金额

    protected String orderType;          //订单类型
    /**
     * Shared amount: of the preset buttons, the custom field and the next button, whichever writes
     * last wins.
     */
    double rechargeMoney;
    /**
     * Set by RechargeMoneyActivity$4 before it posts message 5. openOrderPayment reads
     * it.
     */
    protected OrderSubmitResult.OrderSubmitInfo orderSubmitInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_money_lo);
        setMiddleTitle(getString(R.string.integral_pay));

        isPersonAccount = getIntent().getBooleanExtra("is_person_account", false);

        if (isPersonAccount) {
            findViewById(R.id.account_individ_type_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.account_company_type_rl).setVisibility(View.GONE);
            loadPersonalBalance();
        } else {
            findViewById(R.id.account_individ_type_rl).setVisibility(View.GONE);
            findViewById(R.id.account_company_type_rl).setVisibility(View.VISIBLE);
            loadCompanyBalance();
        }

        initMoneyViews();

        setupNextButton();

        setupPaymentTypes();
    }

    private void setupNextButton() {
        findViewById(R.id.recharge_money_next_bt).setOnClickListener(new RechargeMoneyActivity$3(this));
    }

    private void setupPaymentTypes() {
        RadioButton individualRB = (RadioButton) findViewById(R.id.recharge_individual_rb);
        RadioButton companyRB = (RadioButton) findViewById(R.id.recharge_company_rb);
        RechargeMoneyActivity$2 listener = new RechargeMoneyActivity$2(this);

        individualRB.setOnCheckedChangeListener(listener);
        companyRB.setOnCheckedChangeListener(listener);

        if (isPersonAccount) {
            // performClick checks the button and fires RechargeMoneyActivity$2, which sets
            // orderType; the listener is attached first so that this default is recorded.
            individualRB.performClick();
        } else {
            companyRB.performClick();
        }
    }

    /**
     * Removes every "￥" and parses the rest, so "￥500" gives 500.0. Any exception, including one
     * from a null string or from text such as "abc", returns false and leaves rechargeMoney
     * unchanged, because the assignment only follows a successful parse.
     */
    final boolean parseRechargeMoney(String moneyStr) {
        try {
            if(moneyStr.contains("￥")){
                moneyStr = moneyStr.replace("￥","").toString();
            }
            rechargeMoney = Double.parseDouble(moneyStr);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    final void submitRecharge() {
        RechargeMoneyActivity$4 callBack = new RechargeMoneyActivity$4(this);

        ApiRequest apiRequest = new ApiRequest(this, callBack);
        // Sends the amount and orderType with the device id and UserInfo's getExpiresIn value; the
        // reply arrives in RechargeMoneyActivity$4.
        apiRequest.submitRechargeOrder(AppUtils.getDeviceId(), rechargeMoney, orderType,UserInfo
                .getInstance().getExpiresIn());
    }


    RadioButton money100RB;
    RadioButton money200RB;
    RadioButton money500RB;
    RadioButton money1000RB;

    private void initMoneyViews() {
        customerMoneyET = (EditText) findViewById(R.id.recharge_money_customer_money_tv);
        customerMoneyET.addTextChangedListener(new RechargeMoneyActivity$5(this));

        money100RB = ((RadioButton) findViewById(R.id.recharge_money_100_money_tv));
        money200RB = ((RadioButton) findViewById(R.id.recharge_money_200_money_tv));
        money500RB = ((RadioButton) findViewById(R.id.recharge_money_500_money_tv));
        money1000RB = (RadioButton) findViewById(R.id.recharge_money_1000_money_tv);
        RechargeMoneyActivity$6 listener = new RechargeMoneyActivity$6(this);
        // One listener serves all four buttons: it restyles each button on change and, when the
        // button is checked, parses its label into rechargeMoney.
        money100RB.setOnCheckedChangeListener(listener);
        money200RB.setOnCheckedChangeListener(listener);
        money500RB.setOnCheckedChangeListener(listener);
        money1000RB.setOnCheckedChangeListener(listener);

        // This runs after the listeners are attached, so the starting amount is parsed from this
        // button's label.
        money100RB.setChecked(true);
    }


    /**
     * The handler is created along with the activity on the main thread, so messages from the
     * request callbacks are handled there.
     */
    Handler handler = new RechargeMoneyActivity$1(this);

    private void loadPersonalBalance() {
        RechargeMoneyActivity$7 balanceCallBack = new RechargeMoneyActivity$7(this);
        String deviceId = AppUtils.getDeviceId();
        ApiRequest apiRequest = new ApiRequest(this, balanceCallBack);
        apiRequest.getPersonalBalance(deviceId);
    }

    /**
     * Set by RechargeMoneyActivity$8 and shown by the handler on message 7.
     */
    protected double comBalance = 0.0;

    private void loadCompanyBalance() {
        RechargeMoneyActivity$8 balanceCallBack = new RechargeMoneyActivity$8(this);
        String deviceId = AppUtils.getDeviceId();
        ApiRequest apiRequest = new ApiRequest(this, balanceCallBack);
        apiRequest.getCompanyBalance(deviceId);
    }


    /**
     * Reads orderSubmitInfo, so it must run only after a successful order reply; request code 110
     * brings the result back to onActivityResult.
     */
    protected void openOrderPayment() {
        Intent intent = new Intent();
        intent.setClass(this, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BUN_ORDER_BILL_ID",
                orderSubmitInfo.getBill_id());
        bundle.putString("BUN_ORDER_NAME", getString(R.string.conference_fare_recharge)); // 订单名称
        bundle.putString("BUN_ORDER_NUM", orderSubmitInfo.getOrder_num()); //order_num
        bundle.putString("ORDER_TOTAL_MONEY",
                orderSubmitInfo.getOrder_amount()); // 订单总金额

        bundle.putBoolean("BUN_IS_RECHARGE_CASH", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the balance is requested
        // twice. Later it refreshes the balance each time the screen returns, such as after
        // payment.
        if (isPersonAccount) {
            loadPersonalBalance();
        } else {
            loadCompanyBalance();
        }
    }
}

/*
 * Shows the amount the server computes for a lease described by string intent extras, and lets the
 * user pick a paying company. It creates the order, hands it to the pay screen, then routes on the
 * pay result. Two fields carry state between calls. company is set from the picker's result and
 * read both when creating the order and when routing. order stays null until creation succeeds and
 * is reused by later submits. onCreate starts loadAmount, onClick dispatches picking and
 * submitting, and onActivityResult handles both request codes.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.models.OrderStationLongDetailVO;
import cn.lanlarex.www.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Long-rent desk order confirmation (route longRentDeskConfirmOrder). The route's parameters (the
 * hub "workStageId", the desk type "leaseTypeId", "count", "months" and an optional "startDate")
 * are the lease the user picked on the hub's page; the amount is the one the server computes for
 * them. Submitting creates the order and opens RentLongPayActivity for its first cycle; a paid
 * order goes on to LongRentDeskPaySuccessActivity, an unpaid one to the company's long-rent order
 * list.
 */
public class LongRentDeskOrderConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell the company picker from the pay screen.
     */
    private static final int REQUEST_COMPANY = 1;
    private static final int REQUEST_PAY = 2;

    private TextView mTvWorkstageName;
    private TextView mTvDeskType;
    private TextView mTvLeaseTime;
    private TextView mTvCompany;
    private TextView mTvTotalPrice;

    /**
     * Null until a company is picked. When it is null, the order is created without a companyId
     * and routing passes companyId 0.
     */
    private CompanyVo company;
    /**
     * Set by submitOrder's response, and read by startPay and by the success route.
     */
    private OrderStationLongDetailVO order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_rent_desk_order_confirm);
        ((TextView) findViewById(R.id.head_title)).setText(R.string.order_affirm);
        mTvWorkstageName = (TextView) findViewById(R.id.tv_workstage_name);
        mTvDeskType = (TextView) findViewById(R.id.tv_desk_type);
        mTvLeaseTime = (TextView) findViewById(R.id.tv_lease_time);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        // Placeholder label, replaced by the company's name once one is picked.
        mTvCompany.setText(R.string.order_company);
        mTvCompany.setOnClickListener(this);
        TextView submit = (TextView) findViewById(R.id.tv_submit);
        submit.setText(R.string.submit);
        submit.setOnClickListener(this);
        // Requested once the views are bound, because the response writes straight into them.
        loadAmount();
    }

    /**
     * Builds a new map on each call, so submitOrder can add keys without touching loadAmount's
     * request. Missing or empty extras are skipped: with no startDate extra, the key is left out
     * rather than sent empty.
     */
    private Map<String, String> leaseParams() {
        Map<String, String> params = CommonParams.createCommonParams();
        for (String key : new String[]{"workStageId", "leaseTypeId", "count", "months", "startDate"}) {
            String value = getIntent().getStringExtra(key);
            if (!TextUtils.isEmpty(value)) params.put(key, value);
        }
        return params;
    }

    private void loadAmount() {
        // The body is parsed by hand. Absent keys fall back to "" from optString and 0 from optInt
        // and optLong, so a missing count shows as "x 0" instead of failing.
        requestData(RentManager.getInstance().getLeaseOrderAmount(leaseParams()), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    mTvWorkstageName.setText(json.optString("workstageName"));
                    mTvDeskType.setText(json.optString("leaseTypeName") + " x " + json.optInt("count"));
                    mTvLeaseTime.setText(getString(R.string.rent_hour_order_reserve_time,
                            DateUtils.formatDate(json.optLong("startTime")), DateUtils.formatDate(json.optLong("endTime"))));
                    mTvTotalPrice.setText(getString(R.string.order_rental, json.optString("totalAmount")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                Intent intent = new Intent(this, LongRentDeskSelectCompanyActivity.class);
                // The current choice, possibly null, is passed to the picker under
                // "companySelect".
                intent.putExtra("companySelect", company);
                startActivityForResult(intent, REQUEST_COMPANY);
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Once an order exists, another tap opens payment for it again instead of creating a
        // second order.
        if (order != null) {
            startPay();
            return;
        }
        Map<String, String> params = leaseParams();
        // The same fixed payWay value is sent with every creation.
        params.put("payWay", String.valueOf(1));
        // companyId is included only when a company was picked.
        if (company != null) params.put("companyId", String.valueOf(company.getId()));
        requestData(RentManager.getInstance().createLeaseOrder(params), OrderStationLongDetailVO.class, new ResponseCallback<OrderStationLongDetailVO>() {
            @Override
            public void onResponse(OrderStationLongDetailVO data) {
                // Stored before payment starts, so onActivityResult can read its amount, pay way
                // and id.
                order = data;
                startPay();
            }
        });
    }

    private void startPay() {
        Intent intent = new Intent(this, RentLongPayActivity.class);
        intent.putExtra("data", order);
        startActivityForResult(intent, REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and an Intent; a cancelled picker keeps the previous choice.
        if (requestCode == REQUEST_COMPANY && resultCode == RESULT_OK && data != null) {
            company = data.getParcelableExtra("CompanyVo");
            if (company != null) mTvCompany.setText(company.getName());
        } else if (requestCode == REQUEST_PAY) {
            int companyId = company == null ? 0 : company.getId();
            Intent intent;
            if (resultCode == RESULT_OK) {
                intent = new Intent(this, LongRentDeskPaySuccessActivity.class);
                // order is set here, because the pay screen is started only after order has been
                // assigned.
                intent.putExtra("price", order.getToPayAmount());
                intent.putExtra("payway", order.getPayWay());
                intent.putExtra("orderId", order.getId());
            } else {
                intent = new Intent(this, LongRentDeskOrderListActivity.class);
            }
            intent.putExtra("companyId", companyId);
            startActivity(intent);
            // Closes the confirmation after routing, so it does not stay on the back stack.
            finish();
        }
    }
}

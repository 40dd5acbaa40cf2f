/*
 * Shows one order's details and lets the user cancel it or go on to pay. onCreate reads the order
 * id and status from the intent, adds a company-account button for paid house or station orders,
 * and then starts three requests at once: payment status codes, identity type codes and the order
 * itself. Each success stores its parsed reply in a field and posts a numbered message (1, 2 or 3)
 * to the handler. updateOrderViews draws only when both the order and the status codes are
 * present, because the replies can arrive in any order. Cancelling posts message 4, and
 * onCancelResult returns RESULT_OK and closes the screen when the cancel succeeds.
 */
package cn.lanlarex.www.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.OrderInfoResults;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.model.ValueSetResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;

public class OrderDetailsActivity extends LanlaRexBaseActivity implements View.OnClickListener {

    public static final String TAG = OrderDetailsActivity.class.getSimpleName();
    private TextView orderStateView;//订单状态
    private TextView orderCodeView;//订单编号
    private TextView projectNameView;//项目名称
    private TextView liveInDateView;//入住日期
    private TextView leaveDateView;//到期日期
    private ListView roomListView;//房间列表
    private TextView totalView;//总计
    private LinearLayout cancelTimeLayout;//取消时间布局
    private TextView cancelTimeView;//取消时间
    private LinearLayout personLayout;//个人信息布局
    private TextView personOfficeNameView;//个人名字
    private TextView personPhoneView;//个人电话
    private TextView personOrderTypeView;//个人证件类型
    private TextView personOrderNumberView;//个人证件号
    private LinearLayout companyLayout;//公司信息布局
    private TextView companyNameView;//公司名称
    private TextView companyLicenseView;//营业执照
    private TextView companyContactView;//公司联系人
    private TextView companyPhoneView;//公司电话
    private LinearLayout billLayout;//发票布局
    private CheckBox billCheckBox;//发票单选框
    private LinearLayout checkLayout;//审核状态布局
    private TextView checkView;//审核状态
    private LinearLayout bottomLayout;
    private LinearLayout bottomCancelLayout;
    private Button cancelButton, commitButton;
    private LinearLayout noDataLayout;
    private ScrollView detailsScroll;
    private String orderJson;
    private RoomListAdapter roomAdapter;
    private String orderStatus;
    String orderHeaderId;
    ReturnValue returnValue;
    /**
     * Created in onCreate before any request starts, so every callback can post to it.
     */
    OrderDetailsHandler handler;
    /**
     * Code and description pairs from the PAYMENT_SCHEDULE_STATUS value set, used to turn the
     * order status code into display text.
     */
    ValueSetResults paymentStatuses;
    /**
     * Code and description pairs from the IDENTITY_TYPE value set, used to label the person's
     * certificate type.
     */
    ValueSetResults identityTypes;
    OrderInfoResults orderInfo;

    /**
     * Sends the cancel request for the given order. The loading dialog
     * opened here is closed either in the failure callback or in onCancelResult.
     */
    private void requestCancelOrder(String orderHeaderId) {
        showLoadingDialog(false);
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                // The dialog is closed directly, while the toast goes through handler.post so it
                // runs from the handler's message queue.
                dismissLoadingDialog();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorToast(OrderDetailsActivity.this, getString(R.string.order_cancel_failure));
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                // A reply that parses to null still posts message 4, and onCancelResult reports a
                // null returnValue as a network error.
                returnValue = new Gson().fromJson(result, ReturnValue.class);
                handler.obtainMessage(4).sendToTarget();
            }
        }).cancelOrder(AppUtils.readValue(AppUtils.DEFAULT_KEY), orderHeaderId);
    }

    /**
     * 绑定视图
     */
    private void initViews() {
        noDataLayout = (LinearLayout) findViewById(R.id.order_details_no_data_lialy);
        detailsScroll = (ScrollView) findViewById(R.id.order_details_details_sv);
        orderStateView = (TextView) findViewById(R.id.order_details_order_state_txt);
        orderCodeView = (TextView) findViewById(R.id.order_details_order_code_txt);
        projectNameView = (TextView) findViewById(R.id.order_details_project_name_txt);
        liveInDateView = (TextView) findViewById(R.id.order_details_livein_date_txt);
        leaveDateView = (TextView) findViewById(R.id.order_details_leave_date_txt);
        roomListView = (ListView) findViewById(R.id.order_details_order_list_lv);
        totalView = (TextView) findViewById(R.id.order_details_order_total_txt);
        cancelTimeLayout = (LinearLayout) findViewById(R.id.order_details_cancel_time_lilay);
        cancelTimeView = (TextView) findViewById(R.id.order_details_cancel_time);
        personLayout = (LinearLayout) findViewById(R.id.order_details_person_layout);
        personOfficeNameView = (TextView) findViewById(R.id.order_details_person_office_name_txt);
        personPhoneView = (TextView) findViewById(R.id.order_details_person_office_phone_txt);
        personOrderTypeView = (TextView) findViewById(R.id.order_details_person_order_type_txt);
        personOrderNumberView = (TextView) findViewById(R.id.order_details_person_order_number_txt);
        companyLayout = (LinearLayout) findViewById(R.id.order_details_company_layout);
        companyNameView = (TextView) findViewById(R.id.order_details_company_name_txt);
        companyLicenseView = (TextView) findViewById(R.id.order_details_company_license_txt);
        companyContactView = (TextView) findViewById(R.id.order_details_company_contact_txt);
        companyPhoneView = (TextView) findViewById(R.id.order_details_company_phone_txt);
        billLayout = (LinearLayout) findViewById(R.id.order_details_order_bill_lilay);
        billCheckBox = (CheckBox) findViewById(R.id.order_details_order_bill_cb);
        checkLayout = (LinearLayout) findViewById(R.id.order_details_order_check_lilay);
        checkView = (TextView) findViewById(R.id.order_details_order_check_txt);
        bottomLayout = (LinearLayout) findViewById(R.id.order_details_bottom_lilay);
        cancelButton = (Button) findViewById(R.id.order_details_order_bottom_cancel_btn);
        commitButton = (Button) findViewById(R.id.order_details_order_bottom_commit_btn);
        bottomCancelLayout = (LinearLayout) findViewById(R.id.order_details_bottom_cancel_lilay);


        // Starts the details view scrolled to the top.
        detailsScroll.smoothScrollTo(0, 0);

        // 注册监听事件
        cancelButton.setOnClickListener(this);

        commitButton.setOnClickListener(this);

        // The cancel-time, review-state and bottom button sections start hidden, and
        // updateOrderViews leaves their visibility unchanged.
        cancelTimeLayout.setVisibility(View.GONE);
        checkLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Fetches the payment status value set, which needs no user key. A failure is silent, and
     * updateOrderViews then never draws, because it requires these statuses.
     */
    private void fetchPaymentStatuses() {
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onSuccess(String result) {
                // Stored before message 1 is posted, so the code that handles the message sees the
                // parsed list.
                paymentStatuses = new Gson().fromJson(result, ValueSetResults.class);
                handler.obtainMessage(1).sendToTarget();
            }
        }).requestValueSet("PAYMENT_SCHEDULE_STATUS");
    }

    final void onPaymentStatusesLoaded() {
    }

    /**
     * Fetches the identity type codes. If this fails or arrives after the order has been drawn,
     * updateOrderViews leaves the certificate type view empty.
     */
    private void fetchIdentityTypes() {
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onSuccess(String result) {
                identityTypes = new Gson().fromJson(result, ValueSetResults.class);
                handler.obtainMessage(2).sendToTarget();
            }
        }).requestValueSet("IDENTITY_TYPE");
    }

    final void onIdentityTypesLoaded() {
    }

    /**
     * Fetches the order by orderHeaderId with the stored user key. On failure a network error
     * toast is shown through the handler and orderInfo stays null, which also makes goToPay
     * refuse.
     */
    private void fetchOrderInfo() {
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorToast(OrderDetailsActivity.this, getString(R.string.com_network_wrong));
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                orderInfo = new Gson().fromJson(result, OrderInfoResults.class);
                handler.obtainMessage(3).sendToTarget();
            }
        }).requestOrderInfo(AppUtils.readValue(AppUtils.DEFAULT_KEY), orderHeaderId);
    }

    /**
     * Fills the order views from orderInfo, using paymentStatuses to label the status and
     * identityTypes, when loaded, to label the certificate type. It returns without drawing while
     * the order or a non-empty status list is missing, so it can be called after each reply and
     * draws once both have arrived.
     */
    final void updateOrderViews() {
        if (orderInfo == null || orderInfo.getResults() == null ||
                paymentStatuses == null || paymentStatuses.getResults() == null || paymentStatuses.getResults().size() <= 0) {
            return;
        }
        OrderInfoResults.OrderInfos data = orderInfo.getResults();

        // Compares the order's status code with each entry's code. There is no break, so if codes
        // repeat the last match wins, and with no match the view keeps its previous text.
        for (ValueSetResults.ValueSetInfo item : paymentStatuses.getResults()) {
            if (item.getDic_code().equals(data.getOrder_status())) {
                orderStateView.setText(item.getDic_desc());
            }
        }

        orderCodeView.setText(data.getOrder_number());
        if (data.getRooms() != null && data.getRooms().size() > 0) {

            // The project name comes from the first room only; with no rooms, neither the project
            // name nor the room list is set.
            projectNameView.setText(data.getRooms().get(0).getRoom_project());
            roomAdapter = new RoomListAdapter(this, data.getRooms());
            roomListView.setAdapter(roomAdapter);
        }

        // Drops everything up to the first '-', so a yyyy-MM-dd value shows as MM-dd; without a
        // '-', indexOf gives -1, the substring starts at 0 and the whole string is kept.
        liveInDateView.setText(data.getLease_start_time().substring(data.getLease_start_time().indexOf("-") + 1));
        leaveDateView.setText(data.getLease_end_time().substring(data.getLease_end_time().indexOf("-") + 1));
        // The amount is shown exactly as received, with the yuan sign in front.
        totalView.setText("¥" + (data.getOrder_amount()));

        // A null or empty company name marks a personal order and shows the person section. Any
        // other value shows the company section, where the name field is reused as the contact.
        if (data.getCompany_name() == null || "".equals(data.getCompany_name())) {
            companyLayout.setVisibility(View.GONE);
            personLayout.setVisibility(View.VISIBLE);

            personOfficeNameView.setText(data.getName());
            personPhoneView.setText(data.getPhone());

            if (identityTypes != null && identityTypes.getResults() != null && identityTypes.getResults().size() > 0) {
                for (ValueSetResults.ValueSetInfo item : identityTypes.getResults()) {
                    // The same last-match lookup as for the status, here for the certificate type
                    // code.
                    if (item.getDic_code().equals(data.getCertificate_type())) {
                        personOrderTypeView.setText(item.getDic_desc());
                    }
                }
            }

            personOrderNumberView.setText(data.getId_card());
        } else {
            companyLayout.setVisibility(View.VISIBLE);
            personLayout.setVisibility(View.GONE);

            companyNameView.setText(data.getCompany_name());
            companyLicenseView.setText(data.getBusiness_license_num());
            companyContactView.setText(data.getName());
            companyPhoneView.setText(data.getPhone());
        }

        checkView.setText(data.getInvoice());

    }



    /**
     * 退订回调
     */
    final void onCancelResult() {
        // Closes the dialog opened by requestCancelOrder.
        dismissLoadingDialog();
        // A null returnValue means the reply did not parse into anything, and it is reported as a
        // network problem.
        if (returnValue != null) {
            // Exact, case-sensitive match on "Y". On success the reply's results text is shown as
            // a toast, and RESULT_OK with an empty intent goes back to the caller before the
            // screen closes.
            if ("Y".equals(returnValue.getStatus())) {

                showErrorToast(OrderDetailsActivity.this, returnValue.getResults());
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                // Any other status shows the reply's error code text.
                showErrorToast(OrderDetailsActivity.this, returnValue.getErrorCode());
            }
        } else {
            showErrorToast(OrderDetailsActivity.this, getString(R.string.com_network_wrong));
        }
    }


    /**
     * Sends the cancel request at once with the id taken from the intent; no confirmation is
     * asked.
     */
    public void cancelOrder() {
        requestCancelOrder(orderHeaderId);
    }

    /**
     * Needs a loaded order; without one it shows the network error toast and stays on this screen.
     */
    public void goToPay() {
        if (orderInfo == null || orderInfo.getResults() == null) {
            showErrorToast(OrderDetailsActivity.this, getString(R.string.com_network_wrong));
            return;
        }
        OrderInfoResults.OrderInfos order = orderInfo.getResults();

        Intent intent = new Intent();
        intent.setClass(OrderDetailsActivity.this, OrderPayActivity.class);
        // Starts from the extras this screen was opened with, so the order id and status travel on
        // to OrderPayActivity along with the bill id, name, number and amount.
        Bundle orderBundle = getIntent().getExtras();
        orderBundle.putString("BUN_ORDER_BILL_ID", order.getBill_id());
        orderBundle.putString("BUN_ORDER_NAME", order.getOrder_name());
        orderBundle.putString("BUN_ORDER_NUM", order.getOrder_number());
        orderBundle.putString("ORDER_TOTAL_MONEY", order.getOrder_amount());
        intent.putExtras(orderBundle);
        // Request code 110 marks the result that comes back from the pay screen.
        startActivityForResult(intent, 110);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_details_order_bottom_cancel_btn:
                cancelOrder();
                break;
            case R.id.order_details_order_bottom_commit_btn:
                goToPay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details_layout);
        setMiddleTitle(getString(R.string.order_detail));

        //得到传过来的订单信息
        orderJson = getIntent().getStringExtra("order");
        orderHeaderId = getIntent().getStringExtra("order_header_id");

        orderStatus = getIntent().getStringExtra("order_status");
        // Defaults to false, so the company-account button appears only when the caller sets this
        // flag and the status is ALL_PAID or PTLY_PD.
        boolean isHouseOrStation = getIntent().getBooleanExtra("isHouseOrStation", false);
        if (isHouseOrStation) {
            if ("ALL_PAID".equals(orderStatus) || "PTLY_PD".equals(orderStatus)) {
                // Shows the title bar's right button and turns it into a link to
                // CompanyAccountActivity for this order.
                TextView tvRight = (TextView) findViewById(R.id.title_bar_right_bt);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(getString(R.string.company_account));
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(OrderDetailsActivity.this, CompanyAccountActivity.class);
                        intent.putExtra("order_header_id", orderHeaderId);
                        startActivity(intent);
                    }
                });
            }
        }

        // The handler and the views must exist before the requests below, since the callbacks post
        // to the handler and drawing writes to the views.
        handler = new OrderDetailsHandler(this);
        initViews();

        // The three requests do not wait on each other, so their replies can come back in any
        // order.
        fetchPaymentStatuses();
        fetchIdentityTypes();
        fetchOrderInfo();
    }
}

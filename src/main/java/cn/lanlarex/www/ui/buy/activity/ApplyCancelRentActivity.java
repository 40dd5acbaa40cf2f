/*
 * Screen where a tenant picks how many of each leased station to return, gives a reason and
 * submits a refund request for an order. The adapter shows the stations passed in the intent and
 * reports count changes through onNumChanged. When every station is fully selected, cancelAll
 * turns true and a refund section appears in which the user picks a payment method and supplies an
 * account from a child screen. On submit the request goes to RentManager.applyLeaseRefund with
 * refundType 2 for a full return, sent immediately with payment details, or refundType 1 for a
 * partial one, sent with encoded station counts after a confirmation dialog. On success the screen
 * opens CancelRentSuccessActivity and finishes.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.adapter.CancelDeskAdapter;
import cn.lanlarex.www.ui.buy.models.OrderStationLongLeaseInfosVO;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.ui.widget.CancelRentDateTipDialog;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.URTimeUtil;

import java.util.List;
import java.util.Map;

/**
 * 我要退租
 */
public class ApplyCancelRentActivity extends BaseActivity implements CancelDeskAdapter.NumChangeListener {

    /**
     * Displays infos and calls back onNumChanged whenever the user edits a count.
     */
    private CancelDeskAdapter deskAdapter;

    @BindView(R.id.account_layout)
    RelativeLayout account_layout;
    @BindView(R.id.ali_account_layout)
    RelativeLayout ali_account_layout;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.cancel_date)
    TextView mCancelDate;
    @BindView(R.id.cancel_style)
    TextView mCancelStyle;
    @BindView(R.id.account)
    TextView mAccount;
    @BindView(R.id.ev_reason)
    EditText mEvReason;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.cancel_date_layout)
    RelativeLayout cancel_date_layout;
    @BindView(R.id.cancel_style_layout)
    RelativeLayout cancel_style_layout;
    @BindView(R.id.ali_account)
    TextView ali_account;

    /**
     * From the "id" extra, -1 when absent; sent unchanged as orderId.
     */
    private int orderId;
    /**
     * From the "refundDate" extra, 0 when absent; only formatted for display.
     */
    private long refundDate;
    /**
     * From the "data" extra; submit, buildOrderInfoIds, selectAllDesks and onNumChanged all
     * iterate it, so a missing extra leaves null and those calls throw.
     */
    private List<OrderStationLongLeaseInfosVO> infos;

    //账户填写页面的请求码
    private int accountRequestCode = 1;
    /**
     * Lets onActivityResult tell the bank-transfer result (1) from the other account result (2).
     */
    private int aliRequestCode = 2;

    //退款方式,1.支付宝,2下线转账
    private int payMethod = 0;

    //是否退全部工位
    private boolean cancelAll = false;
    private int counter = 0;

    //退租原因
    private String refundDesc = "";
    /**
     * Shared by both payment methods; updatePaymentMethodView clears it on each method change so a
     * number entered for one method is not sent for the other.
     */
    private String accountNo = "";
    private String accountName = "";
    private String bankName = "";

    //工位id_申请数-工位id_申请数
    private String orderInfoIds = "";
    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cancel_rent);
        ButterKnife.bind(this);
        // initData uses the bound views, so it must run after ButterKnife.bind.
        initData();
        setTouchViews(new View[]{mEvReason});
    }

    private void initData() {
        // Read before the views are filled, because the adapter and date label need these values.
        orderId = getIntent().getIntExtra("id", -1);
        refundDate = getIntent().getLongExtra("refundDate", 0);
        infos = getIntent().getParcelableArrayListExtra("data");

        mHeadTitle.setText(getString(R.string.apply_cancel_desk));
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deskAdapter = new CancelDeskAdapter(this);
        deskAdapter.setListener(this);
        deskAdapter.setStations(infos);
        mRv.setAdapter(deskAdapter);

        mCancelDate.setText(URTimeUtil.getTimeForMMDD(refundDate));
        // The refund section starts hidden; it appears only once every station is fully selected.
        setRefundSectionVisible(View.GONE);
    }

    @OnClick({R.id.tv_cancel_all, R.id.submit_apply, R.id.tv_protocol, R.id.cancel_style_layout,
            R.id.account_layout, R.id.ali_account_layout, R.id.cancel_date_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_all:
                //退租全部，选择退租方式
                selectAllDesks();
                break;
            case R.id.cancel_style_layout:
                //选择退款方式
                final DownDialog dialog = new DownDialog(this);
                final String[] items = {getString(R.string.cancel_rent_ali), getString(R.string.cancel_rent_under_line)};
                dialog.setTitle(getString(R.string.cancel_style));
                dialog.setItems(items);
                // Maps dialog positions to payMethod values: position 0 gives 1, position 1 gives
                // 2, matching the order of items.
                final int[] values = {1, 2};
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        dialog.dismiss();
                        payMethod = values[position];
                        mCancelStyle.setText(items[position]);
                        // Switching method shows the matching account row and wipes any account
                        // already entered.
                        updatePaymentMethodView();
                    }
                });
                dialog.show();
                break;
            case R.id.account_layout:
                //填写转账信息
                Intent intent1 = new Intent(this, CancelRentAccountActivity.class);
                intent1.putExtra("accountNo", accountNo);
                intent1.putExtra("accountName", accountName);
                intent1.putExtra("bankName", bankName);
                // The entered values come back in onActivityResult under accountRequestCode.
                startActivityForResult(intent1, accountRequestCode);
                break;
            case R.id.ali_account_layout:
                //填写支付宝
                Intent intent2 = new Intent(this, CancelAliAccountEditActivity.class);
                intent2.putExtra("accountNo", accountNo);
                // Only accountNo comes back for this request code; accountName and bankName keep
                // whatever they held before.
                startActivityForResult(intent2, aliRequestCode);
                break;
            case R.id.tv_protocol:
                //查看协议
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", UrlConfig.leaseRefundAgreementUrl);
                startActivity(intent);
                break;
            case R.id.cancel_date_layout:
                CancelRentDateTipDialog dialog1 = new CancelRentDateTipDialog(this);
                dialog1.show();
                break;
            case R.id.submit_apply:
                //检查是否有工位选择了
                for (int i = 0; i < infos.size(); i++) {
                    if (infos.get(i).getCurrentNum() == 0) {
                        if (i == infos.size() - 1) {
                            ToastUtil.show(this, R.string.cancel_selected_tip);
                            return;
                        }
                    } else {
                        break;
                    }
                }

                final Map<String, String> params = CommonParams.createCommonParams();
                params.put("orderId", String.valueOf(orderId));
                // Any non-empty text passes, including whitespace; it is also stored in
                // refundDesc.
                if (mEvReason.getText().toString().length() > 0)
                    params.put("refundDesc", refundDesc = mEvReason.getText().toString());
                else {
                    ToastUtil.show(this, R.string.cancel_reason_edit);
                    return;
                }

                // Only a full return asks for an account, so the account check lives in this
                // branch alone.
                if (cancelAll) {
                    //提交全部退租申请
                    if (TextUtils.isEmpty(accountNo)) {
                        ToastUtil.show(this, R.string.cancel_account_tip);
                        return;
                    }
                    // Full return: type 2 plus payMethod and account fields, sent without a
                    // confirmation dialog.
                    params.put("refundType", String.valueOf(2));
                    params.put("payMethod", String.valueOf(payMethod));
                    params.put("accountNo", accountNo);
                    params.put("accountName", accountName);
                    params.put("bankName", bankName);

                    // Only the success callback is handled here: it opens the success screen and
                    // closes this one.
                    requestData(RentManager.getInstance().applyLeaseRefund(params), String.class, new ResponseCallback() {
                        @Override
                        public void onResponse(Object o) {
                            Intent intent = new Intent(ApplyCancelRentActivity.this, CancelRentSuccessActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });


                } else {
                    //提交部分退租申请
                    params.put("refundType", String.valueOf(1));
                    buildOrderInfoIds();
                    params.put("orderInfoIds", orderInfoIds);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage(R.string.cancel_submit_dialog);

                    builder.setNegativeButton(R.string.rent_hour_order_message1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(R.string.company_claim_apply, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // params is captured and sent only when the user confirms; dismissing
                            // the dialog sends nothing.
                            requestData(RentManager.getInstance().applyLeaseRefund(params), String.class, new ResponseCallback() {
                                @Override
                                public void onResponse(Object o) {
                                    Intent intent = new Intent(ApplyCancelRentActivity.this, CancelRentSuccessActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    });
                    builder.show();
                }
                break;
        }
    }

    /**
     * payMethod 0, which setRefundSectionVisible sets on hiding, matches no case and changes
     * nothing.
     */
    private void updatePaymentMethodView(){
        switch (payMethod) {
            case 1:
                ali_account_layout.setVisibility(View.VISIBLE);
                account_layout.setVisibility(View.GONE);
                accountNo = "";
                ali_account.setText(getString(R.string.cancel_write));
                break;
            case 2:
                ali_account_layout.setVisibility(View.GONE);
                account_layout.setVisibility(View.VISIBLE);
                accountNo = "";
                mAccount.setText(getString(R.string.cancel_write));
                break;
        }
    }

    /**
     * Encodes each station with a non-zero count as id_count, joined by "-". Ids 5, 7 and 9 with
     * counts 2, 0 and 1 give "5_2-9_1". Resetting first keeps a repeated submit from appending to
     * the previous string.
     */
    private void buildOrderInfoIds() {
        orderInfoIds = "";
        for (int i = 0; i < infos.size(); i++) {
            OrderStationLongLeaseInfosVO info = infos.get(i);
            if (info.getCurrentNum() != 0) {
                if (TextUtils.isEmpty(orderInfoIds)) {
                    String str = info.getId() + "_" + info.getCurrentNum();
                    orderInfoIds += str;
                } else {
                    String str = "-" + info.getId() + "_" + info.getCurrentNum();
                    orderInfoIds += str;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK, so a cancelled child screen leaves earlier values in
        // place; with RESULT_OK, data is expected to be non-null.
        if (RESULT_OK == resultCode && accountRequestCode == requestCode) {
            accountNo = data.getStringExtra("accountNo");
            accountName = data.getStringExtra("accountName");
            bankName = data.getStringExtra("bankName");
            mAccount.setText(accountNo);
        } else if (RESULT_OK == resultCode && aliRequestCode == requestCode) {
            accountNo = data.getStringExtra("accountNo");
            ali_account.setText(accountNo);
        }
    }


    /**
     * Fills every station to its leftCount, then sets cancelAll and shows the refund section
     * directly, without going through onNumChanged.
     */
    private void selectAllDesks() {
        for (OrderStationLongLeaseInfosVO info : infos) {
            info.setCurrentNum(info.getLeftCount());
            deskAdapter.notifyDataSetChanged();
        }
        cancelAll = true;
        setRefundSectionVisible(View.VISIBLE);
    }

    @Override
    public void onNumChanged() {
        for (OrderStationLongLeaseInfosVO info : infos) {
            if (info.getLeftCount() != info.getCurrentNum()) {
                cancelAll = false;
                setRefundSectionVisible(View.GONE);
                ali_account_layout.setVisibility(View.GONE);
                return;
            }
        }
        cancelAll = true;
        setRefundSectionVisible(View.VISIBLE);
    }

    /**
     * Toggles the method row and the bank-account row together. Hiding also resets payMethod to 0
     * and restores the hint text. ali_account_layout is left alone; callers hide it themselves.
     */
    public void setRefundSectionVisible(int visible) {
        cancel_style_layout.setVisibility(visible);
        if (visible == View.GONE) {
            payMethod = 0;
            mCancelStyle.setText(getString(R.string.company_type_hint));
        }
        account_layout.setVisibility(visible);
    }

}

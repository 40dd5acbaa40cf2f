/*
 * Lets the user submit a refund request for one rent order. onCreate reads orderId from the
 * launching Intent and wires two views to onClick: valueText closes the screen, and titleText
 * triggers submitRefund. submitRefund sends the nameEdit text with the order id through
 * RentManager, then returns RESULT_OK to the caller and finishes.
 */
package cn.lanlarex.www.ui.station;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.FormBindingBase;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.utils.ToastUtil;

//申请退款
public class RentOrderRefundApplyActivity extends BaseActivity implements View.OnClickListener {

    private FormBindingBase binding;
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_order_refund_apply);
        binding.valueText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        // Defaults to 0 when the caller passes no "orderId" extra, and that 0 is then sent as is.
        orderId = getIntent().getIntExtra("orderId", 0);
        setHeadTitleRes(R.string.rent_hour_meet_order_refund_apply);
    }

    private void submitRefund() {
        String name = binding.nameEdit.getText().toString().trim();
        // Blank or whitespace-only input is rejected with a hint toast, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, R.string.rent_hour_meet_order_refund_hint);
            return;
        }
        // Only onResponse is overridden here, so the success toast, RESULT_OK and finish happen
        // just on that path.
        requestData(RentManager.getInstance().askCancelOrder(orderId, name), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                ToastUtil.show(RentOrderRefundApplyActivity.this, R.string.rent_hour_meet_order_refund_submited);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.valueText) {
            finish();
        } else if (v == binding.titleText) {
            submitRefund();
        }
    }
}

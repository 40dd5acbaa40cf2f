/*
 * Shows an order's number, amount and optional installment text, taken from intent extras, on a
 * payment screen built on PayBaseActivity. onCreate reads the extras into inherited fields before
 * filling the views. Any result from an activity this screen starts is passed on as its own
 * result.
 */
package cn.lanlarex.www.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class OrderPayActivity extends PayBaseActivity implements View.OnClickListener {
	protected static final String TAG = OrderPayActivity.class.getSimpleName();

	protected String installmentInfo;

	private boolean isRecharge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_pay_lo);
		setMiddleTitle(getString(R.string.order_pay_now));

		readIntentExtras();
		showOrderInfo();
	}

	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		payTitle = bundle.getString("BUN_ORDER_NUM");
		payServiceName = bundle.getString("BUN_ORDER_NAME");
		payPrice = bundle.getString("ORDER_TOTAL_MONEY");
		orderId = bundle.getString("BUN_ORDER_BILL_ID");
		installmentInfo = bundle.getString("BUN_ORDER_INSTALLMENT_INFO");
		// A missing extra reads as false, so onResume hides the two layouts only when the caller
		// sets it. OrderListActivity's pay action does not set it.
		isRecharge = bundle.getBoolean("BUN_IS_RECHARGE_CASH");
	}

	private void showOrderInfo() {
		TextView orderNumTv = (TextView) this
				.findViewById(R.id.order_pay_order_num_tv);
		orderNumTv.setText(payTitle);
		TextView orderMoneyTv = (TextView) this
				.findViewById(R.id.order_pay_order_money_tv);
		orderMoneyTv.setText(payPrice + "");
		// The installment row is made visible only for non-empty text; otherwise it keeps its
		// layout state.
		if (installmentInfo != null && !"".equals(installmentInfo)) {
			TextView installmentInfoTv = (TextView) this
					.findViewById(R.id.order_pay_installment_info);
			installmentInfoTv.setVisibility(View.VISIBLE);
			installmentInfoTv.setText(installmentInfo);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding resultCode lets OrderListActivity, which started this screen with request
		// 110, receive RESULT_OK and reload its list once this activity finishes.
		this.setResult(resultCode);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (isRecharge) {
			findViewById(R.id.order_pay_persion_ll).setVisibility(View.GONE);
			findViewById(R.id.order_pay_company_ll).setVisibility(View.GONE);
		}
	}
}

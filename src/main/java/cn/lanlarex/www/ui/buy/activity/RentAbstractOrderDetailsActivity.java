/*
 * Base screen for order details that serves two order types, station orders and meeting-room
 * orders, told apart by instanceof checks on the stored order. initLayout looks up the shared
 * views in a fixed order and leaves extra views to subclasses, while setOrder stores the order and
 * decides which of the pay bar, cancel and pay buttons show. Paying runs from the sheet choice
 * through requestPayment, which fetches pay data and hands it to PayManager; the result arrives
 * through paySuccess or payFailure, and success is confirmed with the server. Each successful
 * cancel or confirmation sets RESULT_OK and calls refresh, which is empty here.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.order.OrderStatus;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.models.OrderMeetDetailsVO;
import cn.lanlarex.www.ui.buy.models.OrderStationDetailsVO;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.utils.pay.PayManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RentAbstractOrderDetailsActivity extends BaseActivity implements PayCallback {
	// 订单信息
	public View orderInfoView;
	protected TextView orderNumberText;
	public TextView orderStateText;
	public TextView orderTimeText;
	public TextView orderPayWayText;

	// 费用信息
	public TextView orderCostText;
	public TextView deductionLabelText;
	public TextView deductionText;
	public TextView actualText;
	public View couponView;

	// 预定信息
	public View reserveView;
	public TextView areaText;
	public TextView dayText;
	public TextView totalText;

	// 客户服务
	public TextView serviceAreaText;
	public TextView serviceOpenText;
	public TextView serviceAssortText;

	// 支付
	private View payGoView;
	public View  cancelView;
	public View  payView;

	/**
	 * Set from the station pay-info response and sent back when confirming a station payment, so
	 * confirmStationPayment depends on an earlier requestPayment.
	 */
	public String payNumber;
	/**
	 * Pay channel code sent both to the server and to PayManager; 1 by default, then set from the
	 * sheet, where the first item maps to 1 and the second to 3.
	 */
	public int payWay = 1;

	/**
	 * Holds either an OrderStationDetailsVO or an OrderMeetDetailsVO; the branches below pick
	 * their path by checking which one it is.
	 */
	private Object order;
	/**
	 * Kept after a pay-info request so the failure dialog can retry with the same data without
	 * asking the server again.
	 */
	private String payString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		setHeadTitle(R.string.order_details_title);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any child screen finishing with RESULT_OK triggers refresh.
		if (resultCode == Activity.RESULT_OK) {
			refresh();
		}
	}

	public void refresh() {

	}

	@Override
	public void initLayout() {
		super.initLayout();
		// setOrder runs before bindPayButtons; while order is still null, updatePayButtons only
		// looks up payGoView, because neither instanceof branch runs.
		setOrder(order);
		initOrderViews();
		bindReserveViews();
		initExtraViews();
		bindServiceViews();
		bindCostViews();
		initPriceViews();
		bindPayButtons();
	}

	/**
	 * Runs after the reserve views are looked up and before the service and cost views.
	 */
	abstract void initExtraViews();

	void bindCostViews() {
	}

	void bindOrderData() {
	}

	private void initOrderViews() {
		orderInfoView = findViewById(R.id.rent_hour_order_details_info);
		orderNumberText = (TextView) findViewById(R.id.rent_hour_order_number);
		orderStateText = (TextView) findViewById(R.id.rent_hour_order_state);
		orderTimeText = (TextView) findViewById(R.id.rent_hour_order_time);
		orderPayWayText = (TextView) findViewById(R.id.rent_hour_order_payway);
	}

	private void initPriceViews() {
		orderCostText = (TextView) findViewById(R.id.rent_hour_order_cost);
		deductionLabelText = (TextView) findViewById(R.id.rent_hour_order_deduction_text);
		deductionText = (TextView) findViewById(R.id.rent_hour_order_deduction);
		actualText = (TextView) findViewById(R.id.rent_hour_order_actual);
		couponView = findViewById(R.id.order_coupon);
	}

	private void bindPayButtons() {
		payGoView = findViewById(R.id.pay_go);
		cancelView = findViewById(R.id.order_payment_Lay_cance);
		payView = findViewById(R.id.order_payment_Lay_pay);
		cancelView.setOnClickListener(clickListener);
		payView.setOnClickListener(clickListener);
	}

	private void updatePayButtons() {
		payGoView = findViewById(R.id.pay_go);
		// For station orders the later SCREATE check has the last word on the pay button: a
		// SCREATE order with isCanCancel 0 first hides the pay bar, then shows it again with the
		// pay button, while an SPAID order with isCanCancel 1 shows the bar with cancel but no pay
		// button. Any other status hides the bar and the pay button.
		if (order instanceof OrderStationDetailsVO) {
			int orderStatus = ((OrderStationDetailsVO) order).getOrderStatus();

			if (orderStatus == OrderStatus.SCREATE.getValue() || orderStatus == OrderStatus.SPAID.getValue()) {
				payGoView.setVisibility(View.VISIBLE);
				if (((OrderStationDetailsVO) order).getOrderStatus() == OrderStatus.SCREATE.getValue()) {
					payView.setVisibility(View.VISIBLE);
				} else {
					payView.setVisibility(View.GONE);
				}
				if (((OrderStationDetailsVO) order).getIsCanCancel() == 1) {
					cancelView.setVisibility(View.VISIBLE);
					payGoView.setVisibility(View.VISIBLE);
				} else {
					cancelView.setVisibility(View.GONE);
					payGoView.setVisibility(View.GONE);
				}
			} else {
				payGoView.setVisibility(View.GONE);
			}

			if (orderStatus == OrderStatus.SCREATE.getValue()) {
				payGoView.setVisibility(View.VISIBLE);
				payView.setVisibility(View.VISIBLE);
			} else {
				payView.setVisibility(View.GONE);
			}
		}

		// Meeting orders follow the same pattern with CREATED, PAID and the isCancel flag; here a
		// CREATED order ends with the bar and the pay button visible.
		if (order instanceof OrderMeetDetailsVO) {
			int orderStatus = ((OrderMeetDetailsVO) order).getOrderStatus();

			if (orderStatus == OrderStatus.CREATED.getValue() || orderStatus == OrderStatus.PAID.getValue()) {
				if (((OrderMeetDetailsVO) order).getIsCancel() == 1) {
					cancelView.setVisibility(View.VISIBLE);
					payGoView.setVisibility(View.VISIBLE);
				} else {
					cancelView.setVisibility(View.GONE);
					payGoView.setVisibility(View.GONE);
				}
			} else {
				payGoView.setVisibility(View.GONE);
			}

			if (orderStatus == OrderStatus.CREATED.getValue()) {
				payGoView.setVisibility(View.VISIBLE);
				payView.setVisibility(View.VISIBLE);
			} else {
				payView.setVisibility(View.GONE);
			}
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.order_payment_Lay_cance:
				DialogUtils.showConfirmDialog(RentAbstractOrderDetailsActivity.this, getString(R.string.prompt), getString(R.string.order_payment_Lay_cance_message), getString(R.string.confirm), getString(R.string.order_payment_Lay_cance_right),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {

								// Any order that is not a station order is cancelled as a meeting
								// order, which casts it, so order must be one of the two types by
								// now.
								if (order instanceof OrderStationDetailsVO) {
									cancelStationOrder();
								} else {
									cancelMeetOrder();
								}
							}
						});
				break;

			case R.id.order_payment_Lay_pay:
				final DownDialog actionSheet = new DownDialog(RentAbstractOrderDetailsActivity.this);
				String[] stringItems = new String[] { getString(R.string.order_alipay), getString(R.string.order_WeChat) };
				actionSheet.setTitle(getString(R.string.order_stay_go));
				actionSheet.setItems(stringItems);
				// Indexed by sheet position: tapping the first item sets payWay 1, the second sets
				// 3.
				final int[] payWays = new int[] { 1, 3 };
				actionSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						actionSheet.dismiss();
						payWay = payWays[position];
						requestPayment();
					}
				});
				actionSheet.show();
				break;
			}
		}
	};

	private void cancelStationOrder() {
		LoadingDialogs.showLoading(RentAbstractOrderDetailsActivity.this);
		Map<String, String> params = CommonParams.create();

		if (order != null) {
			// Station orders are identified by getId, while meeting orders use getOrderId.
			params.put("orderId", String.valueOf(((OrderStationDetailsVO) order).getId()));

			sendRequest(RentManager.getInstance().cancelStationOrder(params), Object.class, new ResponseCallback() {
				@Override
				public void onResponse(Object response) {
					LoadingDialogs.dismissLoading(RentAbstractOrderDetailsActivity.this);
					setResult(Activity.RESULT_OK);
					LanlaRexApp.showToastMessage(getString(R.string.order_cance_success));

					refresh();
				}
			});
		}
	}

	private void cancelMeetOrder() {
		LoadingDialogs.showLoading(RentAbstractOrderDetailsActivity.this);
		Map<String, String> params = CommonParams.create();

		if (order != null) {
			params.put("orderId", String.valueOf(((OrderMeetDetailsVO) order).getOrderId()));

			sendRequest(RentManager.getInstance().cancelMeetingRoomOrder(((OrderMeetDetailsVO) order).getOrderId()), Object.class, new ResponseCallback() {
				@Override
				public void onResponse(Object response) {
					LoadingDialogs.dismissLoading(RentAbstractOrderDetailsActivity.this);
					setResult(Activity.RESULT_OK);
					LanlaRexApp.showToastMessage(getString(R.string.order_cance_success));

					refresh();
				}
			});
		}
	}

	private void confirmStationPayment() {
		LoadingDialogs.showLoading(this);
		Map<String, String> params = CommonParams.create();
		// payNumber comes from the last station pay-info reply; if that reply lacked the key,
		// optString left it as an empty string.
		params.put("payNumber", payNumber);

		sendRequest(RentManager.getInstance().notifyPaySuccess(params), Object.class, new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				LoadingDialogs.dismissLoading(RentAbstractOrderDetailsActivity.this);
				setResult(Activity.RESULT_OK);

				refresh();
			}
		});
	}

	private void confirmMeetPayment() {
		LoadingDialogs.showLoading(this);
		Map<String, String> params = CommonParams.create();

		if (order != null && order instanceof OrderMeetDetailsVO) {
			// Meeting confirmation sends the order id under orderNo instead of a pay number.
			params.put("orderNo", String.valueOf(((OrderMeetDetailsVO) order).getOrderId()));

			sendRequest(RentManager.getInstance().notifyPaySuccess(params), Object.class, new ResponseCallback() {
				@Override
				public void onResponse(Object response) {
					LoadingDialogs.dismissLoading(RentAbstractOrderDetailsActivity.this);
					setResult(Activity.RESULT_OK);
					refresh();
				}
			});
		}
	}

	private void requestPayment() {
		LoadingDialogs.showLoading(this);
		Map<String, String> params = CommonParams.create();

		if (order != null) {
			if (order instanceof OrderStationDetailsVO) {
				// The request carries the channel picked in the sheet, the same one passed to
				// PayManager.pay.
				params.put("payWay", String.valueOf(payWay));
				params.put("orderIds", String.valueOf(((OrderStationDetailsVO) order).getId()));

				// The reply is requested as a String so the callback can parse it as JSON or pass
				// it on whole.
				sendRequest(RentManager.getInstance().getPayInfo(params), String.class, new ResponseCallback() {
					@Override
					public void onResponse(Object response) {
						handlePayResult((String) response);
					}

					public void handlePayResult(String response) {
						LoadingDialogs.dismissLoading(RentAbstractOrderDetailsActivity.this);
						try {

							// The station reply is JSON holding payNumber and payStr; payNumber is
							// saved for the later confirmation.
							if (order instanceof OrderStationDetailsVO) {
								JSONObject jsonObject = new JSONObject(response);

								payNumber = jsonObject.optString("payNumber");
								payString = jsonObject.optString("payStr");
							} else {
								payString = response;
							}
							// attach hands this activity, which implements PayCallback, to
							// PayManager before payment starts.
							PayManager.getInstance().attach((Activity) RentAbstractOrderDetailsActivity.this);
							PayManager.getInstance().pay(payWay, payString);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		}

		if (order != null) {
			if (order instanceof OrderMeetDetailsVO) {
				params.put("orderId", String.valueOf(((OrderMeetDetailsVO) order).getOrderId()));
				params.put("payWay", String.valueOf(payWay));

				sendRequest(RentManager.getInstance().getMeetingPayment(params), String.class, new ResponseCallback() {
					@Override
					public void onResponse(Object response) {
						handlePayResult((String) response);
					}

					public void handlePayResult(String response) {
						LoadingDialogs.dismissLoading(RentAbstractOrderDetailsActivity.this);
						try {

							// order is a meeting order in this branch, so the else path runs and
							// the whole reply becomes payString.
							if (order instanceof OrderStationDetailsVO) {
								JSONObject jsonObject = new JSONObject(response);

								payNumber = jsonObject.optString("payNumber");
								payString = jsonObject.optString("payStr");
							} else {
								payString = response;
							}
							PayManager.getInstance().attach((Activity) RentAbstractOrderDetailsActivity.this);
							PayManager.getInstance().pay(payWay, payString);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	public void bindReserveViews() {
		reserveView = findViewById(R.id.rent_hour_order_details_reserve);
		areaText = (TextView) findViewById(R.id.rent_hour_order_area);
		dayText = (TextView) findViewById(R.id.rent_hour_order_day);
		totalText = (TextView) findViewById(R.id.rent_total);
	}

	public void bindServiceViews() {
		serviceAreaText = (TextView) findViewById(R.id.rent_hour_order_service_area);
		serviceOpenText = (TextView) findViewById(R.id.rent_hour_order_service_open);
		serviceAssortText = (TextView) findViewById(R.id.rent_hour_order_service_assort);
	}

	/**
	 * Each call re-derives button visibility from the new order, so a reloaded order can be set
	 * here to update the pay bar.
	 */
	public void setOrder(Object object) {
		this.order = object;

		updatePayButtons();
	}

	@Override
	public void paySuccess() {
		// A station payment is confirmed with payNumber; every other order goes to the meeting
		// path, which sends a request only when order is a meeting order.
		if (order instanceof OrderStationDetailsVO) {
			confirmStationPayment();
		} else {
			confirmMeetPayment();
		}
	}

	@Override
	public void payFailure() {
		showPayFailureDialog();
	}

	public void showPayFailureDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.order_pay_failure));
		builder.setMessage(getString(R.string.order_pay_failure_message));
		// The negative button only dismisses; the positive one retries PayManager.pay with the
		// saved payWay and payString and makes no new pay-info request.
		builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});
		builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				PayManager.getInstance().pay(payWay, payString);
				dialog.dismiss();
			}
		});

		builder.create().show();
	}
}

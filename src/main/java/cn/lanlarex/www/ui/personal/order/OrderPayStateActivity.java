/*
 * Shows the result screen after an order is paid. It reads the order, amounts and origin screen
 * from the launching Intent, fills the payment-method, order-number, duration and amount fields,
 * and offers two exits: to an order list or to the main screen. initContent does the binding. It
 * runs once in onCreate and again when loadOrderDetail receives the server's copy of the order,
 * which replaces orderInfo. The "from" extra holds a launching activity's class name, and it
 * decides both the duration label and which order list the view-order button opens.
 */
package cn.lanlarex.www.ui.personal.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderListActivity;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderPayNowActivity;
import cn.lanlarex.www.ui.activitys.order.OrderActivitesInfo;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.station.RentOrderDetailActivity;
import cn.lanlarex.www.ui.station.StationOrderConfirmActivity;
import cn.lanlarex.www.utils.TextUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderPayStateActivity extends BaseActivity {

    private TextView wayText;//支付方式
    private TextView numberText;//订单编号
    private TextView minText;//分钟数或时间段
    private TextView spText;
    private TextView moneyText;//订单金额
    private View lookView;//查看订单
    private View firstView;//回到首页
    /**
     * Order number from the Intent; when it is non-empty, onCreate fetches the order details again
     * with it.
     */
    private String orderId;
    private String totalPay;
    /**
     * Fully qualified class name of the screen that launched this one, compared against getName()
     * of known activities.
     */
    private String fromClass;
    /**
     * Passed on unchanged to OrderListActivity under the same "order_cate" key; reads as 0 when
     * the extra is absent.
     */
    private int orderCate;

    private OrderInfo orderInfo = null;
    private Integer deductedPoints;//抵扣的积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_state_activity);
        orderInfo = getIntent().getParcelableExtra("OrderInfo");
        totalPay = getIntent().getStringExtra("totalPay");
        // getIntExtra falls back to 0 when the extra is missing, which counts as no points
        // deducted.
        deductedPoints = getIntent().getIntExtra("deductedPoints", 0);
        orderId = getIntent().getStringExtra("orderId");
        fromClass = getIntent().getStringExtra("from");
        orderCate = getIntent().getIntExtra("order_cate", 0);
        // Binds whatever the Intent carried first, so the page can show data before the network
        // reply arrives.
        initContent();
        if (!TextUtils.isEmpty(orderId)) {
            loadOrderDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHeadTitleRes(R.string.order_pay_state_success);
        //发送事件通知开门列表刷新
        EventBus.getDefault().post("opendoor_list_update");
    }

    @Override
    public void initContent() {
        super.initContent();
        // With no order there is nothing to bind, so the views and click listeners stay unset
        // until loadOrderDetail supplies an order and calls this method again.
        if (orderInfo == null) {
            return;
        }
        wayText = (TextView) findViewById(R.id.order_pay_msg_way_text);
        numberText = (TextView) findViewById(R.id.order_pay_msg_number_text);
        minText = (TextView) findViewById(R.id.order_pay_msg_min_text);
        spText = (TextView) findViewById(R.id.order_pay_msg_min);
        moneyText = (TextView) findViewById(R.id.order_pay_msg_money_text);
        lookView = findViewById(R.id.order_pay_msg_look);
        firstView = findViewById(R.id.order_pay_msg_first);


        lookView.setOnClickListener(clickListener);
        firstView.setOnClickListener(clickListener);

        // Default amount line built from the order amount. The pay-way switch below may replace
        // it, and the amount section uses it only when no totalPay extra was given.
        String payCost = getString(R.string.order_pay_rental, TextUtil.getBigDecimal(orderInfo.getOrderAmt()));
        if (orderInfo != null) {
            // Pay-way values not listed here leave the way text unchanged.
            switch (orderInfo.getPayWay()) {
                case 1:
                    wayText.setText(R.string.order_pay_aliPay);
                    break;
                case 3:
                    wayText.setText(R.string.order_pay_wechat);
                    break;
                case 2:
                    wayText.setText(R.string.order_pay_unionpay);
                    break;
                case 4:
                    wayText.setText(R.string.order_pay_min);
                    // For pay way 4 the amount is shown as zero: String.valueOf(0.00) yields
                    // "0.0", which is formatted into the same rental string.
                    payCost = getString(R.string.order_pay_rental, String.valueOf(0.00));
                    break;
                case 0:
                    wayText.setText(R.string.order_pay_coupon);
                    break;
                case 6:
                    wayText.setText(R.string.meet_room_item_company_exclusive);
                    break;
            }
            numberText.setText(orderInfo.getOrderId());
            // timeLength is a double, so a length of 2 appears as "2.0" inside the formatted
            // string.
            minText.setText(getString(R.string.order_pay_msg_min2, String.valueOf(orderInfo.getTimeLength())));

            if (TextUtils.equals(fromClass, ActivitesOrderPayNowActivity.class.getName())) {
                spText.setText(getString(R.string.order_confirm_sp));
                // The ticket name is shown only when the current order is an OrderActivitesInfo;
                // otherwise the minute text set above is kept.
                if (orderInfo instanceof OrderActivitesInfo) {
                    OrderActivitesInfo info = (OrderActivitesInfo) orderInfo;
                    minText.setText(info.getTicketName());
                }
            } else if (TextUtils.equals(fromClass, StationOrderConfirmActivity.class.getName()) || TextUtils.equals(fromClass, OrderListActivity.class.getName())) {
                minText.setText(getString(R.string.order_pay_state_rent_hour));
            } else if (TextUtils.equals(fromClass, RentOrderDetailActivity.class.getName()) && getIntent().getIntExtra("OrderType", 0) == 2) {
                minText.setText(getString(R.string.order_pay_state_rent_hour));
            }

            // A non-empty totalPay extra wins and is shown as given. Otherwise, when points were
            // deducted, the way text switches to mixed payment and the amount joins the points,
            // their label, "+" and the cost. For 30 points that is "30", the points label, "+",
            // then payCost. With no points only payCost is shown.
            if (TextUtils.isEmpty(totalPay)) {
                if (deductedPoints != null && deductedPoints > 0) {
                    wayText.setText(R.string.order_pay_mix);
                    moneyText.setText(deductedPoints + getResources().getString(R.string.order_integral_6) + "+" + payCost);
                } else {
                    moneyText.setText(payCost);
                }
            } else {
                moneyText.setText(totalPay);
            }

        }
    }

    /**
     * Shared by the two buttons bound in initContent. Each path opens another screen and then
     * finishes this one, so pressing back does not return to the success page.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.order_pay_msg_look:
                    //查看订单
                    if (TextUtils.equals(fromClass, ActivitesOrderPayNowActivity.class.getName())) {
                        // Orders started from the activity pay screen go to the activity order
                        // list, which receives none of the extras.
                        intent = new Intent(OrderPayStateActivity.this, ActivitesOrderListActivity.class);
                    } else {
                        intent = new Intent(OrderPayStateActivity.this, OrderListActivity.class);
                        intent.putExtra("from", fromClass);
                        intent.putExtra("order_cate", orderCate);
                        // setFlags replaces any earlier flags. CLEAR_TOP removes the activities
                        // above an existing OrderListActivity in the task instead of stacking a
                        // new instance on top.
                        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    break;
                case R.id.order_pay_msg_first:
                    //继续逛逛
                    intent = new Intent(OrderPayStateActivity.this, MainActivity.class);
                    intent.putExtra("ToMain", 2);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
            }
            startActivity(intent);
            finish();

        }
    };

    /**
     * 根据订单号重新获取订单详情并刷新页面
     */
    private void loadOrderDetail() {
        // Builds the shared request parameters and adds the order number; the reply is parsed as
        // OrderInfo.
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", orderId);
        requestData(RentManager.getInstance().getOrderDetail(params), OrderInfo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object out) {
                onOrderLoaded((OrderInfo) out);
            }

            // Replaces the Intent's order with the server's copy and rebinds every field, so
            // values from the reply override those shown first. The totalPay and points extras
            // from the Intent still take precedence for the amount line.
            public void onOrderLoaded(OrderInfo info) {
                OrderPayStateActivity.this.orderInfo = info;
                initContent();
            }
        });
    }
}

/*
 * A dialog anchored at the bottom of the screen for buying coins: the user picks a price from a
 * three-column grid and a pay way, then an order is created and paid. Tapping a price starts
 * queryOrder, which stores the server's order in order and hands it to createPayment.
 * createPayment asks the server for payment data that matches payType and passes it to a
 * PayLauncher. The launcher reports back through paySuccess or payFailure. paySuccess opens a
 * PayingDialog that checks the order status and then closes this dialog, and payFailure offers a
 * retry on the same launcher. Prices come from setPrices, and the caller's success listener is
 * forwarded to the PayingDialog.
 */
package com.brarevio.coin.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.pay.PayLauncher;
import cn.lanlarex.www.pay.PayResultListener;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.MoneyFormatter;

import com.brarevio.coin.CoinHttpClient;
import cn.lanlarex.www.R;
import com.brarevio.coin.PayingDialog;
import com.brarevio.coin.model.UCoinOrderStatus;
import com.brarevio.coin.model.UCoinOrderVo;
import com.brarevio.coin.model.UCoinVo;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import rx.Observable;

import java.util.ArrayList;

import org.json.JSONObject;

@NBSInstrumented
public class BuyUCoinDialog extends Dialog implements View.OnClickListener, PayResultListener, BaseRecyclerAdapter.OnItemClickListener,
        PaywayDialog.PayWayListener {

    private PriceAdapter adapter;
    private ArrayList<UCoinVo> prices;
    private RecyclerView priceList;
    private BaseActivity activity;
    /**
     * 1 means Alipay and 3 means WeChat, matching the branches in onPayWaySelected and
     * createPayment; initView starts it at 1.
     */
    private int payType;
    private TextView payWayText;
    private ImageView payWayIcon;
    private UCoinVo selectedPrice;
    /**
     * Filled by the createOrder response and read by createPayment and paySuccess, so it always
     * holds the order from the most recent price tap.
     */
    private UCoinOrderVo order;
    /**
     * Kept so the failure dialog can call repay on the launcher that ran the last payment; it is
     * null until a payment has been launched.
     */
    private PayLauncher payRequest;
    private PayingDialog.PaySuccessListener payListener;

    public BuyUCoinDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initView(context);
    }

    private void initView(Context context) {
        // Precondition: the context must be a BaseActivity, because every network call goes
        // through activity.request; any other context throws ClassCastException here.
        activity = (BaseActivity) context;
        setContentView(R.layout.dialog_bug_u_coin);
        configureWindow();

        payWayText = (TextView) findViewById(R.id.tv_payway);
        payWayIcon = (ImageView) findViewById(R.id.iv_payway_icon);
        priceList = (RecyclerView) findViewById(R.id.rv_price);
        adapter = new PriceAdapter();
        adapter.setItemListener((BaseRecyclerAdapter.OnItemClickListener) this);
        // At construction prices has not been set yet, so the grid gets its items from a later
        // setPrices call, which pushes them into this adapter.
        adapter.setItems(prices);
        // Three columns; GridSpaceDecoration assumes the same count when it works out rows and
        // columns, so the two must change together.
        priceList.setLayoutManager(new GridLayoutManager(activity, 3));
        priceList.addItemDecoration(new GridSpaceDecoration(activity));
        priceList.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.layout_payway).setOnClickListener(this);
        // Starts with Alipay selected, so payType and the pay-way label and icon are set before
        // any price is tapped.
        onPayWaySelected(1);
    }

    /**
     * Makes the dialog span the screen width, size itself to its content and sit at the bottom
     * edge.
     */
    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Opens PaywayDialog with the current payType preselected; the user's choice comes back
     * through onPayWaySelected.
     */
    private void showPayWayPicker() {
        PaywayDialog dialog = new PaywayDialog(activity)
                .selectPayWay(payType)
                .setPayWayListener(this);
        dialog.show();
        // After the show, VdsAgent is told about it with a cast that matches the class
        // isRightClass reports. shown and tracked make sure at most one of the four report calls
        // runs, tried in the order Dialog, Toast, TimePickerDialog, PopupMenu.
        boolean isDialog = VdsAgent.isRightClass("com/brarevio/coin/widget/SelectPaywayDialog", "show", "()V",
                "android/app/Dialog");
        int tracked = 1;
        int shown = 0;
        if (isDialog) {
            VdsAgent.showDialog((Dialog) dialog);
            shown = 1;
        }
        if (shown == 0 && VdsAgent.isRightClass("com/brarevio/coin/widget/SelectPaywayDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            shown = 1;
        }
        if (shown == 0 && VdsAgent.isRightClass("com/brarevio/coin/widget/SelectPaywayDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
        } else {
            tracked = shown;
        }
        if (tracked == 0 && VdsAgent.isRightClass("com/brarevio/coin/widget/SelectPaywayDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * Chainable. It stores the list and, because the constructor has already built the adapter,
     * updates the grid at once.
     */
    public BuyUCoinDialog setPrices(ArrayList<UCoinVo> prices) {
        this.prices = prices;
        if (adapter != null) {
            adapter.setItems(prices);
        }
        return this;
    }

    public BuyUCoinDialog setPayListener(PayingDialog.PaySuccessListener listener) {
        this.payListener = listener;
        return this;
    }

    /**
     * Does nothing until a price has been tapped. Otherwise it asks the server to create an order
     * for the chosen price id, stores the response and moves on to createPayment, so each tap
     * creates a new order.
     */
    private void queryOrder() {
        if (selectedPrice == null) {
            return;
        }
        activity.request(CoinHttpClient.getInstance().createOrder(selectedPrice.getId()),
                UCoinOrderVo.class, new ResponseCallback<UCoinOrderVo>() {
                    @Override
                    public void onResponse(UCoinOrderVo order) {
                        BuyUCoinDialog.this.order = order;
                        createPayment();
                    }
                });
    }

    /**
     * Builds the payment request from the stored order's biz type, number, payable amount, name
     * and body, using the Alipay or WeChat call according to payType. The returned string is the
     * payment data handed to a new PayLauncher, which then calls paySuccess or payFailure on this
     * dialog.
     */
    private void createPayment() {
        if (order == null) {
            return;
        }
        Observable request = null;
        if (payType == 1) {
            request = CoinHttpClient.getInstance().payWithAlipay(order.getBizType(),
                    order.getOrderNo(), order.getPayable(), order.getProductName(), order.getProductBody());
        } else if (payType == 3) {
            request = CoinHttpClient.getInstance().payWithWeixin(order.getBizType(),
                    order.getOrderNo(), order.getPayable(), order.getProductName(), order.getProductBody());
        }
        activity.request(request, String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                // The launcher is kept in payRequest so that a failed payment can be retried with
                // repay.
                payRequest = new PayLauncher(activity).setPayResultListener(BuyUCoinDialog.this);
                payRequest.pay(payType, data);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the whole click handling, so the exit call must stay
        // after the dispatch below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.layout_payway) {
            showPayWayPicker();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPayWaySelected(int payWayId) {
        // Called by initView and by PaywayDialog. Ids other than 1 and 3 are still stored in
        // payType but leave the label and icon unchanged.
        this.payType = payWayId;
        if (payType == 1) {
            payWayText.setText(R.string.order_alipay);
            payWayIcon.setImageResource(R.drawable.order_alipay);
        } else if (payType == 3) {
            payWayText.setText(R.string.order_WeChat);
            payWayIcon.setImageResource(R.drawable.order_wechat);
        }
    }

    @Override
    public void onItemClick2(int position) {
        // A tap both selects the price and starts the purchase; there is no separate confirm step.
        selectedPrice = adapter.getItem(position);
        queryOrder();
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long presses are not consumed.
        return false;
    }

    @Override
    public void paySuccess() {
        // Checks the order with a getOrderStatus request for the current order number. order is
        // non-null here because a payment is launched only after createOrder has answered.
        OrderStatusCallback orderStatusCallback = new OrderStatusCallback(CoinHttpClient.getInstance().getOrderStatus(order.getOrderNo())) {

            @Override
            public boolean isOrderPaid(JSONObject json) {
                // A missing response counts as unpaid.
                if (json == null) {
                    return false;
                }
                boolean success = false;
                Gson gson = GsonUtils.getGson();
                // The JSON is turned into text and parsed with the shared Gson into
                // UCoinOrderStatus. Only STATUS_COMPLETE counts as paid, and a null parse result
                // leaves the answer false.
                String text = !(json instanceof JSONObject)
                        ? json.toString()
                        : NBSJSONObjectInstrumentation.toString(json);
                UCoinOrderStatus orderStatus = (!(gson instanceof Gson)
                        ? gson.fromJson(text, UCoinOrderStatus.class)
                        : NBSGsonInstrumentation.fromJson(gson, text, UCoinOrderStatus.class));
                if (orderStatus != null) {
                    success = orderStatus.getOrderStatus() == UCoinOrderStatus.STATUS_COMPLETE;
                }
                return success;
            }
        };
        // PayingDialog runs the status check and notifies the caller's payListener. It is built on
        // the activity, so it stays up after this dialog is dismissed below.
        PayingDialog dialog = new PayingDialog(activity)
                .setResultChecker(orderStatusCallback)
                .setListener(payListener);
        dialog.show();
        // Reports the show to VdsAgent in the same single-report way as showPayWayPicker.
        boolean isDialog = VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V",
                "android/app/Dialog");
        int tracked = 1;
        int shown = 0;
        if (isDialog) {
            VdsAgent.showDialog((Dialog) dialog);
            shown = 1;
        }
        if (shown == 0 && VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            shown = 1;
        }
        if (shown == 0 && VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
        } else {
            tracked = shown;
        }
        if (tracked == 0 && VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
        // Closes the purchase dialog only after the status dialog is on screen.
        dismiss();
    }


    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    /**
     * Offers two choices. The negative button has no listener and only closes the alert, while the
     * positive button retries the last payment through payRequest.
     */
    private void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.order_pay_failure);
        builder.setMessage(R.string.order_pay_failure_message);
        builder.setNegativeButton(R.string.order_pay_failure_order_list, null);
        builder.setPositiveButton(R.string.order_pay_failure_repay, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (payRequest != null) {
                    payRequest.repay();
                }
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Same single VdsAgent report as in showPayWayPicker, here for the AlertDialog.
        boolean isDialog = VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog");
        int tracked = 1;
        int shown = 0;
        if (isDialog) {
            VdsAgent.showDialog((Dialog) dialog);
            shown = 1;
        }
        if (shown == 0 && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            shown = 1;
        }
        if (shown == 0 && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) dialog);
        } else {
            tracked = shown;
        }
        if (tracked == 0 && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }


    /**
     * Spaces a three-column grid with 0.5dp gaps. Every row after the first gets a top gap, and
     * every column except the last gets a right gap. For example, position 4 (second row, middle
     * column) gets both gaps, position 5 gets only the top one and position 2 gets neither.
     */
    class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        GridSpaceDecoration(Context context) {
            this.spacing = DensityUtils.dp2px(context, 0.5F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position >= 3) {
                outRect.top = spacing;
            }
            if (position % 3 != 2) {
                outRect.right = spacing;
            }
        }
    }

    /**
     * Binds each UCoinVo to an item_u_coin_buy cell, showing the amount as plain text and the
     * price through MoneyFormatter.
     */
    class PriceAdapter extends LoadListFragment.BaseListAdapter<UCoinVo> {

        @Override
        public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_u_coin_buy, parent, false);
            return new PriceHolder(view);
        }

        @Override
        public void onBindItem(BaseHolder holder, int position) {
            PriceHolder priceHolder = (PriceHolder) holder;
            priceHolder.amountText.setText(String.valueOf(getItem(position).getAmount()));
            priceHolder.priceText.setText(MoneyFormatter.format(getItem(position).getPrice()));
        }
    }

    /**
     * Holds the amount and price views, looked up once for each inflated cell.
     */
    class PriceHolder extends BaseHolder {

        TextView amountText;
        TextView priceText;

        public PriceHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_num);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }


}

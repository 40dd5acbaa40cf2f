/*
 * Drives the UCoin screen: it loads balances and products into UCoinView and runs a purchase as a
 * chain of asynchronous callbacks. The chain runs showPayWayDialog, then onPayWaySelected, then
 * requestOrder to create the server order, then requestPayment to fetch a payment string, then
 * PayLauncher to pay. On reported success it opens a PayingDialog given an order-status checker,
 * and the dialog's success callback, onPaySuccess, reloads the data. The fields order, payWay and
 * payHelper carry state between these steps: each is set by an earlier step and read by a later
 * one, and a new purchase overwrites them.
 */
package com.brarevio.coin.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.pay.PayLauncher;
import cn.lanlarex.www.pay.PayResultListener;
import cn.lanlarex.www.utils.GsonUtils;

import com.brarevio.coin.CoinHttpClient;
import cn.lanlarex.www.R;
import com.brarevio.coin.PayingDialog;
import com.brarevio.coin.activity.UCoinHistoryActivity;
import com.brarevio.coin.view.UCoinView;
import com.brarevio.coin.model.MyUCoinDataVo;
import com.brarevio.coin.model.UCoinOrderStatus;
import com.brarevio.coin.model.UCoinOrderVo;
import com.brarevio.coin.model.UCoinVo;
import com.brarevio.coin.widget.OrderStatusCallback;
import com.brarevio.coin.widget.PaywayDialog;

import rx.Observable;

import org.json.JSONObject;

public class UCoinPresenter implements PayResultListener, PayingDialog.PaySuccessListener, PaywayDialog.PayWayListener {

    private BaseActivity activity;
    private UCoinView view;

    /**
     * Null until the first payment string arrives; the repay button checks it before use.
     */
    private PayLauncher payHelper;
    private UCoinOrderVo order;
    private int payWay;

    public UCoinPresenter(BaseActivity activity, UCoinView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Also called from onPaySuccess, so the view shows the new balance after a confirmed purchase.
     */
    public void loadUCoinData() {
        activity.request(CoinHttpClient.getInstance().getHomePage(), MyUCoinDataVo.class, new ResponseCallback<MyUCoinDataVo>() {
            @Override
            public void onResponse(MyUCoinDataVo vo) {
                view.showUCoinData(vo);
            }
        });
    }

    public void openHistory() {
        Intent it = new Intent(activity, UCoinHistoryActivity.class);
        activity.startActivity(it);
    }

    public void showPayWayDialog() {
        // When the view returns false, no dialog opens and the purchase flow never starts.
        boolean canPay = view.canPay();
        if(canPay) {
            PaywayDialog dialog = new PaywayDialog(activity);
            dialog.setPayWayListener(this).show();
        }
    }

    @Override
    public void onPayWaySelected(int payWay) {
        // Stored before the order request because requestPayment reads it later, after the
        // asynchronous order response.
        this.payWay = payWay;
        requestOrder();
    }

    private void requestOrder() {
        UCoinVo selectedProduct = view.getSelectedProduct();
        // With no product selected the chain stops silently, and payWay keeps its new value for
        // the next attempt.
        if(selectedProduct == null) {
            return;
        }
        Integer id = selectedProduct.getId();
        Observable apiCall = CoinHttpClient.getInstance().createOrder(id);
        activity.request(apiCall, UCoinOrderVo.class, new ResponseCallback<UCoinOrderVo>() {
            @Override
            public void onResponse(UCoinOrderVo vo) {
                // Kept in the field so paySuccess can later query the status of this order's
                // number.
                order = vo;
                requestPayment();
            }
        });
    }

    private void requestPayment() {
        if(order == null) {
            return;
        }
        Observable apiCall = null;
        // A payWay of 1 builds the Alipay request and 3 builds the Weixin one; both send the same
        // five order fields.
        if(payWay == 1) {
            apiCall = CoinHttpClient.getInstance().payWithAlipay(order.getBizType(), order.getOrderNo(), order.getPayable(), order.getProductName(), order.getProductBody());
        } else if(payWay == 3) {
            apiCall = CoinHttpClient.getInstance().payWithWeixin(order.getBizType(), order.getOrderNo(), order.getPayable(), order.getProductName(), order.getProductBody());
        }
        activity.request(apiCall, String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String vo) {
                // A fresh PayLauncher is made for each payment and kept, so the failure dialog's
                // repay button can call repay on it.
                payHelper = new PayLauncher(activity).setPayResultListener(UCoinPresenter.this);
                payHelper.pay(payWay, vo);
            }
        });
    }

    @Override
    public void paySuccess() {
        // Wraps the status query for the current order number and is handed to PayingDialog as its
        // result checker.
        OrderStatusCallback resultChecker = new OrderStatusCallback(CoinHttpClient.getInstance().getOrderStatus(order.getOrderNo())) {
            @Override
            public boolean isOrderPaid(JSONObject obj) {
                if(obj == null) {
                    return false;
                }
                UCoinOrderStatus status = GsonUtils.getGson().fromJson(obj.toString(), UCoinOrderStatus.class);
                // Only 300 counts: a response parsed to status 200 (STATUS_PAYED) returns false,
                // as does any body Gson maps to null.
                return status!=null && status.getOrderStatus()==UCoinOrderStatus.STATUS_COMPLETE;
            }
        };
        new PayingDialog(activity).setResultChecker(resultChecker).setListener(this).show();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    @Override
    public void onPaySuccess() {
        loadUCoinData();
    }

    private void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The negative button has a null listener, so it only closes the dialog.
        builder.setTitle(R.string.order_pay_failure).setMessage(R.string.order_pay_failure_message)
                .setNegativeButton(R.string.order_pay_failure_order_list, null)
                .setPositiveButton(R.string.order_pay_failure_repay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The guard covers a dialog shown before any payment was launched; in that
                        // case the button just dismisses.
                        if(payHelper != null){
                            payHelper.repay();
                        }
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}

/*
 * Buys the current subject with a chosen pay type and tops up the coin balance. loadCoinData fills
 * coinData, which showBuyCoinDialog needs, and a finished top-up reloads it. submitOrder puts only
 * this subject's product into the shared cart under "cartHttp", submits it, and empties the cart
 * again on success or error. The order then goes straight to the PayingDialog for type 7, or
 * through PayLauncher first; the dialog polls the pay status, and onPaySuccess returns RESULT_OK
 * and closes the activity. A PayLauncher failure offers a repay dialog.
 */
package com.brarevio.musicplayer.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CouponVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.pay.PayLauncher;
import cn.lanlarex.www.pay.PayResultListener;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.coin.CoinHttpClient;
import cn.lanlarex.www.R;
import com.brarevio.coin.PayingDialog;
import com.brarevio.coin.model.MyUCoinDataVo;
import com.brarevio.coin.widget.BuyUCoinDialog;
import com.brarevio.coin.widget.OrderStatusCallback;
import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.model.SubjectOrderVo;
import com.brarevio.musicplayer.model.SureCartVo;
import com.brarevio.musicplayer.view.CoinPurchaseView;

import java.util.ArrayList;

import org.json.JSONObject;

public class SubjectOrderPresenter extends SubjectPresenter<CoinPurchaseView> implements PayResultListener, PayingDialog.PaySuccessListener {
    private ArrayList<CouponVo> coupons;
    /**
     * Created per submitted order on the launcher path and null otherwise, which the repay button
     * checks.
     */
    private PayLauncher paymentFlow;
    /**
     * The last submitted order; showPayingDialog reads its pay number, so it must be set first.
     */
    private SubjectOrderVo order;
    /**
     * Null until loadCoinData succeeds; showBuyCoinDialog does nothing while it is null.
     */
    private MyUCoinDataVo coinData;

    public SubjectOrderPresenter(BaseActivity activity, CoinPurchaseView view) {
        super(activity, view);
    }

    public void loadCoinData() {
        activity.http(CoinHttpClient.getInstance().getHomePage(), MyUCoinDataVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object t) {
                onCoinDataLoaded((MyUCoinDataVo) t);
            }

            public void onCoinDataLoaded(MyUCoinDataVo data) {
                coinData = data;
                view.showCoinData(data);
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                // The view is told with null that no data arrived, and then the base error
                // handling runs.
                view.showCoinData(null);
                return super.onErrorr(result);
            }
        });
    }

    public void loadCoupons() {
        activity.http(LessonApi.getInstance().confirmCart(), SureCartVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object t) {
                onCartLoaded((SureCartVo) t);
            }

            public void onCartLoaded(SureCartVo voList) {
                // A null body leaves coupons as they were.
                if (voList == null) return;
                setCoupons(voList.getCouponVOList());
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                // Returns true without calling the base handler, unlike the other callbacks here.
                return true;
            }
        });
    }

    private void setCoupons(ArrayList<CouponVo> coupons) {
        this.coupons = coupons;
    }

    public void showBuyCoinDialog() {
        if (coinData == null) return;
        // Both checks return silently: missing coin data or a disabled pay button does nothing.
        if (!view.isPayEnabled()) return;
        new BuyUCoinDialog(activity)
                .setPrices(coinData.getUbetProductList())
                .setPayListener(new PayingDialog.PaySuccessListener() {
                    @Override
                    public void onPaySuccess() {
                        // A finished top-up reloads the balance, so coinData and the view show the
                        // new amount.
                        loadCoinData();
                    }
                }).show();


    }

    public void submitOrder() {
        if (!view.isPayEnabled()) return;
        // The cart is emptied first so the submission holds exactly one unit of this subject's
        // product.
        CartManager.getInstance().clearCart("cartHttp");
        CartManager.getInstance().addCartItem("cartHttp", subject.getProductSpuId(), 1);
        // getCoinBalance serves as the pay type here, in the type 7 check and for PayLauncher.
        activity.http(LessonApi.getInstance().submitCart(view.getCoinBalance()), SubjectOrderVo.class,
                new ResponseCallback() {
            @Override
            public void onResponse(Object t) {
                onOrderLoaded((SubjectOrderVo) t);
            }

            public void onOrderLoaded(SubjectOrderVo orderVo) {
                order = orderVo;
                // The cart is cleared on success as well as in onErrorr, so the shared cart never
                // keeps this temporary item.
                CartManager.getInstance().clearCart("cartHttp");
                // pay type 7 is settled without the pay launcher
                if (view.getCoinBalance() == 7) {
                    showPayingDialog();;
                    return;
                }

                paymentFlow = new PayLauncher(activity);
                paymentFlow.setPayResultListener(SubjectOrderPresenter.this);
                // paySuccess and payFailure come back through the listener set just above.
                paymentFlow.pay(view.getCoinBalance(), orderVo.getPayStr());
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                CartManager.getInstance().clearCart("cartHttp");
                return super.onErrorr(result);
            }
        });
    }

    private void showPayingDialog() {
        // Each dialog gets a new checker bound to the current order's pay number.
        OrderStatusCallback statusCallback = new OrderStatusCallback(LessonApi.getInstance().checkPayStatus(order.getPayNumber())) {
            @Override
            public boolean isOrderPaid(JSONObject jObj) {
                // optInt yields 0 for a missing field, so only an explicit status of 1 counts as
                // paid; a null response counts as unpaid.
                return jObj != null && jObj.optInt("status") == 1;
            }
        };
        PayingDialog payingDialog = new PayingDialog(activity)
                .setResultChecker(statusCallback)
                .setListener(this);
        payingDialog.show();
    }

    @Override
    public void paySuccess() {
        // A launcher success leads to the polling dialog rather than closing the screen at once.
        showPayingDialog();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    @Override
    public void onPaySuccess() {
        ToastUtil.showToast(activity, R2.string.pay_success);
        // RESULT_OK tells the calling screen that the purchase went through.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.order_pay_failure);
        builder.setMessage(R.string.order_pay_failure_message);
        // A null listener means this button only closes the dialog.
        builder.setNegativeButton(R.string.order_pay_failure_order_list, null);
        builder.setPositiveButton(R.string.order_pay_failure_repay, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // paymentFlow is null when no launcher ran, and then the button only closes the
                // dialog.
                if (paymentFlow != null) paymentFlow.repay();
                dialog.dismiss();
            }
        });
        builder.show();
    }
}

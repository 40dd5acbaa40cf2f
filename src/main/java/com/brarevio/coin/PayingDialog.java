/*
 * Shows a loading dialog that polls an order's payment status until the order is paid or the
 * attempts run out. show() starts checkPayStatus, which sends the OrderStatusCallback's request
 * through the host BaseActivity. An unpaid, unparsable or failed answer starts a TimeoutThread; it
 * sleeps two seconds and posts to the handler, which calls checkPayStatus again. A paid answer
 * notifies the PaySuccessListener and dismisses the dialog. After 11 requests a timeout
 * AlertDialog is shown instead, and its positive button opens a fresh PayingDialog with the same
 * checker and listener.
 */
package com.brarevio.coin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.DensityUtils;

import com.brarevio.coin.widget.NBLayout;
import com.brarevio.coin.widget.OrderStatusCallback;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;
import cn.lanlarex.www.R;

public class PayingDialog extends Dialog {

    /**
     * Taken from the constructor's context, which must be a BaseActivity or the cast in initView
     * throws; it sends the status requests and hosts the timeout prompt.
     */
    private BaseActivity activity;

    /**
     * Must be set before show(), because checkPayStatus calls getRequest on it without a null
     * check.
     */
    private OrderStatusCallback resultChecker;

    /**
     * May stay null, since the paid branch checks it before calling it.
     */
    private PaySuccessListener listener;

    public interface PaySuccessListener {
        void onPaySuccess();
    }

    public PayingDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initView(context);
    }

    private void initView(Context context) {
        this.activity = (BaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_paying, null);
        NBLayout loadingLayout = (NBLayout) view.findViewById(R.id.urlayout);
        // 40dp is converted to pixels for the screen density before it is passed as the maximum
        // size.
        loadingLayout.setMaxSize(DensityUtils.dpToPx(context, 40.0F));
        loadingLayout.reset();
        ((TextView) view.findViewById(R.id.text)).setText(R.string.u_coin_paying);
        setContentView(view);
    }

    /**
     * Returns this so the setters can be chained before show(), as showTimeoutDialog does.
     */
    public PayingDialog setResultChecker(OrderStatusCallback checker) {
        this.resultChecker = checker;
        return this;
    }

    public PayingDialog setListener(PaySuccessListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // Set after showing, so a tap outside the dialog cannot close it while polling.
        setCanceledOnTouchOutside(false);
        // retryCount is not reset here, so showing the same instance a second time continues the
        // old count.
        checkPayStatus();
    }

    private int retryCount;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkPayStatus();
        }
    };

    private void checkPayStatus() {

        // give up after more than 10 status requests
        if (retryCount > 10) {
            // Trace: calls made with retryCount 0 through 10 each send a request, so 11 requests
            // go out and the 12th call ends up here. The prompt is opened before this dialog is
            // dismissed, and both use the same activity.
            showTimeoutDialog();
            dismiss();
            return;
        }
        retryCount++;
        activity.sendRequest(resultChecker.getRequest(), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject resultJson = NBSJSONObjectInstrumentation.init(result);
                    if (resultChecker.isOrderPaid(resultJson)) {
                        if (listener != null) {
                            listener.onPaySuccess();
                        }
                        PayingDialog.this.dismiss();
                    } else {
                        // Not paid yet, so wait and poll again; the count check above bounds how
                        // often this repeats.
                        new TimeoutThread().start();
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed as JSON is treated like an unpaid answer and
                    // retried.
                    new TimeoutThread().start();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean resultBean) {
                // A request error also schedules a retry, and it counts against the same limit.
                new TimeoutThread().start();
                return true;
            }
        });
    }

    /**
     * Waits two seconds, then asks for another status check while the dialog is still shown.
     */
    public class TimeoutThread extends Thread {
        @Override
        public void run() {
            try {
                sleep(2000L);
                // The isShowing check drops the retry if the dialog was dismissed during the
                // sleep, so a closed dialog stops polling.
                if (isAlive() && PayingDialog.this.isShowing()) {
                    handler.sendEmptyMessage(0);
                }
            } catch (InterruptedException e) {
                // An interrupted sleep posts nothing, so polling stops and the timeout prompt is
                // not shown.
                e.printStackTrace();
            }
        }
    }

    private void showTimeoutDialog() {
        // The negative button has a null listener, so choosing it only closes the prompt, and no
        // further polling happens.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.paying_timeout)
                .setPositiveButton(R.string.paying_timeout_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // The new instance starts with its own retryCount of 0, so
                                // choosing to retry allows another 11 requests.
                                PayingDialog payingDialog = new PayingDialog(activity)
                                        .setResultChecker(resultChecker)
                                        .setListener(listener);
                                payingDialog.show();
                                // GrowingIO tracking of the shown dialog
                                boolean handled = false;
                                if (VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V",
                                        "android/app/Dialog")) {
                                    VdsAgent.showDialog((Dialog) payingDialog);
                                    handled = true;
                                }
                                if (!handled && VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V",
                                        "android/widget/Toast")) {
                                    VdsAgent.showToast((Toast) (Object) payingDialog);
                                    handled = true;
                                }
                                if (!handled && VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V",
                                        "android/app/TimePickerDialog")) {
                                    VdsAgent.showDialog((TimePickerDialog) (Object) payingDialog);
                                    handled = true;
                                }
                                if (!handled && VdsAgent.isRightClass("com/brarevio/coin/PayingDialog", "show", "()V",
                                        "android/widget/PopupMenu")) {
                                    VdsAgent.showPopupMenu((PopupMenu) (Object) payingDialog);
                                }
                            }
                        }).setNegativeButton(R.string.paying_timeout_no, null).create();
        dialog.show();
        // GrowingIO tracking of the shown dialog
        boolean handled = false;
        if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }
}

/*
 * Collects PayResultListeners and passes one payment outcome on to them. Listeners are registered
 * before a payment, as PayLauncher.pay does. paySuccess or payFailure then calls every listener in
 * the order it was added and afterwards drops them all, so each registration hears at most one
 * result. handleResult turns a Ping++ activity result into one of these two calls, but only while
 * PayHandlerFactory reports enabled.
 */
package cn.lanlarex.www.pay;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PayResultDispatcher implements PayResultListener{

    private static volatile PayResultDispatcher instance;
    /**
     * Holds the listeners waiting for the next result; a listener added twice is called twice.
     */
    private ArrayList<PayResultListener> listeners = new ArrayList<>();

    private PayResultDispatcher() {
    }

    public static PayResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (PayResultDispatcher.class) {
                if (instance == null) {
                    instance = new PayResultDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public void paySuccess() {
        for (PayResultListener listener : listeners) {
            listener.paySuccess();
        }
        // Clearing after the loop, not inside it, lets every listener run; a listener must not
        // call addListener from within its callback, since the list is being iterated.
        clearListeners();
    }

    @Override
    public void payFailure() {
        for (PayResultListener listener : listeners) {
            listener.payFailure();
        }
        clearListeners();
    }


    /**
     * Takes the three arguments of an activity result and ignores any request code other than the
     * Ping++ payment one.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (!PayHandlerFactory.getInstance().isEnabled())
            return;
        if (requestCode == com.pingplusplus.android.Pingpp.REQUEST_CODE_PAYMENT) {

            // Result codes other than RESULT_OK produce no callback at all, so the registered
            // listeners stay in place for the next result.
            if (resultCode == Activity.RESULT_OK) {

                if (data != null && data.hasExtra("pay_result")) {

                    // "success" means the payment went through, any other value is a failure
                    String result = data.getExtras().getString("pay_result");
                    // The match ignores case: a pay_result of "SUCCESS" or "success" calls
                    // paySuccess, while "fail" or "cancel" calls payFailure.
                    if (result.equalsIgnoreCase("success")) {
                        paySuccess();
                    } else {
                        payFailure();
                    }
                } else {
                    // An OK result that carries no pay_result extra counts as a failure.
                    payFailure();
                }
            }
        }
    }
}

package cn.lanlarex.www.pay;

import android.app.Activity;

import cn.lanlarex.www.pay.channel.PayHandler;

/**
 * Starts a payment. Results arrive through PayResultDispatcher, not through this object.
 */
public class PayLauncher {

    private int channel;
    private String data;
    private Activity activity;

    public PayLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps channel and data so launch() can repeat the same payment. Each call builds a new
     * handler.
     */
    public void launch(int channel, String data) {
        this.channel = channel;
        this.data = data;
        createHandler(channel, data).pay();
    }

    /**
     * Adds to the global dispatcher, so the listener outlives this launcher until a result clears
     * it. Returns this for chaining.
     */
    public PayLauncher addListener(PayResultListener listener) {
        PayResultDispatcher.getInstance().addListener(listener);
        return this;
    }

    private PayHandler createHandler(int channel, String data) {
        return PayHandlerFactory.getInstance().createHandler(activity).createHandler(channel, data);
    }

    /**
     * Before any launch(int, String), this uses channel 0 and null data.
     */
    public void launch() {
        launch(channel, data);
    }

    private PayResultListener payResultListener;

    /**
     * The listener hears the outcome of every pay and repay started by this launcher.
     */
    public PayLauncher setPayResultListener(PayResultListener listener) {
        this.payResultListener = listener;
        return this;
    }

    /**
     * Registers the listener for this payment (the dispatcher forgets it after one result), then
     * launches.
     */
    public void pay(int channel, String data) {
        if (payResultListener != null) {
            addListener(payResultListener);
        }
        launch(channel, data);
    }

    /**
     * Pays again with the channel and data of the last payment.
     */
    public void repay() {
        pay(channel, data);
    }
}

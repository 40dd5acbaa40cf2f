package cn.lanlarex.www.result;

import android.content.Intent;

import cn.lanlarex.www.pay.PayResultDispatcher;

/**
 * Receives every activity result of the app's BaseActivity screens and passes it to the parts that
 * wait for one; today that is the payment result of the Ping++ pay screen.
 */
public class ActivityResultDispatcher {
    private static volatile ActivityResultDispatcher instance;

    private ActivityResultDispatcher() {
    }

    public static ActivityResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (ActivityResultDispatcher.class) {
                if (instance == null) {
                    instance = new ActivityResultDispatcher();
                }
            }
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayResultDispatcher.getInstance().handleResult(requestCode, resultCode, data);
    }
}

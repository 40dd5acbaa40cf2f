/*
 * Starts a Ping++ payment from a server-supplied string, first unwrapping it when it is a JSON
 * object that carries a payStr field.
 */
package cn.lanlarex.www.pay.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.pingplusplus.android.Pingpp;

import org.json.JSONException;
import org.json.JSONObject;

public class PingppPayChannel implements PayChannel {

    private final Activity activity;
    private final String payString;

    public PingppPayChannel(Activity activity, String payString) {
        this.activity = activity;
        this.payString = payString;
    }

    @Override
    public void pay() {
        Pingpp.createPayment(activity, extractPayStr(payString));
    }

    private String extractPayStr(String str) {
        if (TextUtils.isEmpty(str))
            return str;
        // {"payStr":"abc"} yields abc, plain text passes through unchanged, and unparsable JSON
        // falls back to the raw string. A payStr found only in a nested object gives an empty
        // string.
        if (str.startsWith("{") && str.contains("payStr")) {
            try {
                JSONObject json = new JSONObject(str);
                return json.optString("payStr");
            } catch (JSONException e) {
                e.printStackTrace();
                return str;
            }
        } else {
            return str;
        }
    }

}

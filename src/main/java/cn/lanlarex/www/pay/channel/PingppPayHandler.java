/*
 * Starts a Pingpp payment from an activity. It passes the raw payInfo, or, when payInfo is a JSON
 * object holding payStr, that inner string.
 */
package cn.lanlarex.www.pay.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.pingplusplus.android.Pingpp;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class PingppPayHandler implements PayHandler {

    private final Activity activity;
    private final String payInfo;

    public PingppPayHandler(Activity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void pay() {
        Pingpp.createPayment(activity, extractPayStr(payInfo));
    }

    /**
     * Only text that starts with { and contains payStr is parsed. {"payStr":"abc"} gives abc, and
     * a missing key gives "" through optString. On a parse error payInfo comes back unchanged
     * because the assignment never runs.
     */
    private String extractPayStr(String payInfo) {
        if (!TextUtils.isEmpty(payInfo) && payInfo.startsWith("{") && payInfo.contains("payStr")) {
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(payInfo);
                payInfo = object.optString("payStr");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payInfo;
    }
}

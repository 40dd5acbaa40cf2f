/*
 * Launches a WeChat payment from a JSON payload that holds the prepaid order fields, or shows a
 * blocking failure dialog. The constructor creates the SDK API bound to the activity. pay checks
 * that the WeChat app is installed and copies the payload keys into a PayReq. It then registers
 * the payload's app id and sends the request.
 */
package cn.lanlarex.www.pay.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.lanlarex.www.R;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：微信支付
 */
public class WeChatPayChannel implements PayChannel {

    private final Activity activity;
    private final IWXAPI api;
    private final String payInfo;

    public WeChatPayChannel(Activity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
        // Created with a null app id; the id is registered later in pay, from each payload.
        this.api = WXAPIFactory.createWXAPI(activity, null);
    }

    @Override
    public void pay() {
        if (api.isWXAppInstalled()) {
            try {
                // Missing keys become empty strings through optString. Malformed JSON is logged
                // and a failure dialog is shown.
                JSONObject json = new JSONObject(payInfo);
                PayReq req = new PayReq();
                req.appId = json.optString("appid");
                req.partnerId = json.optString("partnerid");
                req.prepayId = json.optString("prepayid");
                req.nonceStr = json.optString("noncestr");
                req.timeStamp = json.optString("timestamp");
                // The JSON key is package, which is a reserved word in Java, hence the field name
                // packageValue.
                req.packageValue = json.optString("package");
                req.sign = json.optString("sign");
                // Registering here, before sendReq, ties the API to the app id carried by this
                // payload.
                api.registerApp(req.appId);
                api.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
                showFailureDialog(activity.getString(R.string.order_pay_failure_message));
            }
        } else {
            showFailureDialog(activity.getString(R.string.order_pay_wx_not));
        }
    }


    /**
     * Non-cancelable, so back presses and outside taps do not close it. Its single button has an
     * empty listener and only dismisses the dialog.
     */
    void showFailureDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.order_pay_failure)) ;
        builder.setMessage(msg);
        builder.setNegativeButton(activity.getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}

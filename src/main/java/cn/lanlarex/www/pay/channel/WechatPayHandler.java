/*
 * Sends a WeChat payment request built from a JSON payInfo string, after checking that WeChat is
 * installed and supports a high enough API level. The IWXAPI is created without an app id and
 * registered with the appid from payInfo just before the request. Each failure path shows the same
 * non-cancelable failure dialog with its own message, and none of them sends a request. The
 * failure paths are: WeChat not installed, API level too old, or payInfo not parsing as JSON.
 */
package cn.lanlarex.www.pay.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import cn.lanlarex.www.pay.R;

@NBSInstrumented
public class WechatPayHandler implements PayHandler {
    private final Activity activity;
    private final String payInfo;
    private final IWXAPI wxApi;

    /**
     * The null app id leaves registration to pay, once payInfo has been parsed.
     */
    public WechatPayHandler(final Activity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
        wxApi = WXAPIFactory.createWXAPI(activity, null);
    }

    @Override
    public void pay() {
        int errorMes;
        // Checks run in order, installation first and then API level, so an older WeChat never
        // reaches JSON parsing.
        if (!wxApi.isWXAppInstalled()) {
            errorMes = R.string.order_pay_wx_not;
            showFailureDialog(activity.getString(errorMes));
        } else {
            if ((wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
                try {
                    // Each PayReq field is copied from a lowercase key of payInfo; optString gives
                    // an empty string for a missing key, so a partial object still sends a request
                    // instead of failing here.
                    JSONObject obj = NBSJSONObjectInstrumentation.init(payInfo);
                    PayReq payReq = new PayReq();
                    payReq.appId = obj.optString("appid");
                    payReq.partnerId = obj.optString("partnerid");
                    payReq.prepayId = obj.optString("prepayid");
                    payReq.nonceStr = obj.optString("noncestr");
                    payReq.timeStamp = obj.optString("timestamp");
                    payReq.packageValue = obj.optString("package");
                    payReq.sign = obj.optString("sign");
                    // Registers with the appid taken from payInfo before sending, since the API
                    // object was created with a null app id.
                    wxApi.registerApp(payReq.appId);
                    wxApi.sendReq(payReq);
                } catch (JSONException e) {
                    // Malformed payInfo is logged and a failure dialog is shown; no request is sent.
                    e.printStackTrace();
                    showFailureDialog(activity.getString(R.string.order_pay_failure_message));
                }
            } else {
                errorMes = R.string.order_pay_wx_not2;
                showFailureDialog(activity.getString(errorMes));
            }
        }
    }

    /**
     * Shows the failure title and msg with a single button. setCancelable(false) stops back
     * presses and outside taps from closing the dialog, so the button is the way out, and its
     * listener only reports the click to the analytics agent.
     */
    void showFailureDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.order_pay_failure));
        builder.setMessage(msg);
        builder.setNegativeButton(activity.getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                VdsAgent.onClick(this, dialogInterface, i);
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // analytics SDK hooks for the shown window
        boolean tracked = false;
        // The agent checks run in order, and the tracked flag stops the chain after the first
        // match, so at most one hook receives the dialog.
        if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog(dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }


}

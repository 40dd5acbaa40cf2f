/*
 * A web page activity that also receives payment results. onCreate registers it as the callback of
 * a PayHelper, so the helper's success and failure calls arrive in paySuccess and payFailure. On
 * success it reports the payment number to the rental check endpoint, marks the saved user as a
 * member, and replaces this screen with a new instance showing the member success URL. On failure
 * it shows a dialog whose two buttons either step the web view back one page or only close the
 * dialog.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.utility.WebActivity;

import java.util.Map;

public class MemberCenterActivity extends WebActivity implements PayCallback {
    private PayHelper presenter;
    private static final String TAG2 = MemberCenterActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity for both payment results, and keeps the helper in a field for
        // the life of the screen.
        presenter = new PayHelper(this).setPayCallback(this);
    }

    /**
     * Sends the payment number, added to the common request parameters, to the rental payment
     * check. The reply is ignored, so nothing in the success flow waits for it or depends on it.
     */
    private void submitPayNumber(String payNumber) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("payNumber", payNumber);
        requestData(RentManager.getInstance().checkRentPaying(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
            }
        });
    }

    @Override
    public void paySuccess() {
        // This outcome carries no order or payment number; otherwise the success flow is the route's.
        onPaySuccess(null, null);
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    @Override
    public void onPaySuccess(String orderNo, String payNumber) {
        submitPayNumber(payNumber);
        LanlaRexApp.showToastMessage(this.getString(R.string.pay_success));
        // The member flag is set on the stored user and saved back, so later reads of UserVo see
        // the membership.
        UserVo user = UserVo.get(this);
        user.setMember(true);
        UserVo.save(MemberCenterActivity.this, user);

        // The success page opens in a new instance of this same activity with sharing turned off.
        // finish() then removes the paying screen, so back does not return to it.
        Intent intent = new Intent(this, MemberCenterActivity.class);
        intent.putExtra("url", UrlConfig.memberSuccessUrl);
        intent.putExtra("isShare", false);
        startActivity(intent);

        finish();
    }

    public void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.order_pay_failure));
        builder.setMessage(this.getString(R.string.order_pay_failure_message));
        builder.setNegativeButton(this.getString(R.string.order_pay_failure_order_list),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Steps the embedded web view back one page instead of leaving the
                        // activity.
                        MemberCenterActivity.this.webFragment.getWebView().goBack();
                    }
                });

        builder.setPositiveButton(this.getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only closes the dialog and leaves the web page as it was.
                dialogInterface.dismiss();
            }
        });

        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

    }
}

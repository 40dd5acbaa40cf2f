/*
 * Password-reset screen: the user enters a phone number, a new password twice and a security code.
 * onClick routes the two buttons to requestCodeAndCountDown and submitReset, and each ApiRequest
 * callback posts to handler, which shows an error for message 1 or shows a success message and
 * closes for message 2.
 */
package cn.lanlarex.www.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.ValidateUtils;

import com.pccw.gzmobile.util.UiTimer;
import com.pccw.gzmobile.app.LifecycleHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFindPasswordActivity extends LanlaRexBaseActivity implements View.OnClickListener {
    Button getCodeButton;
    /**
     * Seconds left before the code button is enabled again; set by requestCodeAndCountDown and
     * decremented by its timer runnable.
     */
    int countdown;
    /**
     * Message 1 shows obj as the error text, and obj is null after a network error or an
     * unreadable reply; message 2 shows the reset-complete text and finishes the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showErrorToast(UserFindPasswordActivity.this, (String) msg.obj);
                    break;
                case 2:
                String findpassword_complete_reset_password = getResources().getString(R.string.find_password_complete_reset_password);
                    showErrorToast(UserFindPasswordActivity.this, findpassword_complete_reset_password);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_find_password_layout);
        getCodeButton = (Button) findViewById(R.id.lfp_get_security_btn);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.lfp_commit_btn).setOnClickListener(this);
        setMiddleTitle(getString(R.string.login_reset_password));
    }

    // Requests a security code and counts down before it can be requested again
    private void requestCodeAndCountDown() {
        requestSecurityCode();
        getCodeButton.setEnabled(false);
        // Example: it starts at 50, the first tick after one second shows 49, and the fiftieth
        // tick reaches 0 and restores the label and button.
        countdown = 50;
        getCodeButton.setText(countdown + "");
        // Final so the runnable can cancel its own timer when the count runs out.
        final UiTimer timer = new UiTimer(true);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                countdown--;
                getCodeButton.setText(countdown + "");
                if (countdown <= 0) {
                    getCodeButton.setText(R.string.com_get_security_code);
                    getCodeButton.setEnabled(true);
                    timer.cancel();
                }
            }
        };
        // The first run comes after a one-second delay, then one run every second.
        timer.schedule(r, 1000L, 1000L);
    }

    /**
     * Checks run in order (phone format, password format, matching passwords) and the first
     * failure shows a toast and stops; the security code is sent without local checks.
     */
    private void submitReset() {
        String username = ((EditText) findViewById(R.id.lfp_username_et)).getText().toString();
        String password = ((EditText) findViewById(R.id.lfp_password_et)).getText().toString();
        String repassword = ((EditText) findViewById(R.id.lfp_password_again_et)).getText().toString();
        String seccode = ((EditText) findViewById(R.id.lfp_secutity_code_et)).getText().toString();
        if (!ValidateUtils.isPhoneNumber(username)) {
            showErrorToast(UserFindPasswordActivity.this, getString(R.string.phone_format_hint));
            return;
        }
        if (!ValidateUtils.isValidPassword(password)) {
            showErrorToast(UserFindPasswordActivity.this, getString(R.string.password_format_hint));
            return;
        }
        if (!password.equals(repassword)) {
            String findpassword_password_not_same = getResources().getString(R.string.find_password_password_not_same);
            super.showErrorToast(UserFindPasswordActivity.this, findpassword_password_not_same);
            return;
        }
        ApiRequest api = new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.obtainMessage(1, null).sendToTarget();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    String errorCode = json.getString("errorCode");
                    // Both "status" and "errorCode" must be present; if "errorCode" is missing,
                    // even a "Y" reply throws and ends as message 1 with null.
                    if ("Y".equals(status)) {
                        handler.obtainMessage(2).sendToTarget();
                    } else {
                        handler.obtainMessage(1, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(1, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        });
        api.resetPassword(LifecycleHelper.getClientId(this), username, password, seccode);
    }

    /**
     * Sends the phone number without validation; only failures are reported, and the countdown
     * runs whatever the result.
     */
    private void requestSecurityCode() {
        String username = ((EditText) findViewById(R.id.lfp_username_et)).getText().toString();
        ApiRequest api = new ApiRequest(this, new ResponseCallback() {

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(1, null).sendToTarget();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    String errorCode = json.getString("errorCode");
                    if (!"Y".equals(status)) {
                        handler.obtainMessage(1, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(1, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        });
        api.getSecurityCode(LifecycleHelper.getClientId(this), username);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lfp_commit_btn:
                submitReset();
                break;
            case R.id.lfp_get_security_btn:
                requestCodeAndCountDown();
                break;
            default:
                break;
        }
    }
}

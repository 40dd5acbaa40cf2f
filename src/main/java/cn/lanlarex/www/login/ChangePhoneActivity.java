/*
 * Changes the signed-in user's phone number in two steps. The get-code button sends a security
 * code to the typed number through requestSecurityCode and locks itself for a 50-tick countdown
 * driven by a ScheduledTimer. The change button validates the number and the code, then calls
 * ApiRequest.changePhone with the stored oauth token and several UserInfo values. The request
 * callbacks report only by posting numbered messages to handler, which shows toasts and, on
 * success, sets RESULT_OK and finishes. The countdown and button fields are shared between
 * startCountdown and its timer task.
 */
package cn.lanlarex.www.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.ValidateUtils;

import com.pccw.gzmobile.timer.ScheduledTimer;
import com.pccw.gzmobile.app.LifecycleHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends LanlaRexBaseActivity implements View.OnClickListener
{

    /**
     * Assigned in bindViews, which onCreate calls, so it is non-null only after onCreate has run;
     * startCountdown and its timer task both use it.
     */
    Button securityCodeButton;
    int countdown;
    /**
     * A what of 1 carries errors from the code request and 3 carries errors from the change
     * request, both as a possibly null string in obj; only 2 closes the screen.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1://error 
                showErrorToast(ChangePhoneActivity.this, (String)msg.obj);
                break;
            case 2://success
                String add_ok=ChangePhoneActivity.this.getResources().getString(R.string.phone_change_hint);
                showErrorToast(ChangePhoneActivity.this, add_ok);
                setResult(RESULT_OK);
                finish();
                break;
            case 3://error 
                showErrorToast(ChangePhoneActivity.this, (String)msg.obj);
                break;
            default:
                break;
            }
        };
    };


    private void bindViews(){
        securityCodeButton= (Button)findViewById(R.id.user_get_security_btn);
        securityCodeButton.setOnClickListener(this);
        findViewById(R.id.user_phone_change_btn).setOnClickListener(this);
    }

    private void requestSecurityCode(){
        String phone=((EditText)findViewById(R.id.user_telephone_et)).getText().toString();
        // Only failures are reported: a reply with status Y posts nothing, so the user sees no
        // confirmation that the code was sent.
        new ApiRequest(this, new ResponseCallback() {

            @Override
            public void onFailure(Exception exception) {
                handler.obtainMessage(1, null).sendToTarget();
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody);
                    String status=json.getString("status");
                    String errorCode=json.getString("errorCode");
                    if(!"Y".equals(status)){
                        handler.obtainMessage(1, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(1, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        }).sendSecurityCode(LifecycleHelper.getKey(this), phone);
    }
    // validates the new phone number and security code, then submits the phone change
    protected void submitPhoneChange() {
        String oauth_token=AppUtils.getString(AppUtils.KEY_OAUTH_TOKEN);
        String userid=UserInfo.getInstance().getExpiresIn();
        EditText phone= (EditText) findViewById(R.id.user_telephone_et);
        EditText code= (EditText) findViewById(R.id.user_security_code_et);
        String phone_no=phone.getText().toString();
        String code_no=code.getText().toString();
        // The phone format is checked before the code, so when both are wrong only the phone hint
        // appears. TextUtils.isEmpty treats both null and zero length as empty.
        if(!ValidateUtils.isValidPhone(phone_no)){
            showErrorToast(this, this.getString(R.string.phone_format_hint));
        }else if(TextUtils.isEmpty(code_no)){
            showErrorToast(this,this.getString(R.string.verify_code_format_hint));
        }else{
            new ApiRequest(this, new ResponseCallback() {
                @Override
                public void onFailure(Exception exception) {
                    handler.obtainMessage(3, null).sendToTarget();
                }
                @Override
                public void onSuccess(String responseBody) {
                    try {
                        JSONObject json = new JSONObject(responseBody);
                        String status=json.getString("status");
                        String errorCode=json.getString("errorCode");
                        if("Y".equals(status)){
                            handler.obtainMessage(2).sendToTarget();
                        }else{
                            handler.obtainMessage(3, errorCode).sendToTarget();
                        }
                    } catch (JSONException e) {
                        handler.obtainMessage(3, null).sendToTarget();
                        e.printStackTrace();
                    }
                }
            }).changePhone(oauth_token,userid,UserInfo.getInstance().getMsg(), phone_no,UserInfo.getInstance().getPfKey(),UserInfo.getInstance().getUserId(),code_no,UserInfo.getInstance().getMobile());
        }
    }

    void startCountdown(){
        // The code request goes out before any check on the typed number, and the button is
        // disabled whether or not that request later fails.
        requestSecurityCode();
        securityCodeButton.setEnabled(false);
        countdown=50;
        securityCodeButton.setText(countdown+"");
        final ScheduledTimer timer=new ScheduledTimer(true);
        // Each tick lowers countdown and shows it, so starting from 50 the label reads 49, 48 and
        // so on. On the tick that reaches 0, the default label returns, the button is re-enabled
        // and the timer is cancelled and released.
        timer.schedule(new Runnable()
        {
            @Override
            public void run()
            {
                countdown--;
                securityCodeButton.setText(countdown+"");
                if(countdown<=0){
                    securityCodeButton.setText(R.string.com_get_security_code);
                    securityCodeButton.setEnabled(true);
                    timer.cancel();
                    timer.release();
                }
            }

        },1000,1000);
    }

    @Override
    public void onClick(View v)
    {
        // Views other than the two registered buttons fall through the switch and do nothing.
        switch(v.getId()){
        case R.id.user_get_security_btn:
            startCountdown();
            break;
        case R.id.user_phone_change_btn:
            submitPhoneChange();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_change_lo);
        bindViews();
        setMiddleTitle(getString(R.string.change_phone));
    }


}

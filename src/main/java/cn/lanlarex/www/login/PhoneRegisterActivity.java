/*
 * Registers a new account by phone number or, when opened with third-party extras, binds a
 * third-party login to a phone account instead. onCreate reads the mode and the third-party source
 * and info from the intent extras. The register button then branches on that mode between
 * registerWithPhone and bindThirdPartAccount. The get-code button sends a security code and runs a
 * 50-tick countdown that keeps itself disabled. Request callbacks report through numbered messages
 * to handler, which shows toasts and, for what 2, closes the screen.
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
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.ValidateUtils;

import com.pccw.gzmobile.timer.ScheduledTimer;
import com.pccw.gzmobile.app.LifecycleHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneRegisterActivity extends LanlaRexBaseActivity implements View.OnClickListener
{
    
    Button securityCodeButton;
    int countdown;
    /**
     * Set from the intent extras in onCreate. It stays false when there are no extras or no
     * BUN_THIRD_IS_THIRD_PART key, which selects plain phone registration.
     */
    private boolean isThirdPart;
    /**
     * Both third-party values are null when there are no extras, and they are passed to
     * bindThirdPartAccount exactly as received.
     */
    private String thirdPartSource;
    private String thirdPartInfo;
    
    /**
     * A what of 1 reports code-request errors and 3 reports registration or binding errors. A what
     * of 2 toasts whatever obj holds and closes the screen without setting a result.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1://error 
                showErrorToast(PhoneRegisterActivity.this, (String)msg.obj);
                break;
            case 2://success
                showErrorToast(PhoneRegisterActivity.this, (String)msg.obj);
                finish();
                break;
            case 3://error 
                showErrorToast(PhoneRegisterActivity.this, (String)msg.obj);
                break;
            default:
                break;
            }
        };
    };
    
    private void bindViews(){
        securityCodeButton= (Button)findViewById(R.id.loreg_get_security_btn);
        securityCodeButton.setOnClickListener(this);
        findViewById(R.id.loreg_register_btn).setOnClickListener(this);
    }
    // binds the third-party login to the entered phone account
    private void bindThirdPartAccount()
    {
        String phone = ((EditText) findViewById(R.id.loreg_telephone_et)).getText().toString();
        String pwd = ((EditText) findViewById(R.id.loreg_password_et)).getText().toString();
        String code = ((EditText) findViewById(R.id.loreg_security_code_et)).getText().toString();
        // Only the phone and the password are checked here; the security code is sent as typed,
        // even if it is empty.
        if(!ValidateUtils.isValidPhone(phone))
        {
            showErrorToast(this, this.getString(R.string.phone_format_hint));
        }
        else if(!ValidateUtils.isValidPassword(pwd))
        {
            showErrorToast(this, this.getString(R.string.password_format_hint));
        }
        else
        {
            new ApiRequest(this, new ResponseCallback()
            {
                @Override
                public void onFailure(Exception exception)
                {
                    handler.obtainMessage(3, null).sendToTarget();
                }

                @Override
                public void onSuccess(String responseBody)
                {
                    try
                    {
                        JSONObject json = new JSONObject(responseBody);
                        String status = json.getString("status");
                        String errorCode = json.getString("errorCode");
                        if ("Y".equals(status))
                        {
                            // On success the oauth_token inside results is stored in AppUtils
                            // under KEY_OAUTH_TOKEN. A reply without results or oauth_token
                            // throws, and it is reported as an error instead.
                            String oauth_token = json.getJSONObject("results").getString("oauth_token");
                            AppUtils.putString(AppUtils.KEY_OAUTH_TOKEN, oauth_token);
                            // No obj is attached, so the what 2 toast receives null rather than a
                            // server message.
                            handler.obtainMessage(2).sendToTarget();
                        }
                        else
                        {
                            handler.obtainMessage(3, errorCode).sendToTarget();
                        }
                    }
                    catch (JSONException e)
                    {
                        handler.obtainMessage(3, null).sendToTarget();
                        e.printStackTrace();
                    }
                }
            }).bindThirdPartAccount(thirdPartSource, thirdPartInfo, phone, pwd, code);
        }
    }
    private void requestSecurityCode(){
        String phone=((EditText)findViewById(R.id.loreg_telephone_et)).getText().toString();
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
                    // Only failures are reported; a successful send posts nothing.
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
    private void registerWithPhone(){
        String phone=((EditText)findViewById(R.id.loreg_telephone_et)).getText().toString();
        String pwd=((EditText)findViewById(R.id.loreg_password_et)).getText().toString();
        String code=((EditText)findViewById(R.id.loreg_security_code_et)).getText().toString();
        
        if(!ValidateUtils.isValidPhone(phone))
        {
            showErrorToast(this, this.getString(R.string.phone_format_hint));
        }
        else if(!ValidateUtils.isValidPassword(pwd))
        {
            showErrorToast(this, this.getString(R.string.password_format_hint));
        }
        else
        {
            new ApiRequest(this, new ResponseCallback()
            {
                @Override
                public void onFailure(Exception exception)
                {
                    handler.obtainMessage(3, null).sendToTarget();
                }

                @Override
                public void onSuccess(String responseBody)
                {
                    try
                    {
                        JSONObject json = new JSONObject(responseBody);
                        String status = json.getString("status");
                        String errorCode = json.getString("errorCode");
                        if ("Y".equals(status))
                        {
                            // The results value is passed as obj, so after registration the toast
                            // shows the server's results text before the screen closes.
                            String results = json.getString("results");
                            handler.obtainMessage(2, results).sendToTarget();
                        }
                        else
                        {
                            handler.obtainMessage(3, errorCode).sendToTarget();
                        }
                    }
                    catch (JSONException e)
                    {
                        handler.obtainMessage(3, null).sendToTarget();
                        e.printStackTrace();
                    }
                }
            }).registerByPhone(LifecycleHelper.getKey(this), phone, pwd, code);
        }
    }
    
    void startCountdown(){
        // The code request is sent before the phone number is validated, and the button is
        // disabled whatever the outcome of that request.
        requestSecurityCode();
        securityCodeButton.setEnabled(false);
        countdown=50;
        securityCodeButton.setText(countdown+"");
        final ScheduledTimer timer=new ScheduledTimer(true);
        // Starting at 50, each tick decrements the value and shows it: 49, 48 and so on. On the
        // tick that reaches 0, the default label is restored, the button is re-enabled and the
        // timer is cancelled and released, so about 50 ticks run per request.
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
        switch(v.getId()){
        case R.id.loreg_get_security_btn:
            startCountdown();
            break;
        case R.id.loreg_register_btn:
            // The mode chosen in onCreate decides which request the register button makes. Both
            // paths check the phone and the password the same way.
            if(isThirdPart)
            {
                bindThirdPartAccount();
            }
            else
            {
                registerWithPhone();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_phone_register_layout);
        // getExtras returns null when the intent carries no extras, which leaves the mode fields
        // at their defaults.
        Bundle bun = this.getIntent().getExtras();
        if (bun != null)
        {
            isThirdPart = bun.getBoolean("BUN_THIRD_IS_THIRD_PART");
            thirdPartSource = bun.getString("BUN_THIRD_PART_LOGIN_SOURCE");
            thirdPartInfo = bun.getString("BUN_THIRD_PART_LOGIN_INFO");
        }
        bindViews();
        setMiddleTitle(getString(R.string.login_phone_regster_new));
        
    }

    
}

/*
 * Drives the login screen: a username and password login, links to registration and password
 * recovery, and third-party login buttons whose methods are inherited from ThirdPartLoginActivity.
 * On success, password login and profile fetching store the JSON reply through
 * LoginSession.setQqSession, then post numbered messages to loginHandler. The handler shows
 * toasts, sets the result and closes the screen. For a third-party login, onThirdPartyLogin asks
 * the server whether an account exists and stores the returned oauth token in AppUtils. Only after
 * that does it call fetchProfile, which reads the token back.
 */
package cn.lanlarex.www.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.lanlarex.www.R;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends ThirdPartLoginActivity implements View.OnClickListener
{
    public static int REQUEST_CODE_SINA = 110;
    public static int REQUEST_CODE_QQ = 111;
    public static int REQUEST_CODE_WX = 112;
    public static int REQUEST_CODE_REGISTER = 113;
    protected static final String TAG2 = LoginActivity.class.getSimpleName();
    /**
     * A what of 1 shows an error string from obj, which may be null, and 2 sets RESULT_OK and
     * closes the screen. A what of 3 stores the token in obj as the UserInfo access token and sets
     * RESULT_OK, then falls into default without calling finish.
     */
    Handler loginHandler=new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                showErrorToast(LoginActivity.this, (String)msg.obj);
                break;
            case 2://success
                showErrorToast(LoginActivity.this, getString(R.string.login_login));
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                UserInfo.getInstance().setAccessToken((String)msg.obj);
                showErrorToast(LoginActivity.this, getString(R.string.login_login));
                setResult(RESULT_OK);
            default:
                break;
            }
        };
    };
    /**
     * Wires every button and link of the login layout to this activity's onClick. onCreate calls
     * it after setContentView, since findViewById needs the layout inflated first.
     */
    private void loadQqUserInfo(){
        (findViewById(R.id.login_login_btn)).setOnClickListener(this);
        (findViewById(R.id.login_register_txt)).setOnClickListener(this);
        (findViewById(R.id.login_find_password_txt)).setOnClickListener(this);
        (findViewById(R.id.login_sina_login_btn)).setOnClickListener(this);
        (findViewById(R.id.login_qq_login_btn)).setOnClickListener(this);
        (findViewById(R.id.login_wx_login_btn)).setOnClickListener(this);
    }
    private void loginWeibo(){
        final EditText token_no= (EditText) findViewById(R.id.login_password_et);
        final EditText code= (EditText) findViewById(R.id.login_username_et);
        String password = token_no.getText().toString();
        String username = code.getText().toString();
        // The fields are sent without local checks, password first and username second. On status
        // Y the whole reply goes to LoginSession.setQqSession before what 2 closes the screen.
        new ApiRequest(this, new ResponseCallback() {

            @Override
            public void onFailure(Exception exception) {
                loginHandler.obtainMessage(1, null).sendToTarget();
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody);
                    String status=json.getString("status");
                    String errorCode=json.getString("errorCode");
                    if("Y".equals(status)){
                        LoginSession.setQqSession(json);
                        loginHandler.obtainMessage(2).sendToTarget();
                    }else{
                        loginHandler.obtainMessage(1, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    loginHandler.obtainMessage(1, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        }).login(password,username);
    }
    @Override
    protected void onThirdPartyLogin(final String source, final String tokenId)
    {
        new ApiRequest(LoginActivity.this, new ResponseCallback() {

            @Override
            public void onSuccess(String jsonRespBody) {
                Log.d(TAG2, "our API ThirdPartLoginRequest response received");
                try {
                    JSONObject responseBody = new JSONObject(jsonRespBody);
                    // This reply is judged by results.exist_account rather than by a status field.
                    // Y means an account exists and its oauth_token is used to load the profile;
                    // anything else goes to fetchWeixinUserInfo with the same source and tokenId.
                    if ("Y".equals(responseBody.getJSONObject("results").getString("exist_account"))) {
                        String oauth_token = responseBody.getJSONObject("results")
                            .getString("oauth_token");
                        // This must be stored before fetchProfile, which reads the token back
                        // from AppUtils.
                        AppUtils.putString(AppUtils.KEY_OAUTH_TOKEN, oauth_token);
                        fetchProfile(source);
                    }else{
                        fetchWeixinUserInfo(source, tokenId);
                    }
                } catch (JSONException e) {
                    loginHandler.obtainMessage(1, null).sendToTarget();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Exception exception)
            {
                loginHandler.obtainMessage(1, null).sendToTarget();
            }
        }).thirdPartyLogin(source, tokenId);
    }
    protected void fetchWeixinUserInfo(final String source, final String tokenId)
    {
        Log.d(TAG2, "bindOrRegThirdPartAccount():::" + source);
    }
    protected void fetchProfile(final String source)
    {
        ApiRequest request = new ApiRequest(this, new ResponseCallback() {

            @Override
            public void onFailure(Exception exception) {
                loginHandler.obtainMessage(1, null).sendToTarget();
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody);
                    String status=json.getString("status");
                    String errorCode=json.getString("errorCode");
                    if("Y".equals(status)){
                        LoginSession.setQqSession(json);
                        // The token sent with message 3 is read again from AppUtils, the same
                        // value stored in onThirdPartyLogin, so the handler can copy it into
                        // UserInfo.
                        loginHandler.obtainMessage(3, AppUtils.getString(AppUtils.KEY_OAUTH_TOKEN)).sendToTarget();
                    }else{
                        loginHandler.obtainMessage(1, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    loginHandler.obtainMessage(1, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        });
        // uses the oauth token stored by the third-party login
        String accessToken = AppUtils.getString(AppUtils.KEY_OAUTH_TOKEN);
        request.fetchUserInfo(accessToken);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 together with RESULT_OK is acted on. It posts what 3 so the stored
        // token reaches UserInfo, then finishes here because the what 3 case does not call finish
        // itself.
        if(5==requestCode && resultCode==RESULT_OK)
        {
            loginHandler.obtainMessage(3, AppUtils.getString(AppUtils.KEY_OAUTH_TOKEN)).sendToTarget();
            finish();
        }
    }
    @Override
    public void onClick(View v)
    {
        Intent intent =null;
        switch(v.getId()){
        case R.id.login_login_btn:
            loginWeibo();
            break;
        case R.id.login_register_txt:
            intent = new Intent();
            // The register and find-password screens are started with FLAG_ACTIVITY_NEW_TASK
            // through startActivity without a request code, so their results never reach
            // onActivityResult here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(LoginActivity.this, PhoneRegisterActivity.class);
            startActivity(intent);
            break;
        case R.id.login_find_password_txt:
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(LoginActivity.this, UserFindPasswordActivity.class);
            startActivity(intent);
            break;
        case R.id.login_sina_login_btn:
            initWeibo();
            break;
        case R.id.login_qq_login_btn:
            loginWithQq();
            break;
        case R.id.login_wx_login_btn:
            loginWeixin();
            break;
        }
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_login_layout);
        loadQqUserInfo();
        setMiddleTitle(getString(R.string.login_login));
    }
}

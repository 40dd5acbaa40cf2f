/*
 * Lets the user change their password. The submit button runs submitPasswordChange, which checks
 * the three fields locally and then sends the old and new passwords with the stored oauth token
 * through ApiRequest.changePassword. The reply callback only parses the JSON and posts a numbered
 * message to handler. The handler does the toasting for the reply, sets the result and closes the
 * screen.
 */
package cn.lanlarex.www.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for changing the signed-in user's password. Request callbacks never touch the UI
 * directly; they post to handler, which shows the toast and closes the screen.
 */
public class ChangePasswordActivity extends LanlaRexBaseActivity {
	
	
	    /**
	     * Created without a Looper argument, so it binds to the looper of the thread that builds
	     * the activity, which is the main thread. A what of 1 shows the error string in obj, 2
	     * reports success and closes the screen, and any other value is ignored.
	     */
	    Handler handler=new Handler(){
	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	            case 1://error 
	                showErrorToast(ChangePasswordActivity.this, (String)msg.obj);
	                break;
	            case 2://success
	                String add_ok=ChangePasswordActivity.this.getResources().getString(R.string.find_password_complete_reset_password);
	                showErrorToast(ChangePasswordActivity.this, add_ok);
	                // RESULT_OK lets a caller that started this screen for a result see that the
	                // change went through, and it has to be set before finish for the caller to
	                // receive it.
	                setResult(RESULT_OK);
	                finish();
	                break;
	            default:
	                break;
	            }
	        };
	    };

	
	private void bindViews(){
		findViewById(R.id.user_info_change_psw_submit_bt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	submitPasswordChange();
            }
        });
	}
	/**
     * Checks the old and new password formats and that the new password matches its confirmation,
     * then submits the password change.
     * */
    protected void submitPasswordChange() {
        EditText old_psw= (EditText) findViewById(R.id.change_psw_old_et);
        EditText new_psw_confrim= (EditText) findViewById(R.id.change_psw_new_et);
        EditText confirm_et=(EditText)findViewById(R.id.change_psw_new_confirm_et);
        String newPsw=new_psw_confrim.getText().toString();
        String confirmnew=confirm_et.getText().toString();
        String oauth_token=AppUtils.getString(AppUtils.KEY_OAUTH_TOKEN);
        String userid=UserInfo.getInstance().getExpiresIn();
        String oldPsw = old_psw.getText().toString();
        // The old and the new password must both pass the format check before the equality test
        // runs, and if either fails the user gets the single format hint below.
        if(ValidateUtils.isValidPassword(oldPsw)&& ValidateUtils.isValidPassword(newPsw)){
        	// equals is exact and case-sensitive, so "abc1" and "ABC1" count as different; on a
        	// mismatch nothing is sent.
        	if(!newPsw.equals(confirmnew)){
        		showErrorToast(this, this.getString(R.string.find_password_password_not_same));
        	}else{
                new ApiRequest(this, new ResponseCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        handler.obtainMessage(1, null).sendToTarget();
                    }
                    @Override
                    public void onSuccess(String responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody);
                            // getString throws JSONException when a key is absent, so the reply
                            // must carry both status and errorCode, or it ends in the catch branch
                            // as an error with no message.
                            String status=json.getString("status");
                            String errorCode=json.getString("errorCode");
                            if("Y".equals(status)){
                                handler.obtainMessage(2).sendToTarget();
                            }else{
                                handler.obtainMessage(1, errorCode).sendToTarget();
                            }
                        } catch (JSONException e) {
                            handler.obtainMessage(1, null).sendToTarget();
                            e.printStackTrace();
                        }
                    }
                }).changePassword(oauth_token,userid,oldPsw, newPsw);	
        	}
        }else{
        	showErrorToast(this, getString(R.string.password_format_hint));
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password_lo);
		setMiddleTitle(getString(R.string.user_info_change_psw));
		bindViews();
	}
	
}

/*
 * Settings screen that routes every row's tap through one onClick switch. The personal data, phone
 * number and password rows open their screen only when UserInfo reports a login; otherwise they
 * open LoginActivity with request code 6. The feedback row calls openLogin instead. About us
 * fetches the page path from the server and opens it in a web screen, and the FAQ row opens
 * ProblemActivity. Logout ends the session and overwrites the stored token. The notice row flips a
 * local flag and its icon, and a text view shows the installed versionName.
 */
package cn.lanlarex.www.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.common.CommentWebActivity;
import cn.lanlarex.www.login.ChangePasswordActivity;
import cn.lanlarex.www.login.ChangePhoneActivity;
import cn.lanlarex.www.login.LoginActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.AboutResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;

/**
 *  个人中心－设置主页面
 */
public class SettingActivity extends LanlaRexBaseActivity implements View.OnClickListener {

	/**
	 * Flipped on each tap of the notice row; the switch icon is swapped to match, and
	 * applyNoticeState receives the new value.
	 */
	private boolean noticeEnabled = true;

	private ImageView switchIcon;

	private void applyNoticeState(boolean s) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		setMiddleTitle(getString(R.string.setting_title));

		switchIcon = (ImageView) findViewById(R.id.setting_message_notice_switch);
		findViewById(R.id.setting_message_notice).setOnClickListener(this);
		findViewById(R.id.setting_personal_data).setOnClickListener(this);
		findViewById(R.id.setting_change_bound_phone_number).setOnClickListener(this);
		findViewById(R.id.setting_change_password).setOnClickListener(this);
		findViewById(R.id.setting_suggest_feedback).setOnClickListener(this);
		findViewById(R.id.setting_about_us).setOnClickListener(this);
		findViewById(R.id.setting_faq).setOnClickListener(this);
		findViewById(R.id.setting_clear_cache).setOnClickListener(this);
		findViewById(R.id.setting_logout).setOnClickListener(this);

		/**
		 * 显示当前app版本信息
		 */
		try {
		TextView versionInfo = (TextView) findViewById(R.id.setting_version_infom);
			// versionName comes from this app's own package info. NameNotFoundException is caught
			// and only printed, which leaves the text as the layout defines it.
			versionInfo.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Personal data and the phone change both start their screen with request code 9, the password
	 * change uses 10, and the login fallback uses 6.
	 */
	private void openUserInfoOrLogin() {
		if(UserInfo.getInstance().isLoggedIn()){
			Intent intent = new Intent();
			intent.setClass(SettingActivity.this, UserInfoActivity.class);
			startActivityForResult(intent, 9);
		}else{
			Intent intent1=new Intent();
			intent1.setClass(SettingActivity.this, LoginActivity.class);
			startActivityForResult(intent1,6);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_message_notice:
			if (noticeEnabled) {
				switchIcon.setImageResource(R.drawable.btn_switch_icon_off);
				noticeEnabled = false;
				applyNoticeState(noticeEnabled);
			} else {
				switchIcon.setImageResource(R.drawable.btn_switch_icon_on);
				noticeEnabled = true;
				applyNoticeState(noticeEnabled);
			}
			break;
		case R.id.setting_personal_data:
			openUserInfoOrLogin();
			break;
		case R.id.setting_change_bound_phone_number:
			
			if(UserInfo.getInstance().isLoggedIn()){
				Intent intent = new Intent();
				intent.setClass(this, ChangePhoneActivity.class);
				startActivityForResult(intent, 9);
			}else{
				Intent intent1 = new Intent();
				intent1.setClass(this, LoginActivity.class);
				startActivityForResult(intent1, 6);
			}
			
			break;
		case R.id.setting_change_password:
			if(UserInfo.getInstance().isLoggedIn()){
				Intent intent = new Intent();
				intent.setClass(this, ChangePasswordActivity.class);
				startActivityForResult(intent, 10);
			}else{
				Intent intent1 = new Intent();
				intent1.setClass(this, LoginActivity.class);
				startActivityForResult(intent1, 6);
			}
			break;
		case R.id.setting_suggest_feedback:
			if (!UserInfo.getInstance().isLoggedIn()) {
				openLogin();
				// Returning here skips startActivity, so the feedback screen opens only for a
				// logged-in user.
				return;
			}
			startActivity(new Intent(this, SuggestFeedbackActivity.class));
			break;
		case R.id.setting_about_us:
			// The about page opens only after this request succeeds. On error a short message is shown.
			new ApiRequest(this, new ResponseCallback() {

				@Override
				public void onSuccess(String response) {
					AboutResults model = new Gson().fromJson(response, AboutResults.class);
					Intent intent = new Intent(SettingActivity.this, CommentWebActivity.class);
					// The about path from the response is appended to a fixed host prefix. Sharing
					// is turned off and FLAG_ACTIVITY_CLEAR_TOP is set for the web screen.
					intent.putExtra("WEB_URL", "http://203.0.113.10"+model.getResults().getAbout_url());
					intent.putExtra("WEB_TITLE", getResources().getString(R.string.setting_about));
					intent.putExtra("IS_SHARE", false);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				@Override
				public void onError(Exception e) {
					showErrorToast(SettingActivity.this, null);
				}
			}).requestAboutInfo();
			break;
		case R.id.setting_faq:

			startActivity(new Intent(SettingActivity.this, ProblemActivity.class));
			break;
		case R.id.setting_clear_cache:
			// The dialog shows the success text as soon as the row is tapped. Its close button has
			// an empty listener, so a tap only dismisses the dialog.
			AlertDialog dialog = this.createMessageDialog(getString(R.string.setting_clear_cache),
					getString(R.string.clear_cache_success));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_close),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			dialog.show();
			break;
		case R.id.setting_logout:
				// The session is ended and the stored token overwritten before finish leaves this
				// screen.
				UserInfo.getInstance().logout();
			   AppUtils.saveValue(AppUtils.KEY_TOKEN, "");
				finish();
			break;
		default:
			break;
		}
	}

	

}

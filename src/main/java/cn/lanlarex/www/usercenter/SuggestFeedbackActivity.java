/*
 * Sends free-text feedback with the user's token and a local timestamp. A tap on submit sends only
 * text that is non-blank after trimming. The callback stores the parsed reply, or null on error,
 * and then posts message 1 to the handler. handleResult shows the server's text and closes on
 * status Y, shows the error code for any other status, and shows a generic message when no reply
 * was parsed.
 */
package cn.lanlarex.www.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  个人中心－意见反馈页面
 */
public class SuggestFeedbackActivity extends LanlaRexBaseActivity {
	public static final String TAG = SuggestFeedbackActivity.class
			.getSimpleName();
	private TextView submitButton;
	EditText feedbackEdit;
  /**
   * Static, so every instance shares it; it formats the submit time as year-month-day with a
   * 24-hour time to the second.
   */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

	SuggestFeedbackHandler handler;
	ReturnValue returnValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggest_feedback_layout);
		handler = new SuggestFeedbackHandler(this);
		setMiddleTitle(getString(R.string.setting_suggest_feedback));
		initViews();
	}

	private void initViews() {
		feedbackEdit = (EditText) findViewById(R.id.suggest_editText);
		submitButton = (TextView) findViewById(R.id.suggest_submit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String desc = feedbackEdit.getText().toString().trim();
				// Input of only whitespace trims to empty and is not sent; for example, three
				// spaces give an empty desc.
				if (desc != null && (!"".equals(desc))) {
					submitFeedback(desc);
				}
			}
		});
	}

	final void submitFeedback(String desc) {
		new ApiRequest(this, new ResponseCallback() {

			@Override
			public void onSuccess(String response) {
				// returnValue is set before message 1 is posted, so handleResult reads this
				// response. A failed request clears it and posts message 1.
				returnValue = new Gson().fromJson(response, ReturnValue.class);
				handler.obtainMessage(1).sendToTarget();
			}

			@Override
			public void onError(Exception e) {
				returnValue = null;
				handler.obtainMessage(1).sendToTarget();
			}
		}).submitFeedback(AppUtils.getValue(AppUtils.KEY_TOKEN), desc, dateFormat.format(new Date()));
	}

	/**
	 * There are three outcomes: status Y shows the results text and finishes; any other status
	 * shows the error code and keeps the screen open so the text can be resent; a null reply shows
	 * ERROR.
	 */
	final synchronized void handleResult() {
		if (returnValue != null) {
			if ("Y".equals(returnValue.getStatus())) {
                showErrorToast(this,returnValue.getResults());
				finish();
			} else {
				showErrorToast(this, returnValue.getErrorCode());
			}
		} else {
			showErrorToast(this, "ERROR");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

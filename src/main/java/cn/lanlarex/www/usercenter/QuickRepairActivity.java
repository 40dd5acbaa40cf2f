/*
 * Lets the user describe a repair and submit it with a selected city and project. A tap on submit
 * checks that every input is non-empty, then sends the token, ids, description and a local
 * timestamp. The callback stores the parsed reply, or null on failure, before posting message 1 to
 * the handler. handleResult then shows the server's message and closes the screen on success, or
 * shows the error code or a generic error.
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

public class QuickRepairActivity extends LanlaRexBaseActivity{
	public static final String TAG = QuickRepairActivity.class.getSimpleName();
	private TextView submitButton;
	EditText describeEdit;
   /**
    * Timestamp sent with each request, formatted as year-month-day with a 24-hour time to the
    * second.
    */
   public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
	QuickRepairHandler handler;
	ReturnValue returnValue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quick_repair_layout);
		handler = new QuickRepairHandler(this);
		setMiddleTitle(getString(R.string.my_repair));
		initViews();
		loadCities();
	}
	
	private void initViews(){
		describeEdit = (EditText) findViewById(R.id.quick_repair_describe);
		submitButton = (TextView) findViewById(R.id.quick_repair_submit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String desc = describeEdit.getText().toString().trim();
				String projectId = selectedProject.getProject_id();
				String cityId = selectedCity.getCity_id();
			    // Every field must be non-empty after trimming; a description of only spaces trims
			    // to empty, so nothing is sent.
			    if (desc != null && (!"".equals(desc)) && cityId != null && (!"".equals(cityId)) && projectId != null && (!"".equals(projectId))) {
			    	submitRepair(desc,cityId,projectId);
				}
			}
		});
	}
	
	private void submitRepair(String desc,String cityId,String projectId){
		new ApiRequest(this, new ResponseCallback() {
			@Override
			public void onSuccess(String response) {
				returnValue = new Gson().fromJson(response,ReturnValue.class);
				handler.obtainMessage(1).sendToTarget();
			}
			@Override
			public void onError(Exception e) {
				// Cleared so handleResult takes the generic error branch instead of showing an
				// earlier reply.
				returnValue = null;
				handler.obtainMessage(1).sendToTarget();
			}
		}).submitRepair(AppUtils.getValue(AppUtils.KEY_TOKEN), cityId, projectId, desc, dateFormat.format(new Date()));
	}
	
	final synchronized void handleResult() {
		if (returnValue != null) {
			// Only status Y counts as success: its results text is shown and the screen closes.
			// Any other status shows the error code and leaves the screen open for another try.
			if ("Y".equals(returnValue.getStatus())) {
				showErrorToast(this, returnValue.getResults());
				finish();
			} else {
				showErrorToast(this, returnValue.getErrorCode());
			}
		} else {
			showErrorToast(this,"ERROR");
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}

/*
 * Shows one member passed in the "data" extra and, for an entry admin viewing someone other than
 * themself, offers a delete button. deleteMember sends the delete request for the project id in
 * preferences; its callback stores the ReturnValue and posts message 3 to MemberInfoHandler.
 * handleDeleteResult reports the outcome and, on success, returns result code 998 with the deleted
 * member.
 */
package cn.lanlarex.www.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.MemberListResults.MemberList.MemberInfo;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;

public class MemberInfoActivity extends LanlaRexBaseActivity {
	public static final String TAG = MemberInfoActivity.class
			.getSimpleName();

	private MemberInfo memberInfo;
	private TextView nameTextView, phoneTextView, emailTextView, documentNumberTextView;
	private String userLevel;
	ReturnValue returnValue;
	private boolean isEntryAdmin;
	MemberInfoHandler messageHandler;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.member_info_layout);
		messageHandler = new MemberInfoHandler(this);
		
		userLevel = getIntent().getStringExtra("user_level");
		// Defaults to false, so without the extra the delete button stays hidden.
		isEntryAdmin = getIntent().getBooleanExtra("isEntryAdminLogged", false);
		
		// This extra is required, because the title and initViews dereference it.
		memberInfo = (MemberInfo) getIntent().getSerializableExtra("data");

		((TextView) findViewById(R.id.title_bar_middle_tv))
					.setText(memberInfo.getMember_name());
		
		TextView deleteText = (TextView)findViewById(R.id.title_bar_right_bt);
		deleteText.setVisibility(View.VISIBLE);
		deleteText.setText(R.string.member_delete);
		deleteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteMember();
			}
		});
		
		// Delete is shown only to an entry admin, and is hidden when the member's is_myself flag
		// is "Y" in any letter case.
		if (isEntryAdmin) {
			deleteText.setVisibility(View.VISIBLE);
			if ("Y".equalsIgnoreCase(memberInfo.getIs_myself())){
				deleteText.setVisibility(View.GONE);
			}else {
				deleteText.setVisibility(View.VISIBLE);
			}
		}else {
			deleteText.setVisibility(View.GONE);
		}
		
		initViews();
				
	}

	// Puts a full-width space between the first two characters of a label.
	private String spaceOutLabel(String str) {
		// Needs at least two characters; e.g. "AB" becomes "A", an ideographic space, then "B",
		// and any characters after the second are dropped.
		String a = str.substring(0, 1);
		String b = str.substring(1, 2);
		return a + "\u3000" + b;
	}

	private void initViews() {
		nameTextView = (TextView)findViewById(R.id.txt_memberinfo_name);
		phoneTextView = (TextView)findViewById(R.id.txt_memberinfo_phone);
		emailTextView = (TextView)findViewById(R.id.txt_memberinfo_emile);
		documentNumberTextView = (TextView)findViewById(R.id.txt_memberinfo_document_number);
		
		nameTextView.setText(memberInfo.getMember_name());
		// Each line is the localized label, two spaces, then the member's value.
		phoneTextView.setText(getString(R.string.com_telephone) + "  " + memberInfo.getPhone());
		
		// Only when the telephone label equals this two-character string is it respaced, which
		// replaces the text set just above.
		if("\u624b\u673a".equals(getString(R.string.com_telephone))) {
			phoneTextView.setText(spaceOutLabel(getString(R.string.com_telephone)) + "  " + memberInfo.getPhone());
		}
		emailTextView.setText(getString(R.string.com_email_member_detail) + "  " + memberInfo.getEmail());
		documentNumberTextView.setText(getString(R.string.document_number) + "  " + memberInfo.getIdentity_card_no());
	}

	final void deleteMember() {
		new ApiRequest(this, new ResponseCallback() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				returnValue = gson.fromJson(result,ReturnValue.class);
				// The parsed response is posted with code 3. On failure a null result is posted
				// with code 3.
				messageHandler.obtainMessage(3).sendToTarget();
			}
			
			@Override
			public void onFailure(Exception e) {
				// Cleared so that handleDeleteResult cannot reuse the response from an earlier
				// attempt.
				returnValue = null;
				messageHandler.obtainMessage(3).sendToTarget();
			}
		}).requestDeleteMember(AppUtils.getPreference(AppUtils.KEY_PROJECT_ID),memberInfo.getMember_id());
	}
	
	/**
	 * Status "Y" shows success and finishes with result code 998 and the member under
	 * "memberInfo"; any other status shows the error code, and a null value shows a toast with an
	 * empty message.
	 */
	final void handleDeleteResult(){
		if (returnValue != null) {
			if ("Y".equals(returnValue.getStatus())) {
				showErrorToast(this,
						getString(R.string.member_hint_delete_ok));
				Intent intent = new Intent();
				intent.putExtra("memberInfo", memberInfo);
				setResult(998, intent);
				finish();
			}else{
				showErrorToast(this,
						returnValue.getErrorCode());
			}
			
		}else {
			showErrorToast(this,
					"");
		}
	}
}

/*
 * Collects a new member's name, phone, email, ID number, ID type and manager flag, validates them
 * and sends an add-member request for the project id kept in preferences. The title-bar save
 * button runs the checks and builds a MemberInfo. addMember posts the callback outcome as message
 * 2 or 3 to MemberAddHandler, and handleSaveResult turns the stored ReturnValue into a toast and,
 * on success, into result code 995. The ID-type selector is filled from a fixed two-entry list and
 * keeps the chosen code in idType.
 */
package cn.lanlarex.www.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.common.ItemPickerPopup;
import cn.lanlarex.www.common.OnOptionSelectedListener;
import cn.lanlarex.www.model.MemberListResults.MemberList.MemberInfo;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.model.ValueSetResults.ValueSetInfo;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.ValidateUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MemberAddActivity extends LanlaRexBaseActivity{
	public static final String TAG = MemberInfoActivity.class
			.getSimpleName();
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText emailEdit;
	private EditText documentNumberEdit;
	/**
	 * Read from the launching intent; the value "0" hides the manager-switch row.
	 */
	private String userLevel;
	private LinearLayout linearLayout;
	/**
	 * Its tag holds the manager flag as an Integer, 0 or 1, starting at 0, and is sent as the
	 * member-level string.
	 */
	ImageView switchView;
	ReturnValue returnValue;
	MemberAddHandler messageHandler;
	/**
	 * Code of the selected ID type; it is set to the first list entry at start-up and replaced by
	 * picker choices.
	 */
	protected String idType;
	private ArrayList<ValueSetInfo> idTypes;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.member_add_layout);
		messageHandler = new MemberAddHandler(this);
		
		userLevel = getIntent().getStringExtra("user_level");

		((TextView) findViewById(R.id.title_bar_middle_tv))
				.setText(R.string.member_add);

		TextView saveText = (TextView) findViewById(R.id.title_bar_right_bt);
		saveText.setVisibility(View.VISIBLE);
		saveText.setText(R.string.com_save);
		saveText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nameString = nameEdit.getText().toString().trim();
				String phoneString = phoneEdit.getText().toString().trim();
				String emailString = emailEdit.getText().toString().trim();
				String documentNumberString = documentNumberEdit.getText().toString().trim();
				
				// The checks run in this order and stop at the first failure, so only one toast
				// shows; the document number is not checked and may be empty.
				if ("".equals(nameString)) {
					showErrorToast(MemberAddActivity.this,
							getString(R.string.input_name_mine));
				}else if ("".equals(phoneString)) {
					showErrorToast(MemberAddActivity.this,
							getString(R.string.register_please_input_telephone));
				}else if (!ValidateUtils.isPhone(phoneString)) {
					showErrorToast(MemberAddActivity.this,
							getString(R.string.com_hint_phone_no));
				}else if ("".equals(emailString)) {
					showErrorToast(MemberAddActivity.this,
							getString(R.string.member_no_emile));
				}else if (!ValidateUtils.isEmail(emailString)) {
					showErrorToast(MemberAddActivity.this,
							getString(R.string.com_hint_email_no));
				}else {
					MemberInfo memberInfo = new MemberInfo();
					// A new member is sent with an empty id.
					memberInfo.setMember_id("");
					memberInfo.setMember_name(nameString);
					memberInfo.setPhone(phoneString);
					memberInfo.setEmail(emailString);
					memberInfo.setIdentity_card_no(documentNumberString);
					// The tag's toString gives "0" or "1".
					memberInfo.setMember_level(switchView.getTag().toString());
					memberInfo.setIdentity_card_type(idType);
					addMember(memberInfo);
				}
				
			}
		});

		initViews();
		
		// Runs after initViews and sets the ID type that is shown and stored by default.
		setupIdTypeSelector();
	}
	private void addMember(MemberInfo memberInfo) {
		// The loading indicator is shown before the request starts.
		showLoading(false);
		new ApiRequest(this, new ResponseCallback() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				returnValue = gson.fromJson(result, ReturnValue.class);
				
				// Code 2 means a response arrived and was parsed; code 3 means the request failed,
				// and returnValue keeps its earlier value.
				messageHandler.obtainMessage(2).sendToTarget();
			}
			
			@Override
			public void onFailure(Exception e) {
				messageHandler.obtainMessage(3).sendToTarget();
			}
		}).requestAddMember(AppUtils.getPreference(AppUtils.KEY_PROJECT_ID), memberInfo);
	}

	private void initViews() {
		nameEdit = (EditText)findViewById(R.id.et_memberadd_name);
		phoneEdit = (EditText)findViewById(R.id.et_memberadd_phone);
		emailEdit = (EditText)findViewById(R.id.et_memberadd_emile);
		documentNumberEdit = (EditText)findViewById(R.id.et_memberadd_document_number);
		
		linearLayout  = (LinearLayout) findViewById(R.id.linear_memberadd);
		
		switchView = (ImageView) findViewById(R.id.et_memberadd_manager);
		
		switchView.setTag(0);
		
		// Only the exact string "0" hides the row; a null or any other level leaves it visible.
		if ("0".equals(userLevel)) {
			linearLayout.setVisibility(View.GONE);
		}
		
		
		switchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the tag between 0 and 1 and swaps the image to match; e.g. the first tap
				// sets 1 and the on icon.
				if (Integer.parseInt(switchView.getTag().toString()) == 0) {
					switchView.setTag(1);
					switchView.setBackgroundResource(R.drawable.btn_switch_icon_on);
				}else {
					switchView.setTag(0);
					switchView.setBackgroundResource(R.drawable.btn_switch_icon_off);
				}
				
			}
		});
	}
	
	/**
	 * Status "Y" reports success, sets result code 995 for the caller and closes the screen; any
	 * other status shows the server's error code, and a null value shows a toast with an empty
	 * message.
	 */
	final void handleSaveResult() {
		if (returnValue != null) {
			if ("Y".equals(returnValue.getStatus())) {
				showErrorToast(this, getString(R.string.member_add_ok));
				setResult(995,new Intent());
				finish();
			}else {
				showErrorToast(this,  returnValue.getErrorCode());
			}
			
		}else {
			showErrorToast(this,  "");
		}
	}
	private void setupIdTypeSelector () {
		buildIdTypes();
		
		findViewById(R.id.choice_id_type_ll).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showIdTypePicker();
			}
		});
		
		TextView view = (TextView) findViewById(R.id.choice_id_type_tv);
		// The label and idType default to the first entry, so a save without opening the picker
		// still sends a type.
		if (view != null && idTypes != null &&  idTypes.size() > 0) {
			view.setText(idTypes.get(0).getDic_desc());
			idType = idTypes.get(0).getDic_code();
		}
	}
	/**
	 * Each entry pairs a code sent to the server with a localized label shown in the picker; the
	 * list order sets the default.
	 */
	private void buildIdTypes() {
		idTypes = new ArrayList<ValueSetInfo>();
		ValueSetInfo one = new ValueSetInfo();
		one.setDic_code("ID_CARD");
		one.setDic_desc(getString(R.string.id_text));
		ValueSetInfo two = new ValueSetInfo();
		two.setDic_code("PASSPORT");
		two.setDic_desc(getString(R.string.passport_text));
		idTypes.add(one);
		idTypes.add(two);
	}
	final void showIdTypePicker() {
		if (idTypes != null) {
			View parent = findViewById(R.id.choice_id_type_ll);
			ItemPickerPopup popup = new ItemPickerPopup(parent, this, idTypes, new OnOptionSelectedListener() {
				
				@Override
				public void onOptionSelected(Object... data) {
					// Only the first argument is used, and only when it is a ValueSetInfo;
					// anything else leaves the label and idType unchanged.
					Object result = data[0];
					if (result instanceof ValueSetInfo) {
						((TextView) findViewById(R.id.choice_id_type_tv)).setText(((ValueSetInfo)result).getDic_desc());
						idType = ((ValueSetInfo)result).getDic_code();
					}
					
				}
			});
			popup.show();
		}
	}
	
}

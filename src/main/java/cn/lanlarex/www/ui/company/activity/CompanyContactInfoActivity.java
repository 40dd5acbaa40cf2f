/*
 * Edits a contact name, phone number and email in one of two modes, chosen by whether a
 * "CompanyVo" parcelable extra is present. With it, the start values come from that object, and
 * Save copies the edits into it and sends them to CompanyManager.updateCompany, returning the
 * object on success. Without it, the start values come from the "name", "tel" and "email" extras,
 * and Save just returns the edits in the result intent. Three text watchers keep Save disabled
 * unless every field has non-blank text, and Save also requires the email to match a pattern.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyContactInfoActivity extends BaseActivity {

    /**
     * Start values, replaced with the trimmed field text when Save is tapped; without a CompanyVo
     * they are null when an extra is absent.
     */
    private String userName = "";
    private String phone = "";
    private String email = "";

    /**
     * Non-null only in the mode that updates the company remotely; onClick branches on it.
     */
    private CompanyVo companyVo;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.head_right_layout)
    LinearLayout mHeadRightLayout;
    @BindView(R.id.company_contact_name)
    EditText mCompanyContactName;
    @BindView(R.id.company_contact_tel)
    EditText mCompanyContactTel;
    @BindView(R.id.company_contact_email)
    EditText mCompanyContactEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_contact_info);
        ButterKnife.bind(this);
        companyVo = getIntent().getParcelableExtra("CompanyVo");
        if (companyVo != null) {
            userName = companyVo.getUserName();
            phone = companyVo.getPhone();
            email = companyVo.getEmail();
        } else {
            userName = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("tel");
            email = getIntent().getStringExtra("email");
        }

        // Each prefilled value puts the cursor at its end, and a null or empty value leaves the
        // field blank.
        if (!TextUtils.isEmpty(userName)) {
            mCompanyContactName.setText(userName);
            mCompanyContactName.setSelection(userName.length());
        }
        if (!TextUtils.isEmpty(phone)) {
            mCompanyContactTel.setText(phone);
            mCompanyContactTel.setSelection(phone.length());
        }
        if (!TextUtils.isEmpty(email)) {
            mCompanyContactEmail.setText(email);
            mCompanyContactEmail.setSelection(email.length());
        }
        // The fields are filled before the watchers are attached, so prefilling does not run them,
        // and Save stays disabled from initHeader until the user edits a field, even when all
        // three start filled.
        initHeader();
        initTextWatchers();
        KeyBoardUtils.openKeybord(mCompanyContactName, this);
    }


    // Save is only enabled while name, phone and email are all filled in
    private void initTextWatchers() {
        // Each watcher runs the same check with its own field as strLen and reads the other two
        // from their views, so an edit in any field re-evaluates all three.
        mCompanyContactName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                int strLen = s.toString().trim().length();
                int strLen2 = mCompanyContactTel.getText().toString().trim().length();
                int strLen3 = mCompanyContactEmail.getText().toString().trim().length();
                if (strLen > 0 && strLen2 > 0 && strLen3 > 0) {
                    mHeadRight.setTextColor(getResources().getColor(R.color.order_company));
                    mHeadRightLayout.setClickable(true);
                } else {
                    mHeadRight.setTextColor(getResources().getColor(R.color.order_people_ed));
                    mHeadRightLayout.setClickable(false);
                }
            }
        });
        mCompanyContactTel.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                int strLen = s.toString().trim().length();
                int strLen2 = mCompanyContactName.getText().toString().trim().length();
                int strLen3 = mCompanyContactEmail.getText().toString().trim().length();
                if (strLen > 0 && strLen2 > 0 && strLen3 > 0) {
                    mHeadRight.setTextColor(getResources().getColor(R.color.order_company));
                    mHeadRightLayout.setClickable(true);
                } else {
                    mHeadRight.setTextColor(getResources().getColor(R.color.order_people_ed));
                    mHeadRightLayout.setClickable(false);
                }
            }
        });
        mCompanyContactEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                int strLen = s.toString().trim().length();
                int strLen2 = mCompanyContactName.getText().toString().trim().length();
                int strLen3 = mCompanyContactTel.getText().toString().trim().length();
                if (strLen > 0 && strLen2 > 0 && strLen3 > 0) {
                    mHeadRight.setTextColor(getResources().getColor(R.color.order_company));
                    mHeadRightLayout.setClickable(true);
                } else {
                    mHeadRight.setTextColor(getResources().getColor(R.color.order_people_ed));
                    mHeadRightLayout.setClickable(false);
                }
            }
        });
    }

    private void initHeader() {
        mHeadTitle.setText(R.string.company_contact_info);
        mHeadRight.setText(R.string.save);
        // Save starts grey and unclickable, and only the watchers enable it.
        mHeadRight.setTextColor(getResources().getColor(R.color.order_people_ed));
        mHeadRightLayout.setClickable(false);
    }

    @OnClick({R.id.head_view_back, R.id.head_right_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_right_layout:
                // The email is validated before either branch, so an invalid address shows a toast
                // and keeps the screen open with nothing saved; name and phone are only trimmed.
                userName = mCompanyContactName.getText().toString().trim();
                phone = mCompanyContactTel.getText().toString().trim();
                email = mCompanyContactEmail.getText().toString().trim();
                if (!isEmailValid(email)) {
                    LanlaRexApp.showToastMessage(getString(R.string.email_err));
                    return;
                }
                // Without a CompanyVo the edits go back under "contactName", "contactTel" and
                // "contactEmail", which are not the keys read at start.
                if (companyVo == null) {
                    Intent intent = new Intent();
                    intent.putExtra("contactName", userName);
                    intent.putExtra("contactTel", phone);
                    intent.putExtra("contactEmail", email);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // companyVo is updated before the request, so the object returned on success
                    // already carries the new values. The request sends the common params plus the
                    // three fields and the company id as a string.
                    companyVo.setUserName(userName);
                    companyVo.setPhone(phone);
                    companyVo.setEmail(email);
                    Map<String, String> params = CommonParams.createCommonParams();
                    params.put("userName", userName);
                    params.put("phone", phone);
                    params.put("email", email);
                    params.put("id", String.valueOf(companyVo.getId()));
                    submitCompanyInfo(params);
                }
                break;
            case R.id.head_view_back:
                // Back closes the screen without setting a result, so edits are not saved.
                finish();
                break;
        }
    }

    private boolean isEmailValid(String email) {
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public void submitCompanyInfo(Map<String, String> params) {
        // On success the result carries type 2562 and the updated companyVo, a toast confirms the
        // save and the screen closes.
        requestData(CompanyManager.getInstance().updateCompany(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                Intent intent = new Intent();
                intent.putExtra("type", 2562);
                intent.putExtra("CompanyVo", companyVo);
                setResult(RESULT_OK, intent);
                ToastUtil.show(CompanyContactInfoActivity.this, R.string.shop_cart_edit);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                // Error code -3 closes the screen with result code -3 instead of RESULT_OK, and
                // onRequestError still runs for every error.
                if (errorBean.getCode() == -3) {
                    setResult(-3);
                    finish();
                }
                onRequestError(errorBean);
                return true;
            }

        });

    }
}

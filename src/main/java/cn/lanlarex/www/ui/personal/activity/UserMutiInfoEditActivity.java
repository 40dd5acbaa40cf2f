/*
 * Edits one free-text profile field. editType is a string resource id taken from the "from" extra
 * and serves both as title and as mode: service, need, or description by default. initContent
 * installs a text watcher before loading the "value" extra, so the loaded text updates the counter
 * and save state. Saving finishes at once if the text equals the initial value. Otherwise
 * buildParams validates it per mode, and when buildParams returns a non-empty map the profile
 * update is sent and the activity finishes with RESULT_OK.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.HashMap;

public class UserMutiInfoEditActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.company_desc)
    EditText mCompanyDesc;
    @BindView(R.id.company_desc_num)
    TextView mCompanyDescNum;
    @BindView(R.id.head_right_layout)
    LinearLayout mHeadRightLayout;
    /**
     * String resource id used as the title and to pick the mode; defaults to
     * R.string.user_desc_text.
     */
    private int editType;
    /**
     * Value shown on entry, compared on save to skip unchanged submits.
     */
    private String initialValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_muti_user_edit);
        ButterKnife.bind(this);
        editType = getIntent().getIntExtra("from", R.string.user_desc_text);
        initialValue = getIntent().getStringExtra("value");
        initContent();
    }

    @Override
    public void initContent() {
        mHeadTitle.setText(editType);
        mHeadRight.setText(R.string.save);
        mHeadRight.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        mCompanyDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCharCount(s);
            }
        });
        // Set after the watcher is added so afterTextChanged fills in the counter and save state
        // for the initial text; the cursor then moves to its end.
        mCompanyDesc.setText(initialValue);
        mCompanyDesc.setHint(getHintResId());
        mCompanyDesc.setSelection(mCompanyDesc.getText().length());
        setLengthLimit();
    }

    private void setLengthLimit() {
        // Description mode is capped at 500 characters by an input filter; other modes pass 200 to
        // KeyBoardUtils.hideEnter, the same 200 that buildParams checks.
        if (editType == R.string.user_desc_text) {
            InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(500);
            mCompanyDesc.setFilters(new InputFilter[]{lengthfilter});
        } else {
            KeyBoardUtils.hideEnter(mCompanyDesc, 200);
        }
    }

    /**
     * Service and need modes have their own hints; any other editType falls back to the
     * description hint.
     */
    private int getHintResId() {
        int hintResId;
        if (editType == R.string.user_service_text) {
            hintResId = R.string.user_service_hint;
        } else if (editType == R.string.user_need_text) {
            hintResId = R.string.user_need_hint;
        } else {
            hintResId = R.string.user_desc_hint;
        }
        return hintResId;
    }

    private void updateCharCount(Editable s) {
        // Save is enabled only for non-empty text, and the counter string gets the current length,
        // e.g. 37 for 37 characters.
        if (s.length() > 0) {
            mHeadRight.setEnabled(true);
        } else {
            mHeadRight.setEnabled(false);
        }

        int textResId;
        if (editType == R.string.user_desc_text) {
            textResId = R.string.company_desc_edit_num;
        } else {
            textResId = R.string.company_service_edit_num;
        }
        mCompanyDescNum.setText(getString(textResId, s.length()));
    }

    @OnClick({R.id.head_right_layout})
    public void onCompleteClick() {
        String companyDesc = mCompanyDesc.getText().toString();
        // TextUtils.equals treats two nulls as equal but null and empty as different, so an empty
        // box with no initial value still goes to buildParams.
        if (TextUtils.equals(companyDesc, initialValue)) {
            finish();
            return;
        }
        HashMap<String, String> params = buildParams(companyDesc);
        // null means validation failed and a toast was shown; an empty map means editType matched
        // no mode, and nothing is sent.
        if (null != params && !params.isEmpty()) {
            requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback<Object>() {
                @Override
                public void onResponse(Object result) {
                    LanlaRexApp.showToastMessage("编辑成功");
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Service and need text must be non-empty and at most 200 characters; 201 characters gives the
     * limit toast and null. Description may be empty, is limited to 500, and is sent as summary
     * with summaryFlag 0.
     */
    private HashMap<String, String> buildParams(String companyDesc) {
        HashMap<String, String> params = new HashMap<>();
        if (editType == R.string.user_service_text) {
            if (TextUtils.isEmpty(companyDesc)) {
                ToastUtil.show(this, R.string.user_service_empty);
                return null;
            }

            if (companyDesc.length() > 200) {
                ToastUtil.show(this, getString(R.string.user_muti_info_limit, 200));
                return null;
            }

            params.put("business", companyDesc);

        } else if (editType == R.string.user_need_text) {
            if (TextUtils.isEmpty(companyDesc)) {
                ToastUtil.show(this, R.string.user_need_empty);
                return null;
            }

            if (companyDesc.length() > 200) {
                ToastUtil.show(this, getString(R.string.user_muti_info_limit, 200));
                return null;
            }
            params.put("needhelp", companyDesc);
        } else if (editType == R.string.user_desc_text) {
            if (companyDesc.length() > 500) {
                ToastUtil.show(this, getString(R.string.user_muti_info_limit, 500));
                return null;
            }
            params.put("summary", companyDesc);
            params.put("summaryFlag", String.valueOf(0));
        }
        return params;
    }
}

/*
 * Screen for editing the user's job title in one company. onCreate reads a UserCompanyVo extra and
 * the company inside it, and initContent pre-fills the edit field with the current duties. The
 * save button in the header is enabled only while the field holds text. Tapping it sends userId,
 * companyId and duties through CompanyManager. On success the updated CompanyVo is returned with
 * RESULT_OK. Error code -3 makes the screen finish with result -3.
 */
package cn.lanlarex.www.ui.company.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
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
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;

/**
 * <b>功能描述：</b>修改个人职务<br>
 */
public class CompanyJobActivity extends BaseActivity {

    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.company_job_edit)
    EditText mCompanyJobEdit;

    /**
     * Both objects come from the launching intent. companyVo is updated in place after a
     * successful save and sent back to the caller.
     */
    private UserCompanyVo userCompanyVo;
    private CompanyVo companyVo;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_job);
        ButterKnife.bind(this);
        userCompanyVo = getIntent().getParcelableExtra("UserCompanyVo");
        // If either object is missing, onCreate stops before initContent. The screen is left
        // without a title or pre-filled text, because initContent dereferences companyVo.
        if (userCompanyVo == null) return;
        companyVo = userCompanyVo.getCompany();
        if (companyVo == null) return;
        // Defaults to 0 when the caller passes no userId. That value is then sent to the server as
        // the string "0".
        userId = getIntent().getIntExtra("userId", 0);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.company_job);
        mHeadRight.setText(R.string.save);
        // Starts gray. The state is set for real by the watcher below.
        mHeadRight.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        KeyBoardUtils.hideEnter(mCompanyJobEdit, 20);
        mCompanyJobEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton(s);
            }
        });
        // Runs after the watcher is attached, so the pre-filled text passes through
        // afterTextChanged. If the duties are non-empty, the save button becomes enabled and
        // colored. Moving this line above addTextChangedListener would leave the button gray.
        mCompanyJobEdit.setText(companyVo.getDuties());
    }

    /**
     * Uses the raw length, so whitespace counts. For example, "  " has length 2 and enables the
     * button, but onCompleteClick trims it to "" and shows the empty-job toast instead of sending
     * a request.
     */
    private void updateSaveButton(Editable s) {
        if (s.length() > 0) {
            mHeadRight.setEnabled(true);
            mHeadRight.setTextColor(getResources().getColor(R.color.title_text_color));
        } else {
            mHeadRight.setEnabled(false);
            mHeadRight.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        }
    }

    @OnClick(R.id.head_right_layout)
    public void onCompleteClick() {
        // Trimmed so that leading and trailing spaces are neither stored nor counted as content.
        final String duties = mCompanyJobEdit.getText().toString().trim();
        if (TextUtils.isEmpty(duties)) {
            ToastUtil.show(this, R.string.company_job_empty);
            return;
        }
        // Starts from the shared request parameters and adds the three fields this update needs.
        // All values are sent as strings.
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("userId", String.valueOf(userId));
        params.put("companyId", String.valueOf(companyVo.getId()));
        params.put("duties", duties);
        requestData(CompanyManager.getInstance().updateUserCompanyDuties(params), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object o) {
                // 更新职务信息
                companyVo.setDuties(duties);
                Intent data = new Intent();
                data.putExtra("CompanyVo", companyVo);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // Error code -3 returns result -3 to the caller and finishes the screen.
                // onRequestError is still called afterwards for every error, including -3.
                super.onErrorr(errorBean);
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

/*
 * Shows a company's summary in a text field and lets an admin edit and save it. onCreate reads the
 * "UserCompanyVo" extra and calls initContent only when both it and its company are present.
 * initContent sets up the header, the length counter and a text watcher that enables the save
 * button only while the text is non-empty. The save click takes one of two paths, chosen by the
 * "from" extra. If the screen was opened from CompanyBaseInfoActivity, it hands the edited
 * CompanyVo straight back as the result. Otherwise it first sends the summary to the server
 * through CompanyManager.updateCompany and returns the company only on success.
 */
package cn.lanlarex.www.ui.company.activity;

import android.app.Activity;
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

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.KeyBoardUtils;

import java.util.Map;

/**
 * 公司编辑或查看公司简介
 */
public class CompanyDescActivity extends BaseActivity {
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
     * Company being edited; onCompleteClick mutates it and returns it in the result intent.
     */
    private CompanyVo company;

    private UserCompanyVo userCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_desc);
        ButterKnife.bind(this);
        userCompany = getIntent().getParcelableExtra("UserCompanyVo");
        // With no extra, initContent is skipped and company stays null, so a later save click just
        // finishes.
        if (userCompany == null) return;
        company = userCompany.getCompany();
        if (company == null) return;
        initContent();
    }

    @Override
    public void initContent() {
        mHeadTitle.setText(R.string.company_desc_label);
        mHeadRight.setText(R.string.save);
        mHeadRight.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        // Only isAdmin == 1 shows the save button; every other value hides it.
        mHeadRightLayout.setVisibility(userCompany.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        // The initial count uses the summary's raw length, or 0 when it is null.
        mCompanyDescNum.setText(getString(R.string.company_desc_edit_num, company.getSummary() == null ? 0 : company.getSummary().length()));

        KeyBoardUtils.hideEnter(mCompanyDesc, 500);

        // The watcher is attached before setText below, so loading the summary also runs
        // updateDescState and sets the save button's state.
        mCompanyDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateDescState(editable);
            }
        });
        mCompanyDesc.setText(company.getSummary());
        // Non-admins get a read-only field; only admins get the keyboard opened for them.
        mCompanyDesc.setEnabled(userCompany.getIsAdmin() == 1);
        // Places the cursor after the loaded text.
        mCompanyDesc.setSelection(mCompanyDesc.getText().length());
        if (userCompany.getIsAdmin() == 1){
            KeyBoardUtils.openKeybord(mCompanyDesc,this);
        }
    }

    /**
     * Non-empty text enables save with the title colour, while empty text disables and greys it.
     * The counter shows the untrimmed length, e.g. "  ab" shows 4 although "ab" is saved.
     */
    private void updateDescState(final Editable editable) {
        if (editable.length() > 0) {
            mHeadRight.setEnabled(true);
            mHeadRight.setTextColor(getResources().getColor(R.color.title_text_color));
        } else {
            mHeadRight.setEnabled(false);
            mHeadRight.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        }
        mCompanyDescNum.setText(getString(R.string.company_desc_edit_num, editable.length()));
    }


    @OnClick(R.id.head_right_layout)
    public void onCompleteClick() {
        if (company == null) {
            finish();
            return;
        }
        // The "from" extra holds a caller's class name and selects local return versus server
        // update.
        String companyDesc = getIntent().getStringExtra("from");
        if (TextUtils.equals(CompanyBaseInfoActivity.class.getName(), companyDesc)) {
            // No request on this path: the trimmed summary goes back to the caller inside the
            // CompanyVo.
            company.setSummary(mCompanyDesc.getText().toString().trim());
            Intent intent =new Intent();
            intent.putExtra("CompanyVo", company);
            setResult(Activity.RESULT_OK,intent);
            finish();
        } else {
            String desc = mCompanyDesc.getText().toString().trim();
            Map<String, String> params = CommonParams.createCommonParams();
            // The summary is set on company before the request, so the in-memory object changes
            // even if the update fails.
            company.setSummary(desc);
            params.put("summary", desc);
            // The server identifies the company by id; the summary is the only field sent besides
            // the common params.
            params.put("id", String.valueOf(company.getId()));
            requestData(CompanyManager.getInstance().updateCompany(params), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object responseBody) {
                    Intent intent =new Intent();
                    intent.putExtra("CompanyVo", company);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }

                @Override
                public boolean onErrorr(ErrorBean errorBean) {
                    super.onErrorr(errorBean);
                    // Error code -3 is passed back to the caller as result code -3 before
                    // finishing; other errors leave the screen open.
                    if (errorBean.getCode()==-3){
                        setResult(-3);
                        finish();
                    }
                    onRequestError(errorBean);
                    return true;
                }
            });
        }
    }

}

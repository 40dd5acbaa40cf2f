/*
 * Guides a company through a two-step verification checklist, base information then more
 * information, each edited in a child activity. The company arrives as a parcelable extra or is
 * fetched by id, and updateAuthState turns its verification status into enabled states and
 * completion flags that updateStatusViews draws. Edited copies come back through onActivityResult
 * under request codes 100 and 200, marking the step done and the data unsaved. With both steps
 * done the start button calls submitCompanyInfo, whose success runs submitAuthRequest, so the
 * update request always precedes the verification request; leaving with unsaved edits asks for
 * confirmation.
 */
package cn.lanlarex.www.ui.company.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;

/**
 * 公司认证
 */
public class CompanyAuthActivity extends BaseActivity {

    /**
     * 头部title
     */
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    /**
     * 第一步基本信息完成状态
     */
    @BindView(R.id.company_auth_base_img)
    ImageView mCompanyAuthBaseImg;
    /**
     * 第一步完成状态
     */
    @BindView(R.id.company_auth_base_info_status)
    TextView mCompanyAuthBaseInfoStatus;
    /**
     * 第一步title
     */
    @BindView(R.id.company_auth_base_info)
    LinearLayout mCompanyAuthBaseInfo;
    /**
     * 第一步名称
     */
    @BindView(R.id.company_auth_base_name)
    TextView mCompanyAuthBaseName;
    /**
     * 第二步完成状态
     */
    @BindView(R.id.company_auth_more_img)
    ImageView mCompanyAuthMoreImg;
    /**
     * 第二步title
     */
    @BindView(R.id.company_auth_more_info)
    LinearLayout mCompanyAuthMoreInfo;
    /**
     * 第二步名称
     */
    @BindView(R.id.company_auth_more_name)
    TextView mCompanyAuthMoreName;
    /**
     * 第二步完成状态
     */
    @BindView(R.id.company_auth_more_info_status)
    TextView mCompanyAuthMoreInfoStatus;
    /**
     * 提交按钮
     */
    @BindView(R.id.company_auth_start)
    TextView mCompanyAuthStart;
    /**
     * 公司
     */
    private CompanyVo company;
    /**
     * 基本信息是否完整
     */
    private boolean baseInfoComplete = false;
    /**
     * 更多信息是否完整
     */
    private boolean moreInfoComplete = false;
    /**
     * 数据是否已更改
     */
    private boolean hasUnsavedChanges = false;
    /**
     * Logo是否已修改
     */
    private boolean logoUpdated = false;
    /**
     * 营业执照是否已修改
     */
    private boolean licenseUpdated = false;
    /**
     * 是否不显示阿里云账号
     */
    private boolean aliYunDisabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_auth);
        ButterKnife.bind(this);
        // initContent runs before the company is known, so only the title is set here; the step
        // views are filled later by updateAuthState.
        initContent();
        company = getIntent().getParcelableExtra("CompanyVo");
        if (company == null) {
            // The id may come as an int or as a String extra; -1 signals that no int was supplied,
            // and the String form is then parsed.
            int companyId = getIntent().getIntExtra("id", -1);
            if (companyId == -1) {
                companyId = Integer.valueOf(getIntent().getStringExtra("id"));
            }
            // Until the detail reply arrives the step views keep their layout defaults and both
            // completion flags stay false.
            loadCompany(companyId);
        } else {
            updateAuthState();
        }
    }

    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.company_auth_label);
    }

    /**
     * @desc 根据认证状态刷新页面
     */
    private void updateAuthState() {
        // Aliyun fields stay enabled only when the company allows them and its flag equals 2; any
        // other flag disables them.
        aliYunDisabled = !company.isShowAliYun() || company.getFlag() != 2;
        // Both steps start as complete; only statuses outside 1 to 4 recompute them from the
        // company, so statuses 1 through 4 always show both steps as done.
        moreInfoComplete = true;
        baseInfoComplete = true;

        switch (company.getAuthenticateStatus()) {
            default:
                mCompanyAuthStart.setEnabled(true);
                mCompanyAuthBaseInfo.setEnabled(true);
                mCompanyAuthMoreInfo.setEnabled(true);
                baseInfoComplete = company.isBaseInfoAllOk();
                moreInfoComplete = company.isMoreInfoAllOk();
                break;
            // Status 1 is also what submitAuthRequest stores after a successful request; here it
            // keeps both steps editable but disables the start button.
            case 1:
                mCompanyAuthStart.setEnabled(false);
                mCompanyAuthBaseInfo.setEnabled(true);
                mCompanyAuthMoreInfo.setEnabled(true);
                break;
            // Statuses 2 and 3 lock the start button and both step entries.
            case 2:
            case 3:
                mCompanyAuthStart.setEnabled(false);
                mCompanyAuthBaseInfo.setEnabled(false);
                mCompanyAuthMoreInfo.setEnabled(false);
                break;
            case 4:
                mCompanyAuthStart.setEnabled(true);
                mCompanyAuthBaseInfo.setEnabled(true);
                mCompanyAuthMoreInfo.setEnabled(true);
                break;
        }
        updateStatusViews();
    }

    /**
     * @desc 加载公司详情
     * @paras id 公司id
     */
    private void loadCompany(int companyId) {
        requestData(CompanyManager.getInstance().getCompanyDetail(companyId), UserCompanyVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                handleCompanyLoaded((UserCompanyVo) result);
            }

            public void handleCompanyLoaded(UserCompanyVo result) {
                // A null reply or one without a company returns silently, leaving the screen in
                // its unloaded state.
                if (result == null || result.getCompany() == null) {
                    return;
                }
                company = result.getCompany();
                updateAuthState();
            }
        });
    }

    private void updateStatusViews() {
        // Each step shows its flag three ways: the selected state of its icon, a gray or dark name
        // color, and a completed or uncompleted label. Example: baseInfoComplete false gives an
        // unselected icon, a dark name and the uncompleted label.
        mCompanyAuthBaseImg.setSelected(baseInfoComplete);
        mCompanyAuthBaseName.setTextColor(getResources().getColor(baseInfoComplete
                ? R.color.uw_text_color_gray_light : R.color.uw_text_color_blank));
        mCompanyAuthBaseInfoStatus.setText(baseInfoComplete ?
                R.string.company_completed : R.string.company_uncompleted);

        mCompanyAuthMoreImg.setSelected(moreInfoComplete);
        mCompanyAuthMoreName.setTextColor(getResources().getColor(!moreInfoComplete
                ? R.color.uw_text_color_blank : R.color.uw_text_color_gray_light));
        mCompanyAuthMoreInfoStatus.setText(!moreInfoComplete
                ? R.string.company_uncompleted : R.string.company_completed);

        // The button text names the first incomplete step, in the same order onAuthClick follows.
        if (!baseInfoComplete) {
            mCompanyAuthStart.setText(R.string.company_auth_start);
        } else if (!moreInfoComplete) {
            mCompanyAuthStart.setText(R.string.company_auth_comtinue);
        } else {
            mCompanyAuthStart.setText(R.string.company_auth_gogogo);
        }
    }

    /**
     * @desc 跳出基本信息页面
     */
    @OnClick(R.id.company_auth_base_info)
    public void onBaseClick() {
        Intent intent = new Intent(this, CompanyBaseInfoActivity.class);
        intent.putExtra("company", company);
        intent.putExtra("hasAliYun", aliYunDisabled);
        // Request code 100 routes the returned company into the base branch of onActivityResult;
        // aliYunDisabled travels under the key hasAliYun.
        startActivityForResult(intent, 100);
    }

    /**
     * @desc 跳出更多信息页面
     */
    @OnClick(R.id.company_auth_more_info)
    public void onMoreClick() {
        Intent intent = new Intent(this, CompanyAuthMoreActivity.class);
        intent.putExtra("company", company);
        // Request code 200 routes the returned company into the more-info branch of
        // onActivityResult.
        startActivityForResult(intent, 200);
    }

    /**
     * @desc 跳出基本信息/更多信息/提交
     */
    @OnClick(R.id.company_auth_start)
    public void onAuthClick() {
        // Example: with base complete and more incomplete this opens the more-info screen; only
        // with both flags true does it submit.
        if (!baseInfoComplete) {
            onBaseClick();
        } else if (!moreInfoComplete) {
            onMoreClick();
        } else {
            submitCompanyInfo();
        }
    }

    /**
     * @desc 更新公司信息
     */
    private void submitCompanyInfo() {
        // Starts from the shared common parameters and adds the company's text fields.
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("id", String.valueOf(company.getId()));
        params.put("name", company.getName());
        params.put("type", company.getType());
        params.put("typeIds", company.getTypeIds());
        params.put("userName", company.getUserName());
        params.put("phone", company.getPhone());
        params.put("email", company.getEmail());
        params.put("summary", company.getSummary());

        // The Aliyun flag and account are sent only when the fields are enabled and an account was
        // entered.
        if (!aliYunDisabled && !TextUtils.isEmpty(company.getAliyunAccount())) {
            params.put("flag", String.valueOf(company.getFlag()));
            params.put("aliyunAccount", company.getAliyunAccount());
        }

        // Logo and license image are sent only after a child screen returned a non-empty value, so
        // unchanged images are left out of the request.
        if (logoUpdated) {
            params.put("logo", company.getLogo());
        }
        params.put("creditCode", company.getCreditCode());
        params.put("legalPerson", company.getLegalPerson());
        params.put("identityCode", company.getIdentityCode());
        params.put("provinceCode", company.getProvinceCode());
        params.put("provinceName", company.getProvinceName());
        params.put("city", company.getCity());
        params.put("cityName", company.getCityName());
        params.put("address", company.getAddress());
        if (licenseUpdated) {
            params.put("licenseImage", company.getLicenseImage());
        }

        // submitAuthRequest is called only from this success callback, so verification is
        // requested only after the update request succeeds.
        requestData(CompanyManager.getInstance().updateCompanyInfo(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                submitAuthRequest();
            }
        });
    }

    /**
     * @desc 提交认证
     */
    private void submitAuthRequest() {
        // The verification request carries the signed-in user's id along with the company id, flag
        // and Aliyun account.
        int userId = UserVo.get(this).getId();
        requestData(CompanyManager.getInstance()
                .applyAuthentication(userId, company.getId(), company.getFlag(), company.getAliyunAccount()),
                Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                ToastUtil.show(CompanyAuthActivity.this, R.string.company_auth_upload);
                // Clearing the flag and setting status 1 locally lets the caller receive the
                // company as it now stands, under "CompanyVo" with RESULT_OK, without reloading
                // it.
                hasUnsavedChanges = false;
                company.setAuthenticateStatus(1);
                Intent intent = new Intent();
                intent.putExtra("CompanyVo", company);
                CompanyAuthActivity.this.setResult(RESULT_OK, intent);
                CompanyAuthActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            CompanyVo tempCompany = data.getParcelableExtra("company");
            if (tempCompany == null) {
                return;
            }
            // The flag is sticky: once any returned company carried a logo it stays true; until
            // then the previous logo is copied onto the new object so the replacement keeps it.
            logoUpdated = logoUpdated || !TextUtils.isEmpty(tempCompany.getLogo());
            if (logoUpdated) {
                company = tempCompany;
            } else {
                String oldLogo = company.getLogo();
                company = tempCompany;
                company.setLogo(oldLogo);
            }
            // Returning with RESULT_OK marks the step done and re-enables the start button, even
            // when updateAuthState had disabled it.
            baseInfoComplete = true;
            hasUnsavedChanges = true;
            mCompanyAuthStart.setEnabled(true);
            updateStatusViews();
        } else if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            CompanyVo tempCompany = data.getParcelableExtra("company");
            if (tempCompany == null) {
                return;
            }
            // Same rule as the logo: the previous license image is kept until a child screen
            // returns a non-empty one.
            licenseUpdated = licenseUpdated || !TextUtils.isEmpty(tempCompany.getLicenseImage());
            if (licenseUpdated) {
                company = tempCompany;
            } else {
                String oldLicense = company.getLicenseImage();
                company = tempCompany;
                company.setLicenseImage(oldLicense);
            }
            moreInfoComplete = true;
            hasUnsavedChanges = true;
            mCompanyAuthStart.setEnabled(true);
            updateStatusViews();
        }
        // super runs for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @desc 退出提示
     */
    protected void confirmExit() {
        // Without unsaved edits the screen closes at once; otherwise a dialog asks, and only its
        // confirm button finishes.
        if (!hasUnsavedChanges) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(CompanyAuthActivity.this);
            builder.setTitle(getString(R.string.notice_login_sign));
            builder.setMessage(getString(R.string.company_info_unsaved));
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    CompanyAuthActivity.this.finish();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, after onCreate, so this listener replaces any earlier one on the back
        // view and routes the header back action through confirmExit; it is installed again each
        // time the activity starts.
        findViewById(R.id.head_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the same exit prompt as the header back
        // view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

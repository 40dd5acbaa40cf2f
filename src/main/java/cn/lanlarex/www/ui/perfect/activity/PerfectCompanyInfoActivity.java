/*
 * Shows the company the user is applying to, next to a field for their duties, and builds the
 * parameters to submit both. The company starts as the stored user's applying company. It can be
 * replaced by one picked in PerfectCompanyFilterActivity, which is started with request 1001 and
 * read back from "CompanyVo". After each edit of the duties field, getParams runs silently to
 * decide whether hintText is enabled. A result code of 1003 from any screen started here is passed
 * on to this screen's caller, and this screen closes.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PositionFormBindingBase;
import cn.lanlarex.www.ui.perfect.viewmodel.MoreInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.MoreInfoViewModel;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;

public class PerfectCompanyInfoActivity extends BaseActivity implements MoreInfoView {

    private PositionFormBindingBase binding;
    private MoreInfoViewModel presenter;
    private CompanyVo company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_perfect_company_info);
        presenter = new MoreInfoViewModel(this, this);
        binding.setPositionHandler(presenter);
        binding.setPositionEditHandler(this);

        setDefaultStatusBar(false);
        initContent();
        // The state is checked after initContent, so duties prefilled from the stored company
        // already count.
        updateSubmitState();
    }

    @Override
    public void initContent() {
        showCompany(UserVo.get(this).getApplyingCompany());
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // backButton is shown only while the duties field holds text. Each edit also
                // rechecks whether the form is complete.
                binding.backButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                updateSubmitState();
            }
        });
    }

    private void updateSubmitState() {
        // hintText is enabled exactly when getParams, run without toasts, would return parameters.
        binding.hintText.setEnabled(getParams(false) != null);
    }

    private void showCompany(CompanyVo vo) {
        if (vo == null) {
            // With no company, the field stays as it was and the container keeps its current
            // visibility.
            return;
        }
        binding.layoutContainer.setVisibility(View.VISIBLE);
        company = vo;
        binding.titleText.setText(vo.getName());
        // Setting the duties text fires the watcher, which updates the enabled state.
        binding.inputEdit.setText(vo.getDuties());
    }

    @Override
    public Map<String, String> getParams(boolean autoToast) {
        // titleText is only filled by showCompany, so a non-empty name means company has been set
        // before it is read below.
        String name = binding.titleText.getText().toString().trim();
        String duty = binding.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            if (autoToast) {
                ToastUtil.show(this, R.string.perfect_company_name_input);
            }
            return null;
        }
        if (TextUtils.isEmpty(duty)) {
            if (autoToast) {
                ToastUtil.show(this, R.string.perfect_company_position_input);
            }
            return null;
        }
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("companyId", String.valueOf(company.getCompanyId()));
        // For example, inCompany 1 sends applyFlag "0", and any other value sends "1".
        map.put("applyFlag", company.getInCompany() == 1 ? "0" : "1");
        map.put("duties", duty);
        return map;
    }

    @Override
    public void openCompanySearch() {
        startActivityForResult(new Intent(this, PerfectCompanyFilterActivity.class), 1001);
    }

    @Override
    public void showExtraFields() {
        // Clears the duties field, which through the watcher also hides backButton and disables
        // hintText.
        binding.inputEdit.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            CompanyVo vo = data.getParcelableExtra("CompanyVo");
            showCompany(vo);
        } else if(resultCode == 1003){
            setResult(1003);
            finish();
        }
    }
}

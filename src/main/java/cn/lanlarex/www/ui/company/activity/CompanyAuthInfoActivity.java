/*
 * Shows a company's authentication details read-only. The company comes from the intent extra
 * "CompanyVo". When that extra is absent, onCreate starts a detail request for the intent's "id",
 * which is 0 if missing. initContent then runs at once anyway and returns early while company is
 * still null. When the response carries a company, the callback stores it and calls initContent
 * again to fill the views.
 */
package cn.lanlarex.www.ui.company.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.URTimeUtil;

public class CompanyAuthInfoActivity extends BaseActivity {
  @BindView(R.id.head_title)
  TextView mHeadTitle;
  @BindView(R.id.company_auth_date)
  TextView mCompanyAuthDate;
  @BindView(R.id.company_auth_credit_code)
  TextView mCompanyAuthCreditCode;
  @BindView(R.id.company_auth_legal_person)
  TextView mCompanyAuthLegalPerson;
  @BindView(R.id.company_auth_legal_person_number)
  TextView mCompanyAuthLegalPersonNumber;
  @BindView(R.id.company_auth_location)
  TextView mCompanyAuthLocation;
  @BindView(R.id.company_auth_address)
  TextView mCompanyAuthAddress;

  private UserCompanyVo userCompany;
  private CompanyVo company;
  private int companyId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.company_auth_info_layout);
    ButterKnife.bind(this);
    mHeadTitle.setText(R.string.company_auth_info);
    company = getIntent().getParcelableExtra("CompanyVo");
    companyId = getIntent().getIntExtra("id", 0);
    if (company == null) {
      loadCompany();
    }
    initContent();
  }

  @Override
  public void initContent() {
    super.initContent();
    if (company == null) {
      return;
    }
    // Credit code and identity code pass through TextUtil.getPswMobile before display, while the
    // other fields are shown as stored.
    mCompanyAuthCreditCode.setText(TextUtil.getPswMobile(company.getCreditCode()));
    mCompanyAuthAddress.setText(company.getAddress());
    mCompanyAuthLegalPerson.setText(company.getLegalPerson());
    mCompanyAuthLegalPersonNumber.setText(TextUtil.getPswMobile(company.getIdentityCode()));
    // Province and city are joined by one space, so a province "A" and a city "B" show as "A B".
    mCompanyAuthLocation.setText(TextUtils.concat(company.getProvinceName(), " ", company.getCityName()));
    // The validity period is shown as start-end, with each side converted by
    // URTimeUtil.stringToDate.
    mCompanyAuthDate.setText(TextUtils.concat(URTimeUtil.stringToDate(company.getAuthenticateStartTime()), "-",
                    URTimeUtil.stringToDate(company.getAuthenticateEndTime())));
  }

  private void loadCompany() {
    requestData(CompanyManager.getInstance().getCompanyDetail(companyId), UserCompanyVo.class, new ResponseCallback() {
      @Override
      public void onResponse(Object o) {
        UserCompanyVo vo = (UserCompanyVo) o;
        // A null response, or one without a company, leaves the screen as it was, with userCompany
        // and company still unset.
        if (vo == null || vo.getCompany() == null) {
          return;
        }
        userCompany = vo;
        company = userCompany.getCompany();
        initContent();
      }
    });
  }
}

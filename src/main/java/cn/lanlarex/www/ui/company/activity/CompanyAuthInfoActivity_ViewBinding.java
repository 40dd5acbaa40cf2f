/*
 * Binds the seven text views of CompanyAuthInfoActivity's layout into its fields, and each lookup
 * fails if the id is missing or is not a TextView. No listeners are attached, so unbind only
 * clears target and nulls those fields, and a second call throws.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyAuthInfoActivity_ViewBinding implements Unbinder {
  private CompanyAuthInfoActivity target;

  public CompanyAuthInfoActivity_ViewBinding(CompanyAuthInfoActivity target, View source) {
    this.target = target;

    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mCompanyAuthDate = Utils.findRequiredViewAsType(source, R.id.company_auth_date, "field 'mCompanyAuthDate'", TextView.class);
    target.mCompanyAuthCreditCode = Utils.findRequiredViewAsType(source, R.id.company_auth_credit_code, "field 'mCompanyAuthCreditCode'", TextView.class);
    target.mCompanyAuthLegalPerson = Utils.findRequiredViewAsType(source, R.id.company_auth_legal_person, "field 'mCompanyAuthLegalPerson'", TextView.class);
    target.mCompanyAuthLegalPersonNumber = Utils.findRequiredViewAsType(source, R.id.company_auth_legal_person_number, "field 'mCompanyAuthLegalPersonNumber'", TextView.class);
    target.mCompanyAuthLocation = Utils.findRequiredViewAsType(source, R.id.company_auth_location, "field 'mCompanyAuthLocation'", TextView.class);
    target.mCompanyAuthAddress = Utils.findRequiredViewAsType(source, R.id.company_auth_address, "field 'mCompanyAuthAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAuthInfoActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at the null check rather than
    // null the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mCompanyAuthDate = null;
    target.mCompanyAuthCreditCode = null;
    target.mCompanyAuthLegalPerson = null;
    target.mCompanyAuthLegalPersonNumber = null;
    target.mCompanyAuthLocation = null;
    target.mCompanyAuthAddress = null;
  }
}

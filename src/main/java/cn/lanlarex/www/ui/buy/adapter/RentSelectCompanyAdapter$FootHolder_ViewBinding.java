/*
 * Binds the create-company button of the company picker's footer holder by id, and clears it on
 * unbind. The binding can be cleared only once.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class RentSelectCompanyAdapter$FootHolder_ViewBinding implements Unbinder {
  private RentSelectCompanyAdapter.FootHolder target;

  public RentSelectCompanyAdapter$FootHolder_ViewBinding(RentSelectCompanyAdapter.FootHolder target, View source) {
    this.target = target;

    // The lookup throws if the footer layout lacks this id or the view there is not a Button.
    target.mRentCompanyCreate = Utils.findRequiredViewAsType(source, R.id.rent_company_create, "field 'mRentCompanyCreate'", Button.class);
  }

  @Override
  public void unbind() {
    RentSelectCompanyAdapter.FootHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRentCompanyCreate = null;
  }
}

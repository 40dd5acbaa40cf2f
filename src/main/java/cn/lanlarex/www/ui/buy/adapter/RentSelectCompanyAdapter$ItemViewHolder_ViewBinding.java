/*
 * Binds the company name text and the selection image of one company row by id, and unbind later
 * clears both fields. A second unbind throws, because the target has already been set to null.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class RentSelectCompanyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RentSelectCompanyAdapter.ItemViewHolder target;

  public RentSelectCompanyAdapter$ItemViewHolder_ViewBinding(RentSelectCompanyAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mOrderCompanyText = Utils.findRequiredViewAsType(source, R.id.order_company_text, "field 'mOrderCompanyText'", TextView.class);
    // The selection image is looked up as an ImageView. A view with this id of another type throws
    // at bind time.
    target.mOrderCompanyRadio = Utils.findRequiredViewAsType(source, R.id.order_company_radio, "field 'mOrderCompanyRadio'", ImageView.class);
  }

  @Override
  public void unbind() {
    RentSelectCompanyAdapter.ItemViewHolder target = this.target;
    // This check is what makes the binder single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderCompanyText = null;
    target.mOrderCompanyRadio = null;
  }
}

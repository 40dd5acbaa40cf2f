/*
 * Binds the root layout and name view of one company search result row to a
 * CompanySearchAdapter.ViewHolder, and nulls them again in unbind(), which works only once.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanySearchAdapter.ViewHolder holder;

  public CompanySearchAdapter$ViewHolder_ViewBinding(CompanySearchAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws IllegalStateException, naming the quoted field, if the id is missing or has the wrong
    // view type.
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    holder.mCompanyAddName = Utils.findRequiredViewAsType(source, R.id.company_add_name, "field 'mCompanyAddName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanySearchAdapter.ViewHolder holder = this.holder;
    // Clearing this.holder before the fields makes a repeated unbind() throw.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rootLayout = null;
    holder.mCompanyAddName = null;
  }
}

/*
 * Binds the six views of one company list row to the fields of a CompanyListAdapter.ViewHolder and
 * can clear them again later. The constructor looks up each view in the row by id and checks its
 * type. unbind() nulls the same six fields and may succeed only once for each binding.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs; null afterwards marks the binding as cleared.
   */
  private CompanyListAdapter.ViewHolder holder;

  public CompanyListAdapter$ViewHolder_ViewBinding(CompanyListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // the wrong type; the quoted field name goes into that error message.
    holder.mCompanyListItemBg = Utils.findRequiredViewAsType(source, R.id.company_list_item_bg, "field 'mCompanyListItemBg'", UWImageView.class);
    holder.mCompanyListItemLogo = Utils.findRequiredViewAsType(source, R.id.company_list_item_logo, "field 'mCompanyListItemLogo'", UWTextImageView.class);
    holder.mCompanyListItemName = Utils.findRequiredViewAsType(source, R.id.company_list_item_name, "field 'mCompanyListItemName'", TextView.class);
    holder.mCompanyListItemMain = Utils.findRequiredViewAsType(source, R.id.company_list_item_main, "field 'mCompanyListItemMain'", TextView.class);
    holder.mCompanyListItemSetMain = Utils.findRequiredViewAsType(source, R.id.company_list_item_set_main, "field 'mCompanyListItemSetMain'", TextView.class);
    holder.mCompanyListItemApply = Utils.findRequiredViewAsType(source, R.id.company_list_item_apply, "field 'mCompanyListItemApply'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.holder is nulled before the fields, so a second unbind() hits the null check and throws
    // instead of clearing an already cleared holder.
    CompanyListAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mCompanyListItemBg = null;
    holder.mCompanyListItemLogo = null;
    holder.mCompanyListItemName = null;
    holder.mCompanyListItemMain = null;
    holder.mCompanyListItemSetMain = null;
    holder.mCompanyListItemApply = null;
  }
}

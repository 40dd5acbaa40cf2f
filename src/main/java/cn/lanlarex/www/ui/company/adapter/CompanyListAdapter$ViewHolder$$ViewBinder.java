/*
 * Populates a CompanyListAdapter.ViewHolder with six views from its list row. bind searches source
 * for each resource id, casts the result to the field's declared type and stores it, while unbind
 * drops all six references. The holder's fields are valid only between these two calls.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.FlowLayout;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyListAdapter$ViewHolder$$ViewBinder<T extends CompanyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so a failure on an early id leaves the later fields untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_list_item_bg, "field 'mCompanyListItemBg'");
    target.mCompanyListItemBg = finder.castView(view, R.id.company_list_item_bg, "field 'mCompanyListItemBg'");
    view = finder.findRequiredView(source, R.id.company_list_item_logo, "field 'mCompanyListItemLogo'");
    target.mCompanyListItemLogo = finder.castView(view, R.id.company_list_item_logo, "field 'mCompanyListItemLogo'");
    view = finder.findRequiredView(source, R.id.company_list_item_name, "field 'mCompanyListItemName'");
    target.mCompanyListItemName = finder.castView(view, R.id.company_list_item_name, "field 'mCompanyListItemName'");
    // The label container is cast to whatever type the holder declares for
    // mCompanyListItemLabelLl. If the view in the layout is of another class, castView fails with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.company_list_item_label_ll, "field 'mCompanyListItemLabelLl'");
    target.mCompanyListItemLabelLl = finder.castView(view, R.id.company_list_item_label_ll, "field 'mCompanyListItemLabelLl'");
    view = finder.findRequiredView(source, R.id.company_list_item_member, "field 'mCompanyListItemMember'");
    target.mCompanyListItemMember = finder.castView(view, R.id.company_list_item_member, "field 'mCompanyListItemMember'");
    view = finder.findRequiredView(source, R.id.company_list_item_apply, "field 'mCompanyListItemApply'");
    target.mCompanyListItemApply = finder.castView(view, R.id.company_list_item_apply, "field 'mCompanyListItemApply'");
  }

  /**
   * Resets the six fields set in bind so that the holder keeps no views once unbound; a later bind
   * fills them again.
   */
  @Override public void unbind(T target) {
    target.mCompanyListItemBg = null;
    target.mCompanyListItemLogo = null;
    target.mCompanyListItemName = null;
    target.mCompanyListItemLabelLl = null;
    target.mCompanyListItemMember = null;
    target.mCompanyListItemApply = null;
  }
}

/*
 * Fills the two fields of a CompanyFollowListAdapter.ViewHolder, logo and name, from views found
 * by id under source, and empties them again in unbind.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;

import com.brarevio.infoflow.widget.IconTextView;

public class CompanyFollowListAdapter$ViewHolder$$ViewBinder<T extends CompanyFollowListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding stops at the first id not found in source, which leaves any later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_follow_list_item_logo, "field 'mCompanyFollowListItemLogo'");
    target.mCompanyFollowListItemLogo = finder.castView(view, R.id.company_follow_list_item_logo, "field 'mCompanyFollowListItemLogo'");
    view = finder.findRequiredView(source, R.id.company_follow_list_item_name, "field 'mCompanyFollowListItemName'");
    target.mCompanyFollowListItemName = finder.castView(view, R.id.company_follow_list_item_name, "field 'mCompanyFollowListItemName'");
  }

  /**
   * Nulls both fields, matching bind one for one.
   */
  @Override public void unbind(T target) {
    target.mCompanyFollowListItemLogo = null;
    target.mCompanyFollowListItemName = null;
  }
}

/*
 * Wires a CompanyAddAdapter.ViewHolder to its row layout. bind looks up three views under source
 * by resource id and stores each one in the matching holder field. unbind clears the same fields,
 * so the holder's fields hold views only after bind and before unbind.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;

public class CompanyAddAdapter$ViewHolder$$ViewBinder<T extends CompanyAddAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field if its id is absent from source, so
   * binding stops at the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.company_add_name, "field 'mCompanyAddName'");
    target.mCompanyAddName = finder.castView(view, R.id.company_add_name, "field 'mCompanyAddName'");
    view = finder.findRequiredView(source, R.id.company_add_user_count, "field 'mCompanyAddUserCount'");
    target.mCompanyAddUserCount = finder.castView(view, R.id.company_add_user_count, "field 'mCompanyAddUserCount'");
  }

  @Override public void unbind(T target) {
    target.headImg = null;
    target.mCompanyAddName = null;
    target.mCompanyAddUserCount = null;
  }
}

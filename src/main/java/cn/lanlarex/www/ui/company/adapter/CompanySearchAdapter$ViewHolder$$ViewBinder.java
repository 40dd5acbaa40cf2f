/*
 * Binds the four views of a company search result row into the adapter's ViewHolder and clears
 * them on unbind. Each view is required and cast to its field's type. A missing id or a wrong
 * widget class stops binding with the quoted field name in the message.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;

public class CompanySearchAdapter$ViewHolder$$ViewBinder<T extends cn.lanlarex.www.ui.company.adapter.CompanySearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Under the same head_img id, this row expects a UWTextImageView, while the member and
    // permission rows expect a UserHeadView. Each layout must match its own holder's type.
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = (UWTextImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.company_add_name, "field 'mCompanyAddName'");
    target.mCompanyAddName = (TextView) finder.castView(view, R.id.company_add_name, "field 'mCompanyAddName'");
    view = finder.findRequiredView(source, R.id.company_add_user_count, "field 'mCompanyAddUserCount'");
    target.mCompanyAddUserCount = (TextView) finder.castView(view, R.id.company_add_user_count, "field 'mCompanyAddUserCount'");
    // The row's root RelativeLayout is bound as a field too, giving the holder direct access to
    // the whole row container.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = (RelativeLayout) finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.headImg = null;
    target.mCompanyAddName = null;
    target.mCompanyAddUserCount = null;
    target.rootLayout = null;
  }
}

/*
 * Connects a CompanyAddMemberAdapter.MyHolder to its item view. bind resolves seven views by
 * resource id within source and assigns them to the holder's fields in order. unbind sets the same
 * seven fields back to null.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanyAddMemberAdapter$MyHolder$$ViewBinder<T extends CompanyAddMemberAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The one view local is reused for every lookup. findRequiredView rejects a missing id, and
   * castView rejects a view whose class does not fit the field's type; both report the quoted
   * field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_enterType, "field 'ivEnterType'");
    target.ivEnterType = finder.castView(view, R.id.iv_enterType, "field 'ivEnterType'");
    view = finder.findRequiredView(source, R.id.iv_member, "field 'ivMember'");
    target.ivMember = finder.castView(view, R.id.iv_member, "field 'ivMember'");
    view = finder.findRequiredView(source, R.id.tv_workplace, "field 'tvWorkplace'");
    target.tvWorkplace = finder.castView(view, R.id.tv_workplace, "field 'tvWorkplace'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the item's views after
   * release.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.tvName = null;
    target.ivEnterType = null;
    target.ivMember = null;
    target.tvWorkplace = null;
    target.tvJob = null;
    target.cb = null;
  }
}
